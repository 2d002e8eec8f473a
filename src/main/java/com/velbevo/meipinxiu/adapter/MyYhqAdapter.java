/*
 * Lists the user's coupons. The list-wide type, fixed at construction, decides the badge and the
 * use button for every row. Type 0 shows the use button and shows a near-expiry badge when hours
 * is 1, type 2 shows an expired badge and hides the button, and any other type hides both. Amount,
 * threshold, end date and name are set the same way for all types.
 */
package com.velbevo.meipinxiu.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.MyYhqBean;
import com.velbevo.meipinxiu.utils.DFUtils;

public class MyYhqAdapter extends BaseQuickAdapter<MyYhqBean, BaseViewHolder> {
    public int type;//0 可使用, 2 已过期

    public MyYhqAdapter(int type) {
        super(R.layout.ui_item_myyhq_v2);
        this.type = type;
        // Only the rule view is registered, so its taps reach the child-click listener with the
        // row position.
        addChildClickViewIds(R.id.item_rule);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyYhqBean item) {
        ImageView iv_shixiao = helper.getView(R.id.iv_shixiao);

        if (type == 0) {
            helper.getView(R.id.tv_use).setVisibility(View.VISIBLE);
            // The badge image is set before its visibility because the same ImageView serves both
            // the near-expiry and the expired pictures.
            iv_shixiao.setImageResource(R.mipmap.kuaishixiao);
            if (item.hours == 1) {
                iv_shixiao.setVisibility(View.VISIBLE);
            } else {
                iv_shixiao.setVisibility(View.GONE);
            }
        } else if (type == 2) {
            iv_shixiao.setImageResource(R.mipmap.yiguoqi);
            iv_shixiao.setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_use).setVisibility(View.GONE);
        } else {
            iv_shixiao.setVisibility(View.GONE);
            helper.getView(R.id.tv_use).setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_money, DFUtils.getNumPrice(item.price));
        // A minPrice of exactly 0 gives the no-threshold text. A value such as 50 gives "满" +
        // DFUtils.getNumPrice(50) + "可用", without the 元 used in the coupon-center rows.
        if (item.minPrice == 0.00) {
            helper.setText(R.id.tv_title, "无门槛");
        } else {
            helper.setText(R.id.tv_title, "满" + DFUtils.getNumPrice(item.minPrice) + "可用");
        }

        helper.setText(R.id.tv_time, item.endDate);
        helper.setText(R.id.tv_shop_name, item.name);

    }
}
