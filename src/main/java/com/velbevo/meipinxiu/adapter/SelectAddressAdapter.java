/*
 * Lists addresses to pick from and marks the current one with a checked icon. setCurrent turns an
 * address into a list position by matching id, and convert compares each row's position against
 * it. getDefault picks a starting address from a list.
 */
package com.velbevo.meipinxiu.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.core.bean.AddressBeans;
import com.velbevo.meipinxiu.R;

import java.util.List;

public class SelectAddressAdapter extends BaseQuickAdapter<AddressBeans, BaseViewHolder> {
    /**
     * Position of the marked address, or -1 for none. It is a position, so after the data changes
     * it marks whatever item sits there.
     */
    private int index = -1;

    public SelectAddressAdapter() {
        super(R.layout.ui_item_select_address);
    }

    @Override
    protected void convert(BaseViewHolder holder, AddressBeans item) {
        ImageView imageView = holder.getView(R.id.iv_select);
        holder.setText(R.id.tv_address, item.detail);
        holder.setText(R.id.tv_area, item.address);

        //自定义选中
        if (index != -1 && index == holder.getAbsoluteAdapterPosition()) {
            imageView.setImageResource(R.mipmap.xuanzhong);
        } else {
            imageView.setImageResource(R.mipmap.icon_dingwei);
        }
    }

    //设置当前地址
    public void setCurrent(AddressBeans address) {
        if (address == null || getData() == null) {
            return;
        }
        for (int i = 0; i < getData().size(); i++) {
            // The first id match wins; if none matches, index and the display stay unchanged.
            if (getData().get(i).id.equals(address.id)) {
                index = i;
                notifyDataSetChanged();
                return;
            }
        }
    }
    //默认地址，没有则取第一个地址
    public static AddressBeans getDefault(List<AddressBeans> data) {
        if (data == null) {
            return null;
        }
        for (int i = 0; i < data.size(); i++) {
            // Example: isDefault values [0, 1, 1] return the second address and [0, 0] the first;
            // an empty list returns null.
            if(data.get(i).isDefault==1){
                return data.get(i);
            }
        }
        if(data.size() > 0){
            return data.get(0);
        }
        return null;
    }
}
