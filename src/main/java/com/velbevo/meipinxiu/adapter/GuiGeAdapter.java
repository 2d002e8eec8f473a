/*
 * Shows selectable spec options as pills, reusing the ui_item_history layout. Each option's
 * isSelect flag picks the background drawable and the text colour.
 */
package com.velbevo.meipinxiu.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.TypeBean;

public class GuiGeAdapter extends BaseQuickAdapter<TypeBean, BaseViewHolder> {

    public GuiGeAdapter() {
        super(R.layout.ui_item_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);

        tv_name.setText(item.getName());
        // The flag is only read during a bind. Whoever toggles isSelect must notify the adapter
        // before the pill is redrawn.
        if (item.isSelect) {
            tv_name.setBackgroundResource(R.drawable.radius_solid_fen18);
            tv_name.setTextColor(getContext().getResources().getColor(R.color.theme_color));
        } else {
            tv_name.setBackgroundResource(R.drawable.radius_solid_white_line18);
            tv_name.setTextColor(getContext().getResources().getColor(R.color.theme_black));
        }
    }
}
