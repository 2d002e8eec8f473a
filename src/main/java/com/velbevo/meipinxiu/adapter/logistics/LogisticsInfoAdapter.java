/*
 * Binds logistics entries to a single-choice list in which each row shows the entry's code and a
 * copy control. A check icon marks the row whose adapter position equals the stored index. Callers
 * move the selection through changeIndex, and taps on the copy view are reported to the host as
 * child clicks.
 */
package com.velbevo.meipinxiu.adapter.logistics;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.wuliu.LogisticsBean;

public class LogisticsInfoAdapter extends BaseQuickAdapter<LogisticsBean, BaseViewHolder> {

    public LogisticsInfoAdapter() {
        super(R.layout.v2_item_select_wuliu);
        addChildClickViewIds(R.id.copy);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull BaseViewHolder helper, LogisticsBean item) {
        ImageView mCheck = helper.getView(R.id.check);

        TextView mNumber = helper.getView(R.id.number);

        TextView mCopy = helper.getView(R.id.copy);

        // Without data the number is cleared and copy is hidden explicitly, because a recycled row
        // would otherwise keep the previous entry's text and button.
        if (item.data != null) {
            mNumber.setText(item.data.code);
            mCopy.setVisibility(View.VISIBLE);
        } else {
            mNumber.setText("");
            mCopy.setVisibility(View.GONE);
        }

        int index = helper.getAbsoluteAdapterPosition();
        if (this.index == index) {
            mCheck.setImageResource(R.drawable.ic_check_select_theme);
        } else {
            mCheck.setImageResource(R.drawable.ic_check_normal);
        }
    }

    /**
     * Starts at 0, so the first row shows as checked until changeIndex is called.
     */
    private int index = 0;

    public void changeIndex(int index) {
        this.index = index;
        // Rebinding every row lets both the previously checked row and the newly checked row
        // redraw their icons.
        notifyDataSetChanged();
    }
}
