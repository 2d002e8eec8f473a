/*
 * Renders live-room coupons as selectable cards and keeps at most one coupon selected. convert
 * styles each card, picks the selection icon from the bean's select flag, and builds the
 * threshold, amount and end-time texts. selectItem changes the flags and redraws, and getCoupon
 * reads back the chosen coupon.
 */
package com.velbevo.meipinxiu.sdk.live.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.core.bean.LiveCoupon;
import com.velbevo.core.utils.NumberUtil;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.utils.DFUtils;

public class LiveCouponAdapter extends BaseQuickAdapter<LiveCoupon, BaseViewHolder> {

    public LiveCouponAdapter() {
        super(R.layout.v2_item_live_produceyhq);

        // Taps on the use-rule view go to the adapter's item-child click listener instead of the
        // row click.
        addChildClickViewIds(R.id.item_use_rule);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveCoupon item) {
        ((LinearLayout)helper.getView(R.id.ll_youhuiquan)).setBackgroundResource(R.mipmap.youhuiquanbg);
        TextView tvYen = helper.getView(R.id.tv_price);
        TextView tvUnit = helper.getView(R.id.item_unit);
        TextView tvContent = helper.getView(R.id.tv_content);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvStorePush = helper.getView(R.id.item_use_rule);
        tvYen.setTextColor(Color.parseColor("#E90606"));
        tvUnit.setTextColor(Color.parseColor("#E90606"));
        tvContent.setTextColor(Color.WHITE);
        tvTime.setTextColor(Color.parseColor("#F9CEC1"));
        tvStorePush.setTextColor(Color.parseColor("#FFEDE7"));

        ImageView select = helper.getView(R.id.iv_select);
        helper.getView(R.id.iv_select).setVisibility(View.VISIBLE);
        if (item.isSelect()) {
            select.setImageResource(R.mipmap.selectbai);
        } else {
            select.setImageResource(R.mipmap.unselectbai);
        }

        // A minimum of 0 means the coupon has no spending threshold; otherwise the text reads
        // "spend X to use", with X formatted by NumberUtil.getPrice.
        if (item.getMin() == 0) {
            helper.setText(R.id.tv_content, "无门槛");
        } else {
            helper.setText(R.id.tv_content, "满" + NumberUtil.getPrice(item.getMin()) + "可用");
        }
        helper.setText(R.id.tv_price, DFUtils.getNumPrice(item.getDiscount()));
        helper.setText(R.id.tv_time, item.getEndTime());

        helper.getView(R.id.ll_youhuiquan).setVisibility(View.VISIBLE);
    }

    /**
     * Returns the first coupon whose select flag is set, or null if none is set; after selectItem
     * this is the only chosen coupon.
     */
    public LiveCoupon getCoupon() {
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isSelect()) {
                return getData().get(i);
            }
        }
        return null;
    }

    /**
     * Toggles the tapped coupon and clears all others. For example, with A selected, selectItem(1)
     * selects B and clears A, and a second selectItem(1) leaves nothing selected; a position
     * outside the list clears every flag.
     */
    public void selectItem(int position) {
        for (int i = 0; i < getData().size(); i++) {
            if (i == position) {
                getData().get(i).setSelect(!getData().get(i).isSelect());
            } else {
                getData().get(i).setSelect(false);
            }
        }
        notifyDataSetChanged();
    }
}
