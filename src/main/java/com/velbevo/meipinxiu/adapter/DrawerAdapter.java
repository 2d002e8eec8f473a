/*
 * Binds category entries for a drawer. Each row shows a fixed-size square icon and the category
 * name.
 */
package com.velbevo.meipinxiu.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.ClassityBean;
import com.velbevo.meipinxiu.utils.TextUtil;
import com.velbevo.meipinxiu.utils.ToolsUtils;

public class DrawerAdapter extends BaseQuickAdapter<ClassityBean, BaseViewHolder> {

    public DrawerAdapter() {
        super(R.layout.ui_item_drawer);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassityBean item) {
        ImageView iv_image = (helper.getView(R.id.iv_image));
        // The pixel size is divided after conversion, so four icons fit a 261dp width. If
        // dp2px(261) is 783, each side is 783 / 4 = 195 through integer division. These new params
        // replace any margins or weight set in the XML.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ToolsUtils.dp2px(getContext(), 261) / 4, ToolsUtils.dp2px(getContext(), 261) / 4);
        iv_image.setLayoutParams(layoutParams);
        TextUtil.getImagePath(getContext(), item.getImage(), (ImageView) helper.getView(R.id.iv_image), 2);
        helper.setText(R.id.tv_name, item.getName());
    }
}
