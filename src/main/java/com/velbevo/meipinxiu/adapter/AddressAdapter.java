/*
 * Binds saved addresses to list rows: an area line, the detailed address, the name, a phone number
 * passed through StringUtil.hidePhoneNum, and a default tag. Only the edit icon reports child
 * clicks.
 */
package com.velbevo.meipinxiu.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.core.bean.AddressBean;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.utils.StringUtil;

public class AddressAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {

    public AddressAdapter() {
        super(R.layout.ui_item_address);
        addChildClickViewIds(R.id.iv_edit);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean addressBean) {
        // Province, city and area are joined with no separator into one line.
        helper.setText(R.id.tv_area, addressBean.getProvince() + addressBean.getCity() + addressBean.getArea());
        helper.setText(R.id.tv_address, addressBean.getDetailed());
        helper.setText(R.id.tv_name, addressBean.getName());
        helper.setText(R.id.tv_tel, StringUtil.hidePhoneNum(addressBean.getTel()));
        // Only isDefault 0 hides the default tag; any other value shows it. Both branches set
        // visibility because rows are recycled.
        if(addressBean.getIsDefault() == 0){
            helper.getView(R.id.tv_moren).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.tv_moren).setVisibility(View.VISIBLE);
        }
    }
}
