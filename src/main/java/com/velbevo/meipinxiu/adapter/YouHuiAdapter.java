/*
 * Binds one coupon row in one of two layouts: a coupon card when activeLabel is empty, or a
 * discount-activity line showing activeLabel and activeValue otherwise. The type chosen at
 * construction decides the card's action: 1 shows a claim button whose text follows flag, and any
 * other value shows a select mark following isSelect, plus muted styling when isDisable is set.
 * Taps on the use-rule text, claim button and select mark go to the adapter's child-click listener
 * set by the owning screen.
 */
package com.velbevo.meipinxiu.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.core.bean.YouHuiBean;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.utils.DFUtils;
import com.velbevo.meipinxiu.utils.StringUtil;
import com.velbevo.meipinxiu.utils.TimeUtil;

public class YouHuiAdapter extends BaseQuickAdapter<YouHuiBean, BaseViewHolder> {
    /**
     * Fixed per adapter and compared only against 1, so every other value means select mode.
     */
    public int type;

    public YouHuiAdapter(int type) {
        super(R.layout.ui_item_produceyhq);
        this.type = type;
        addChildClickViewIds(R.id.item_use_rule, R.id.tv_ling, R.id.iv_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, YouHuiBean youHuiBean) {
        // The background and all five text colors are reset to the normal card look first, since a
        // recycled row may still carry the disabled styling from another coupon.
        LinearLayout ll_youhuiquan = helper.getView(R.id.ll_youhuiquan);
        ll_youhuiquan.setBackgroundResource(R.mipmap.youhuiquanbg);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_unit = helper.getView(R.id.item_unit);
        TextView tv_content = helper.getView(R.id.tv_content);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView item_use_rule = helper.getView(R.id.item_use_rule);
        tv_price.setTextColor(Color.parseColor("#E90606"));
        tv_unit.setTextColor(Color.parseColor("#E90606"));
        tv_content.setTextColor(Color.WHITE);
        tv_time.setTextColor(Color.parseColor("#F9CEC1"));
        item_use_rule.setTextColor(Color.parseColor("#FFEDE7"));
        if (StringUtil.isEmpty(youHuiBean.activeLabel)) {
            if (type == 1) {
                helper.getView(R.id.iv_select).setVisibility(View.GONE);
                helper.getView(R.id.tv_ling).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_ling).setVisibility(View.VISIBLE);
                if (youHuiBean.flag == 0) {
                    //可领取
                    helper.setText(R.id.tv_ling, "立即领取");
                } else {
                    //不可领取
                    helper.setText(R.id.tv_ling, "已领取");
                }
            } else {
                // Select mode: the claim button is hidden and the check image follows isSelect.
                ImageView iv_select = helper.getView(R.id.iv_select);
                helper.getView(R.id.iv_select).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_ling).setVisibility(View.GONE);
                if (youHuiBean.isSelect)
                    iv_select.setImageResource(R.mipmap.selectbai);
                else iv_select.setImageResource(R.mipmap.unselectbai);

                // A disabled coupon gets the dis_coupons background and one muted color, #6B6B69,
                // on all five text views; the else branch restores the normal look for the same
                // five.
                if (youHuiBean.isDisable) {
                    ll_youhuiquan.setBackgroundResource(R.mipmap.dis_coupons);
                    tv_price.setTextColor(Color.parseColor("#6B6B69"));
                    tv_unit.setTextColor(Color.parseColor("#6B6B69"));
                    tv_content.setTextColor(Color.parseColor("#6B6B69"));
                    tv_time.setTextColor(Color.parseColor("#6B6B69"));
                    item_use_rule.setTextColor(Color.parseColor("#6B6B69"));
                } else {
                    ll_youhuiquan.setBackgroundResource(R.mipmap.youhuiquanbg);
                    tv_price.setTextColor(Color.parseColor("#E90606"));
                    tv_unit.setTextColor(Color.parseColor("#E90606"));
                    tv_content.setTextColor(Color.WHITE);
                    tv_time.setTextColor(Color.parseColor("#F9CEC1"));
                    item_use_rule.setTextColor(Color.parseColor("#FFEDE7"));
                }
            }
            helper.getView(R.id.ll_youhuiquan).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_zhekou).setVisibility(View.GONE);
            // tv_price gets the bare formatted price, with no ¥ prefix.
            helper.setText(R.id.tv_price, DFUtils.getNumPrice(youHuiBean.price));
            helper.setText(R.id.tv_content, youHuiBean.name);
            // validityType 1 shows startDate-endDate, each via TimeUtil.timeFormatTwo; any other
            // value shows the validity text as given.
            if (youHuiBean.validityType == 1) {
                //固定时间
                helper.setText(R.id.tv_time, TimeUtil.timeFormatTwo(youHuiBean.startDate) + "-" + TimeUtil.timeFormatTwo(youHuiBean.endDate));
            } else {
                //自定义时间
                helper.setText(R.id.tv_time, youHuiBean.validity);
            }
            // tv_reason is always hidden in the coupon-card layout.
            helper.getView(R.id.tv_reason).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_youhuiquan).setVisibility(View.GONE);
            helper.getView(R.id.ll_zhekou).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_zhe_name, youHuiBean.activeLabel);
            helper.setText(R.id.tv_zhekou, youHuiBean.activeValue);
        }
    }
}
