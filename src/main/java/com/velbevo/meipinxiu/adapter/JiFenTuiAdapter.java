/*
 * Binds each after-sales record of a points order to one row: product image, name, price, points,
 * a struck-through list price and a fixed quantity, then a status label and a set of action
 * buttons chosen by outState. The six action buttons are registered in the constructor, so taps on
 * them reach the adapter's child-click listener along with the row position. For outState 0 to 6,
 * each branch sets the visibility of all six buttons, so a recycled row never keeps buttons from
 * its previous item. Only state 4 also shows the refund summary.
 */
package com.velbevo.meipinxiu.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.JiFenOrderBean;
import com.velbevo.meipinxiu.utils.DFUtils;
import com.velbevo.meipinxiu.utils.TextUtil;

public class JiFenTuiAdapter extends BaseQuickAdapter<JiFenOrderBean, BaseViewHolder> {
    public JiFenTuiAdapter() {
        super(R.layout.ui_item_jifen_shouhou);
        // Only views listed here raise child-click events. A button added to the layout but left
        // out of this list gets no child-click callback from the adapter.
        addChildClickViewIds(R.id.tv_del, R.id.tv_cancel, R.id.tv_wuliu, R.id.tv_fahuo, R.id.tv_over, R.id.tv_look);
    }

    @Override
    protected void convert(BaseViewHolder helper, JiFenOrderBean item) {
        TextUtil.getImagePath(getContext(), item.goodsImg, helper.getView(R.id.iv_image), 2);
        helper.setText(R.id.tv_produce_name, item.goodsName);

        helper.setText(R.id.tv_price, TextUtil.changTVsize(item.price));
        // Concatenating with "" makes the value a String, so the CharSequence overload of setText
        // is used rather than the one taking a string resource id.
        helper.setText(R.id.tv_produce_jifen, item.memberPoints + "");

        TextView tv_old_Price = helper.getView(R.id.tv_old_Price);
        tv_old_Price.setText("¥" + DFUtils.getNumPrice(item.linePrice));
        // setFlags replaces every paint flag with strike-through plus anti-alias, so the list
        // price is drawn crossed out and smoothed.
        tv_old_Price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // The quantity is always shown as x1, whatever the item holds.
        helper.setText(R.id.tv_num, "x1");

        // Hidden first on every bind; only the outState 4 branch shows it again. This keeps a
        // recycled row that last showed a completed refund from carrying the summary onto a row in
        // another state.
        helper.getView(R.id.ll_tui_success).setVisibility(View.GONE);

        // States 0 and 1 both offer cancel and view; state 1 also shows tv_fahuo.
        if (item.outState == 0) {
            helper.setText(R.id.tv_status, "待审核");
            helper.getView(R.id.tv_del).setVisibility(View.GONE);
            helper.getView(R.id.tv_cancel).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_wuliu).setVisibility(View.GONE);
            helper.getView(R.id.tv_fahuo).setVisibility(View.GONE);
            helper.getView(R.id.tv_over).setVisibility(View.GONE);
            helper.getView(R.id.tv_look).setVisibility(View.VISIBLE);
        } else if (item.outState == 1) {
            helper.setText(R.id.tv_status, "待退货");
            helper.getView(R.id.tv_del).setVisibility(View.GONE);
            helper.getView(R.id.tv_cancel).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_wuliu).setVisibility(View.GONE);
            helper.getView(R.id.tv_fahuo).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_over).setVisibility(View.GONE);
            helper.getView(R.id.tv_look).setVisibility(View.VISIBLE);
        } else if (item.outState == 2) {
            helper.setText(R.id.tv_status, "待退款");
            helper.getView(R.id.tv_del).setVisibility(View.GONE);
            helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
            // State 2 is the only one that shows tv_wuliu, and it hides both cancel and delete.
            helper.getView(R.id.tv_wuliu).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_fahuo).setVisibility(View.GONE);
            helper.getView(R.id.tv_over).setVisibility(View.GONE);
            helper.getView(R.id.tv_look).setVisibility(View.VISIBLE);
        } else if (item.outState == 3) {
            helper.setText(R.id.tv_status, "审核驳回");
            // States 3 and 4 offer delete, tv_over and view; states 5 and 6 below offer delete and
            // view only.
            helper.getView(R.id.tv_del).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
            helper.getView(R.id.tv_wuliu).setVisibility(View.GONE);
            helper.getView(R.id.tv_fahuo).setVisibility(View.GONE);
            helper.getView(R.id.tv_over).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_look).setVisibility(View.VISIBLE);
        }  else if (item.outState == 4) {
            helper.setText(R.id.tv_status, "已完成");
            helper.getView(R.id.tv_del).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
            helper.getView(R.id.tv_wuliu).setVisibility(View.GONE);
            helper.getView(R.id.tv_fahuo).setVisibility(View.GONE);
            helper.getView(R.id.tv_over).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_look).setVisibility(View.VISIBLE);

            helper.getView(R.id.ll_tui_success).setVisibility(View.VISIBLE);
            // The amount and points are joined into one line: payPrice 9.9 and memberPoints 100
            // give "原路返还¥9.9+100爱豆".
            helper.setText(R.id.tv_tui_content, "原路返还¥" + item.payPrice + "+" + item.memberPoints + "爱豆");
        } else if (item.outState == 5) {
            helper.setText(R.id.tv_status, "已取消");
            helper.getView(R.id.tv_del).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
            helper.getView(R.id.tv_wuliu).setVisibility(View.GONE);
            helper.getView(R.id.tv_fahuo).setVisibility(View.GONE);
            helper.getView(R.id.tv_over).setVisibility(View.GONE);
            helper.getView(R.id.tv_look).setVisibility(View.VISIBLE);
        } else if (item.outState == 6) {
            helper.setText(R.id.tv_status, "已结束");
            helper.getView(R.id.tv_del).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
            helper.getView(R.id.tv_wuliu).setVisibility(View.GONE);
            helper.getView(R.id.tv_fahuo).setVisibility(View.GONE);
            helper.getView(R.id.tv_over).setVisibility(View.GONE);
            helper.getView(R.id.tv_look).setVisibility(View.VISIBLE);
        }

    }
}
