/*
 * Binds one logistics tracking entry; the entry at adapter position 0 gets the current-status
 * style with fl_now and tv_tel visible, and every later entry gets the dimmed history style with
 * ll_old.
 */
package com.velbevo.meipinxiu.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.wuliu.WuLiuBean;

public class WuLiuAdapter extends BaseQuickAdapter<WuLiuBean, BaseViewHolder> {
    public WuLiuAdapter() {
        super(R.layout.ui_item_wuliu);
    }

    @Override
    protected void convert(BaseViewHolder helper, WuLiuBean wuLiuBean) {
        TextView tv_content = helper.getView(R.id.tv_content);
        TextView tv_time = helper.getView(R.id.tv_time);
        tv_content.setText(wuLiuBean.context);
        tv_time.setText(wuLiuBean.time);
        // Both branches set all four views and both colors because rows are recycled; a view bound
        // at position 0 may later show a history entry and must lose the current-status styling.
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.fl_now).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_old).setVisibility(View.GONE);
            // These full-strength colors pair with the 50 variants used for older entries below.
            tv_content.setTextColor(getContext().getResources().getColor(R.color.text_color));
            helper.getView(R.id.tv_tel).setVisibility(View.VISIBLE);
            tv_time.setTextColor(getContext().getResources().getColor(R.color.text_second));
        } else {
            helper.getView(R.id.fl_now).setVisibility(View.GONE);
            helper.getView(R.id.ll_old).setVisibility(View.VISIBLE);
            tv_content.setTextColor(getContext().getResources().getColor(R.color.text_color50));
            helper.getView(R.id.tv_tel).setVisibility(View.GONE);
            tv_time.setTextColor(getContext().getResources().getColor(R.color.text_second50));
        }
    }
}
