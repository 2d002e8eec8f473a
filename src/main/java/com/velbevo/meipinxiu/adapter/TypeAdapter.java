/*
 * Binds one entry of a category list, styling it by whether it is selected and whether it is
 * first, last or in between.
 */
package com.velbevo.meipinxiu.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.ClassityBean;

import java.util.ArrayList;

/**
 *      分类列表适配器
 */

public class TypeAdapter extends BaseQuickAdapter<ClassityBean, BaseViewHolder> {
    public ArrayList<TextView> list = new ArrayList<>();

    public TypeAdapter() {
        super(R.layout.ui_item_one_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassityBean typeBean) {
        // The item background is reset first because recycled rows may still carry white from a
        // first or last entry.
        helper.getView(R.id.item).setBackgroundResource(R.color.theme_background);
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(typeBean.getName());
        // Selection sets the name's background and text color; for type 1 or 2 the block below
        // then replaces that background with a rounded drawable, while the text color chosen here
        // stays.
        if (typeBean.isSelect) {
            tv_name.setBackgroundResource(R.drawable.radius_solid_whiteleft12);
            tv_name.setTextColor(getContext().getResources().getColor(R.color.theme_color));
        } else {
            helper.getView(R.id.tv_name).setBackgroundResource(R.color.theme_background);
            tv_name.setTextColor(getContext().getResources().getColor(R.color.theme_type_color));
        }

        // Any type other than 0, 1 or 2 leaves both backgrounds as set above.
        if (typeBean.type == 0) {
            //除了第一个和最后一个
            helper.getView(R.id.item).setBackgroundResource(R.color.theme_background);
        } else if (typeBean.type == 1) {
            //第一个
            helper.getView(R.id.item).setBackgroundResource(R.color.white);
            helper.getView(R.id.tv_name).setBackgroundResource(R.drawable.radius_solid_hui_top_right12);
        } else if (typeBean.type == 2) {
            //最后一个
            helper.getView(R.id.item).setBackgroundResource(R.color.white);
            helper.getView(R.id.tv_name).setBackgroundResource(R.drawable.radius_solid_hui_right_bottom12);
        }
    }
}
