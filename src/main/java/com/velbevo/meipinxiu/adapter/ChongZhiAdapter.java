/*
 * Shows each ChongZhiBean as a row of ui_item_chongzhi, with its money amount formatted by
 * DFUtils.getNumPrice and the row styled by the bean's isSelect flag. The adapter keeps no
 * selection of its own, so the owner must set isSelect on the beans and refresh the list to move
 * the highlight.
 */
package com.velbevo.meipinxiu.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.ChongZhiBean;
import com.velbevo.meipinxiu.utils.DFUtils;

public class ChongZhiAdapter extends BaseQuickAdapter<ChongZhiBean ,BaseViewHolder> {
    public  ChongZhiAdapter() {
        super(R.layout.ui_item_chongzhi);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChongZhiBean item) {
        LinearLayout linearLayout = helper.getView(R.id.ll_item);
        TextView tv_bi = helper.getView(R.id.tv_bi);
        TextView tv_money = helper.getView(R.id.tv_money);
        tv_money.setText(DFUtils.getNumPrice(item.money));
        // A selected row gets white text on radius_solid_color8, and any other row gets
        // theme_color_alpha text on radius_solid_tuan8. Both branches set every style, so a
        // recycled row never keeps the look of the previous item.
        if (item.isSelect){
            tv_bi.setTextColor(getContext().getResources().getColor(R.color.white));
            tv_money.setTextColor(getContext().getResources().getColor(R.color.white));
            linearLayout.setBackgroundResource(R.drawable.radius_solid_color8);
        }else {
            tv_bi.setTextColor(getContext().getResources().getColor(R.color.theme_color_alpha));
            tv_money.setTextColor(getContext().getResources().getColor(R.color.theme_color_alpha));
            linearLayout.setBackgroundResource(R.drawable.radius_solid_tuan8);
        }
    }
}
