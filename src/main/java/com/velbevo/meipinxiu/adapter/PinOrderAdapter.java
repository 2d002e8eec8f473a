/*
 * Binds group-order rows. The two-argument convert fills the product fields and then, according to
 * orderStatus, sets the status label and which of the eleven action buttons and the ll_time block
 * are shown. The payload overload of convert starts TimeUtil.timeFormatDao for orderStatus 0 and 9
 * only, and writes the hour, minute and second strings into the same row's TextViews. The library
 * calls that overload only for partial rebinds that carry a payload, so a full bind alone does not
 * start the timer. Only status 9 passes timer completion on to the Function.Fun stored by
 * setOnTimeComplete.
 */
package com.velbevo.meipinxiu.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.core.common.Function;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.PinOrderBean;
import com.velbevo.meipinxiu.utils.DFUtils;
import com.velbevo.meipinxiu.utils.TextUtil;
import com.velbevo.meipinxiu.utils.TimeUtil;

import java.util.List;

public class PinOrderAdapter extends BaseQuickAdapter<PinOrderBean, BaseViewHolder> {

    /**
     * Uses ui_item_pin_order as each row's layout and registers the eleven button ids for child
     * clicks; a button left out of this list would not reach the adapter's item-child-click
     * listener.
     */
    public PinOrderAdapter() {
        super(R.layout.ui_item_pin_order);
        addChildClickViewIds(R.id.tv_del,R.id.tv_cancel,R.id.tv_shouhou,R.id.tv_tixing,
                R.id.tv_wuliu,R.id.tv_pingjia,R.id.tv_zhuiping,R.id.tv_share,R.id.tv_pay, R.id.tv_shouhuo,R.id.tv_again);

    }


    /**
     * The library calls this overload instead of the two-argument convert when an item is rebound
     * with a non-empty payload, so it touches only the timer views and leaves the rest of the row
     * as the last full bind set it.
     */
    @Override
    protected void convert(BaseViewHolder helper, PinOrderBean item, List<?> payloads) {
        super.convert(helper, item, payloads);
        // The three TextViews are looked up once, before the status check, and captured by the
        // callbacks, so every onTime call writes into this holder's views.
        TextView hour = (TextView) helper.getView(R.id.tv_hour);
        TextView minute = (TextView) helper.getView(R.id.tv_minute);
        TextView second = (TextView) helper.getView(R.id.tv_second);
        if(item.orderStatus == 0) {
            // Status 0 reads expireTimes while status 9 reads expireTime. Both are multiplied by
            // 1000L so the product is computed as a long: if the field is an int, 3,000,000
            // becomes 3,000,000,000 instead of wrapping past Integer.MAX_VALUE.
            TimeUtil.timeFormatDao(item.expireTimes * 1000L, new TimeUtil.TimeDownCallback() {
                @Override
                public void onTime(String h, String m, String s) {
                    hour.setText(h);

                    minute.setText(m);
                    second.setText(s);
                }

                @Override
                public void onTimeComplete() {

                }
            });
        }else if(item.orderStatus == 9){
            TimeUtil.timeFormatDao(item.expireTime * 1000L, new TimeUtil.TimeDownCallback() {
                @Override
                public void onTime(String h, String m, String s) {
                    hour.setText(h);

                    minute.setText(m);
                    second.setText(s);
                }

                @Override
                public void onTimeComplete() {
                    // The field is read when the timer completes, not when the callback is built,
                    // so a listener set after binding is still used; while it is null, completion
                    // is silently ignored.
                    if (onTimeComplete != null){
                        onTimeComplete.apply();
                    }
                }
            });
        }
    }

    /**
     * A single listener shared by every status-9 row of this adapter, so it cannot tell from the
     * call alone which row finished.
     */
    private Function.Fun onTimeComplete;

    /**
     * Replaces any earlier listener; passing null turns the notification off for timers that have
     * not finished yet.
     */
    public void setOnTimeComplete(Function.Fun onTimeComplete) {
        this.onTimeComplete = onTimeComplete;
    }

