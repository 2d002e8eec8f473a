/*
 * Binds points-shop orders. Each order shows its goods picture, name, paid price, point cost, a
 * struck-through original price and quantity. The status and evaluation fields then choose the
 * status label and which of the ten action buttons appear. All ten buttons are registered as
 * child-click views, so the host screen handles their taps and tells them apart by view id.
 */
package com.velbevo.meipinxiu.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.JiFenOrderBean;
import com.velbevo.meipinxiu.utils.DFUtils;
import com.velbevo.meipinxiu.utils.TextUtil;

public class JiFenOrderAdapter extends BaseQuickAdapter<JiFenOrderBean, BaseViewHolder> {

    public JiFenOrderAdapter() {
        super(R.layout.ui_item_jifen_order);
        // Every id listed here must exist in ui_item_jifen_order. The host's child-click handler
        // receives the clicked view and can switch on its id.
        addChildClickViewIds(R.id.tv_del, R.id.tv_cancel, R.id.tv_shouhou, R.id.tv_tixing, R.id.tv_wuliu, R.id.tv_pingjia, R.id.tv_zhuiping, R.id.tv_pay, R.id.tv_shouhuo, R.id.tv_again);
    }

    @Override
    protected void convert(BaseViewHolder helper, JiFenOrderBean item) {
        TextUtil.getImagePath(getContext(), item.goodsImg, (ImageView) helper.getView(R.id.iv_image), 2);

        helper.setText(R.id.tv_produce_name, item.goodsName);
        // payPrice goes through TextUtil.changTVsize, while the original price below uses
        // DFUtils.getNumPrice with a "¥" prefix.
        helper.setText(R.id.tv_price, TextUtil.changTVsize(item.payPrice));
        // Concatenating with an empty string makes sure the point count is passed as text.
        helper.setText(R.id.tv_produce_jifen, "" + item.memberPoints);

        TextView tv_old_Price = helper.getView(R.id.tv_old_Price);
        tv_old_Price.setText("¥" + DFUtils.getNumPrice(item.price));
        // setFlags replaces every paint flag with exactly these two. It is set on each bind, so a
        // recycled row keeps the strike-through.
        tv_old_Price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // For example, num 2 is shown as "x2".
        helper.setText(R.id.tv_num, "x" + item.num);

        // A recycled row would otherwise keep the previous order's buttons, so each branch sets
        // all ten buttons explicitly. A status outside 0–8 matches no branch and leaves the label
        // and buttons as they were. Branches 0, 1 and 6/7 do not touch ll_notice, so it keeps its
        // earlier visibility. The other branches hide it.
        if (item.status == 0) {
            // Unpaid: only the cancel and pay buttons are visible.
            helper.setText(R.id.tv_status, "待支付");
            helper.getView(R.id.tv_del).setVisibility(View.GONE);
            helper.getView(R.id.tv_cancel).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_shouhou).setVisibility(View.GONE);
            helper.getView(R.id.tv_tixing).setVisibility(View.GONE);
            helper.getView(R.id.tv_wuliu).setVisibility(View.GONE);
            helper.getView(R.id.tv_pingjia).setVisibility(View.GONE);
            helper.getView(R.id.tv_zhuiping).setVisibility(View.GONE);
            helper.getView(R.id.tv_pay).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_shouhuo).setVisibility(View.GONE);
            helper.getView(R.id.tv_again).setVisibility(View.GONE);
        } else if (item.status == 1) {
            // Awaiting shipment: after-sales and the reminder button are visible.
            helper.setText(R.id.tv_status, "待发货");
            helper.getView(R.id.tv_del).setVisibility(View.GONE);
            helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
            helper.getView(R.id.tv_shouhou).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_tixing).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_wuliu).setVisibility(View.GONE);
            helper.getView(R.id.tv_pingjia).setVisibility(View.GONE);
            helper.getView(R.id.tv_zhuiping).setVisibility(View.GONE);
            helper.getView(R.id.tv_pay).setVisibility(View.GONE);
            helper.getView(R.id.tv_shouhuo).setVisibility(View.GONE);
            helper.getView(R.id.tv_again).setVisibility(View.GONE);
        } else if (item.status == 2) {
            // Shipped: after-sales, logistics and confirm-receipt are visible.
            helper.setText(R.id.tv_status, "待收货");
            helper.getView(R.id.tv_del).setVisibility(View.GONE);
            helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
            helper.getView(R.id.tv_shouhou).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_tixing).setVisibility(View.GONE);
            helper.getView(R.id.tv_wuliu).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_pingjia).setVisibility(View.GONE);
            helper.getView(R.id.tv_zhuiping).setVisibility(View.GONE);
            helper.getView(R.id.tv_pay).setVisibility(View.GONE);
            helper.getView(R.id.tv_shouhuo).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_again).setVisibility(View.GONE);
            helper.getView(R.id.ll_notice).setVisibility(View.GONE);

        } else if (item.status == 3) {
            // Status 3 is split by evaluation: 0 shows the review button, 1 shows the follow-up
            // review button, and 2 shows neither. Every case shows delete, after-sales and
            // buy-again. An evaluation value outside 0–2 sets nothing for this row.
            if (item.evaluation == 0) {
                helper.setText(R.id.tv_status, "已完成");
                helper.getView(R.id.tv_del).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
                helper.getView(R.id.tv_shouhou).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_tixing).setVisibility(View.GONE);
                helper.getView(R.id.tv_wuliu).setVisibility(View.GONE);
                helper.getView(R.id.tv_pingjia).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_zhuiping).setVisibility(View.GONE);
                helper.getView(R.id.tv_pay).setVisibility(View.GONE);
                helper.getView(R.id.tv_shouhuo).setVisibility(View.GONE);
                helper.getView(R.id.tv_again).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_notice).setVisibility(View.GONE);
            } else if (item.evaluation == 1) {
                helper.setText(R.id.tv_status, "已完成");
                helper.getView(R.id.tv_del).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
                helper.getView(R.id.tv_shouhou).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_tixing).setVisibility(View.GONE);
                helper.getView(R.id.tv_wuliu).setVisibility(View.GONE);
                helper.getView(R.id.tv_pingjia).setVisibility(View.GONE);
                helper.getView(R.id.tv_zhuiping).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_pay).setVisibility(View.GONE);
                helper.getView(R.id.tv_shouhuo).setVisibility(View.GONE);
                helper.getView(R.id.tv_again).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_notice).setVisibility(View.GONE);
            } else if (item.evaluation == 2) {
                helper.setText(R.id.tv_status, "已完成");
                helper.getView(R.id.tv_del).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
                helper.getView(R.id.tv_shouhou).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_tixing).setVisibility(View.GONE);
                helper.getView(R.id.tv_wuliu).setVisibility(View.GONE);
                helper.getView(R.id.tv_pingjia).setVisibility(View.GONE);
                helper.getView(R.id.tv_zhuiping).setVisibility(View.GONE);
                helper.getView(R.id.tv_pay).setVisibility(View.GONE);
                helper.getView(R.id.tv_shouhuo).setVisibility(View.GONE);
                helper.getView(R.id.tv_again).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_notice).setVisibility(View.GONE);
            }

        } else if (item.status == 4) {
            // Cancelled: only delete and buy-again remain.
            helper.setText(R.id.tv_status, "已取消");
            helper.getView(R.id.tv_del).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
            helper.getView(R.id.tv_shouhou).setVisibility(View.GONE);
            helper.getView(R.id.tv_tixing).setVisibility(View.GONE);
            helper.getView(R.id.tv_wuliu).setVisibility(View.GONE);
            helper.getView(R.id.tv_pingjia).setVisibility(View.GONE);
            helper.getView(R.id.tv_zhuiping).setVisibility(View.GONE);
            helper.getView(R.id.tv_pay).setVisibility(View.GONE);
            helper.getView(R.id.tv_shouhuo).setVisibility(View.GONE);
            helper.getView(R.id.tv_again).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_notice).setVisibility(View.GONE);

        } else if (item.status == 5) {
            // Status 5 hides every button.
            helper.setText(R.id.tv_status, "退款中");
            helper.getView(R.id.tv_del).setVisibility(View.GONE);
            helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
            helper.getView(R.id.tv_shouhou).setVisibility(View.GONE);
            helper.getView(R.id.tv_tixing).setVisibility(View.GONE);
            helper.getView(R.id.tv_wuliu).setVisibility(View.GONE);
            helper.getView(R.id.tv_pingjia).setVisibility(View.GONE);
            helper.getView(R.id.tv_zhuiping).setVisibility(View.GONE);
            helper.getView(R.id.tv_pay).setVisibility(View.GONE);
            helper.getView(R.id.tv_shouhuo).setVisibility(View.GONE);
            helper.getView(R.id.tv_again).setVisibility(View.GONE);
            helper.getView(R.id.ll_notice).setVisibility(View.GONE);

        } else if (item.status == 6 || item.status == 7) {
            // Status 6 (退款中) and 7 (退款成功), labelled as on the order detail screen, show no
            // buttons.
            helper.setText(R.id.tv_status, item.status == 6 ? "退款中" : "退款成功");
            helper.getView(R.id.tv_del).setVisibility(View.GONE);
            helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
            helper.getView(R.id.tv_shouhou).setVisibility(View.GONE);
            helper.getView(R.id.tv_tixing).setVisibility(View.GONE);
            helper.getView(R.id.tv_wuliu).setVisibility(View.GONE);
            helper.getView(R.id.tv_pingjia).setVisibility(View.GONE);
            helper.getView(R.id.tv_zhuiping).setVisibility(View.GONE);
            helper.getView(R.id.tv_pay).setVisibility(View.GONE);
            helper.getView(R.id.tv_shouhuo).setVisibility(View.GONE);
            helper.getView(R.id.tv_again).setVisibility(View.GONE);
        } else if (item.status == 8) {
            // Shares the "已完成" label with status 3. It offers only delete and buy-again, with no
            // after-sales or review buttons.
            helper.setText(R.id.tv_status, "已完成");
            helper.getView(R.id.tv_del).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
            helper.getView(R.id.tv_shouhou).setVisibility(View.GONE);
            helper.getView(R.id.tv_tixing).setVisibility(View.GONE);
            helper.getView(R.id.tv_wuliu).setVisibility(View.GONE);
            helper.getView(R.id.tv_pingjia).setVisibility(View.GONE);
            helper.getView(R.id.tv_zhuiping).setVisibility(View.GONE);
            helper.getView(R.id.tv_pay).setVisibility(View.GONE);
            helper.getView(R.id.tv_shouhuo).setVisibility(View.GONE);
            helper.getView(R.id.tv_again).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_notice).setVisibility(View.GONE);

        }

    }
}
