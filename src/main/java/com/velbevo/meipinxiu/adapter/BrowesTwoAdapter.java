/*
 * Binds the goods of one browsing-history group as square thumbnails with a formatted price. The
 * delete icon skips the adapter callbacks and posts the item itself on the default EventBus, so
 * any subscriber for BrowesTwoBean receives the tapped good.
 */
package com.velbevo.meipinxiu.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.BrowesTwoBean;
import com.velbevo.meipinxiu.utils.TextUtil;
import com.velbevo.meipinxiu.utils.ToolsUtils;

import org.greenrobot.eventbus.EventBus;

public class BrowesTwoAdapter extends BaseQuickAdapter<BrowesTwoBean, BaseViewHolder> {

    public BrowesTwoAdapter() {
        super(R.layout.ui_item_browes_two);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrowesTwoBean item) {
        ImageView ivImage = helper.getView(R.id.iv_image);
        // Side length is (screen width minus 50dp) divided by 3. Example: a 1080px screen at
        // density 3 gives (1080 - 150) / 3 = 310px square.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((ToolsUtils.M_SCREEN_WIDTH-ToolsUtils.dp2px(getContext(),50))/3, (ToolsUtils.M_SCREEN_WIDTH-ToolsUtils.dp2px(getContext(),50))/3);
        ivImage.setLayoutParams(params);
        TextUtil.getImagePath(getContext(), item.image, ivImage,2);

        helper.setText(R.id.tv_price, TextUtil.changTVsize(item.price));

        helper.getView(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new listener is set on each bind, so it always posts the item currently shown
                // in this row.
                EventBus.getDefault().post(item);
            }
        });
    }
}