    /**
     * Full bind: the product fields are written for every status, then the orderStatus chain picks
     * the label and the visibilities.
     */
    @Override
    protected void convert(BaseViewHolder helper, PinOrderBean item) {
        TextUtil.getImagePath(getContext(), item.specImage, (ImageView) helper.getView(R.id.iv_image), 2);
        helper.setText(R.id.tv_produce_name, item.goodsName);
        helper.setText(R.id.tv_shop_name, item.shopName);
        helper.setText(R.id.tv_price, TextUtil.changTVsize(item.memberPrice));
        TextView view = (TextView) helper.getView(R.id.tv_old_Price);
        // setFlags replaces the paint's whole flag set with strike-through plus anti-alias, so the
        // original price is drawn crossed out, and setting it again on each rebind of a recycled
        // row changes nothing.
        view.setText("¥" + DFUtils.getNumPrice(item.originalPrice));
        view.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // For example, shoppingNumber 2 shows "x2", and groups 3 on the next line shows "3人团".
        helper.setText(R.id.tv_num, "x" + item.shoppingNumber);
        helper.setText(R.id.tv_people, item.groups + "人团");
        // Each branch sets all eleven buttons and ll_time explicitly because rows are recycled: a
        // view it skipped would keep the visibility of whatever order was last bound to this
        // holder. An orderStatus with no branch, such as 7, or status 3 with a commSts outside 0
        // to 2, changes neither the label nor any visibility. ll_time is shown only for 0 and 9,
        // the same statuses for which the payload overload starts a timer.
        if (item.orderStatus == 0) {
            // Awaiting payment: only tv_cancel and tv_pay are shown, together with the timer
            // block.
            helper.setText(R.id.tv_status, "待支付");
            helper.getView(R.id.tv_del).setVisibility(View.GONE);
            helper.getView(R.id.tv_cancel).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_shouhou).setVisibility(View.GONE);
            helper.getView(R.id.tv_tixing).setVisibility(View.GONE);
            helper.getView(R.id.tv_wuliu).setVisibility(View.GONE);
            helper.getView(R.id.tv_pingjia).setVisibility(View.GONE);
            helper.getView(R.id.tv_zhuiping).setVisibility(View.GONE);
            helper.getView(R.id.tv_share).setVisibility(View.GONE);
            helper.getView(R.id.tv_pay).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_shouhuo).setVisibility(View.GONE);
            helper.getView(R.id.tv_again).setVisibility(View.GONE);
            helper.getView(R.id.ll_time).setVisibility(View.VISIBLE);
        } else if (item.orderStatus == 1) {
            // Awaiting shipment: tv_shouhou and tv_tixing are the only actions shown.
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
            helper.getView(R.id.tv_share).setVisibility(View.GONE);
            helper.getView(R.id.ll_time).setVisibility(View.GONE);
        } else if (item.orderStatus == 2) {
            // Awaiting receipt: tv_shouhou, tv_wuliu and tv_shouhuo are shown.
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
            helper.getView(R.id.tv_share).setVisibility(View.GONE);
            helper.getView(R.id.ll_time).setVisibility(View.GONE);
        } else if (item.orderStatus == 3) {
            // The three commSts cases differ only in tv_pingjia and tv_zhuiping. tv_pingjia is
            // visible for commSts 0 only, and tv_zhuiping for commSts 1 only.
            if (item.commSts == 0) {
                // Every completed case shows tv_del, tv_shouhou and tv_again, and the label is the
                // same "已完成" in all three.
                helper.setText(R.id.tv_status, "已完成");
                helper.getView(R.id.tv_del).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
                helper.getView(R.id.tv_shouhou).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_tixing).setVisibility(View.GONE);
                helper.getView(R.id.tv_wuliu).setVisibility(View.GONE);
                helper.getView(R.id.tv_pingjia).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_zhuiping).setVisibility(View.GONE);
                helper.getView(R.id.tv_pay).setVisibility(View.GONE);
                helper.getView(R.id.tv_share).setVisibility(View.GONE);
                helper.getView(R.id.tv_shouhuo).setVisibility(View.GONE);
                helper.getView(R.id.tv_again).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_time).setVisibility(View.GONE);
            } else if (item.commSts == 1) {
                helper.setText(R.id.tv_status, "已完成");
                helper.getView(R.id.tv_del).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
                helper.getView(R.id.tv_shouhou).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_tixing).setVisibility(View.GONE);
                helper.getView(R.id.tv_wuliu).setVisibility(View.GONE);
                helper.getView(R.id.tv_pingjia).setVisibility(View.GONE);
                helper.getView(R.id.tv_zhuiping).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_pay).setVisibility(View.GONE);
                helper.getView(R.id.tv_share).setVisibility(View.GONE);
                helper.getView(R.id.tv_shouhuo).setVisibility(View.GONE);
                helper.getView(R.id.tv_again).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_time).setVisibility(View.GONE);
            } else if (item.commSts == 2) {
                helper.setText(R.id.tv_status, "已完成");
                helper.getView(R.id.tv_del).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
                helper.getView(R.id.tv_shouhou).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_tixing).setVisibility(View.GONE);
                helper.getView(R.id.tv_wuliu).setVisibility(View.GONE);
                helper.getView(R.id.tv_pingjia).setVisibility(View.GONE);
                helper.getView(R.id.tv_zhuiping).setVisibility(View.GONE);
                helper.getView(R.id.tv_pay).setVisibility(View.GONE);
                helper.getView(R.id.tv_share).setVisibility(View.GONE);
                helper.getView(R.id.tv_shouhuo).setVisibility(View.GONE);
                helper.getView(R.id.tv_again).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_time).setVisibility(View.GONE);
            }
        } else if (item.orderStatus == 4) {
            // Cancelled: only tv_del and tv_again are shown. Statuses 5, 6 and 10 below use
            // exactly the same visibilities and differ only in the label.
            helper.setText(R.id.tv_status, "已取消");
            helper.getView(R.id.tv_del).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
            helper.getView(R.id.tv_shouhou).setVisibility(View.GONE);
            helper.getView(R.id.tv_tixing).setVisibility(View.GONE);
            helper.getView(R.id.tv_wuliu).setVisibility(View.GONE);
            helper.getView(R.id.tv_pingjia).setVisibility(View.GONE);
            helper.getView(R.id.tv_zhuiping).setVisibility(View.GONE);
            helper.getView(R.id.tv_pay).setVisibility(View.GONE);
            helper.getView(R.id.tv_share).setVisibility(View.GONE);
            helper.getView(R.id.tv_shouhuo).setVisibility(View.GONE);
            helper.getView(R.id.tv_again).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_time).setVisibility(View.GONE);
        } else if (item.orderStatus == 5) {
            // Closed; same visibilities as status 4.
            helper.setText(R.id.tv_status, "交易关闭");
            helper.getView(R.id.tv_del).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
            helper.getView(R.id.tv_shouhou).setVisibility(View.GONE);
            helper.getView(R.id.tv_tixing).setVisibility(View.GONE);
            helper.getView(R.id.tv_wuliu).setVisibility(View.GONE);
            helper.getView(R.id.tv_pingjia).setVisibility(View.GONE);
            helper.getView(R.id.tv_zhuiping).setVisibility(View.GONE);
            helper.getView(R.id.tv_pay).setVisibility(View.GONE);
            helper.getView(R.id.tv_share).setVisibility(View.GONE);
            helper.getView(R.id.tv_shouhuo).setVisibility(View.GONE);
            helper.getView(R.id.tv_again).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_time).setVisibility(View.GONE);
        } else if (item.orderStatus == 6) {
            // Succeeded; same visibilities as status 4.
            helper.setText(R.id.tv_status, "交易成功");
            helper.getView(R.id.tv_del).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
            helper.getView(R.id.tv_shouhou).setVisibility(View.GONE);
            helper.getView(R.id.tv_tixing).setVisibility(View.GONE);
            helper.getView(R.id.tv_wuliu).setVisibility(View.GONE);
            helper.getView(R.id.tv_pingjia).setVisibility(View.GONE);
            helper.getView(R.id.tv_zhuiping).setVisibility(View.GONE);
            helper.getView(R.id.tv_pay).setVisibility(View.GONE);
            helper.getView(R.id.tv_share).setVisibility(View.GONE);
            helper.getView(R.id.tv_shouhuo).setVisibility(View.GONE);
            helper.getView(R.id.tv_again).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_time).setVisibility(View.GONE);
        } else if (item.orderStatus == 9) {
            // Waiting to share: the label names how many people are still missing, e.g.
            // groupsNumber 2 gives "待分享,差2人". tv_cancel and tv_share are shown along with the
            // timer block, which the payload overload fills from expireTime.
            helper.setText(R.id.tv_status, "待分享,差" + item.groupsNumber + "人");
            helper.getView(R.id.tv_del).setVisibility(View.GONE);
            helper.getView(R.id.tv_cancel).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_shouhou).setVisibility(View.GONE);
            helper.getView(R.id.tv_tixing).setVisibility(View.GONE);
            helper.getView(R.id.tv_wuliu).setVisibility(View.GONE);
            helper.getView(R.id.tv_pingjia).setVisibility(View.GONE);
            helper.getView(R.id.tv_zhuiping).setVisibility(View.GONE);
            helper.getView(R.id.tv_pay).setVisibility(View.GONE);
            helper.getView(R.id.tv_share).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_shouhuo).setVisibility(View.GONE);
            helper.getView(R.id.tv_again).setVisibility(View.GONE);
            helper.getView(R.id.ll_time).setVisibility(View.VISIBLE);
        }else if(item.orderStatus == 10){
            // Group failed; same visibilities as status 4.
            helper.setText(R.id.tv_status, "拼团失败");
            helper.getView(R.id.tv_del).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
            helper.getView(R.id.tv_shouhou).setVisibility(View.GONE);
            helper.getView(R.id.tv_tixing).setVisibility(View.GONE);
            helper.getView(R.id.tv_wuliu).setVisibility(View.GONE);
            helper.getView(R.id.tv_pingjia).setVisibility(View.GONE);
            helper.getView(R.id.tv_zhuiping).setVisibility(View.GONE);
            helper.getView(R.id.tv_pay).setVisibility(View.GONE);
            helper.getView(R.id.tv_share).setVisibility(View.GONE);
            helper.getView(R.id.tv_shouhuo).setVisibility(View.GONE);
            helper.getView(R.id.tv_again).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_time).setVisibility(View.GONE);
        }

    }
}
