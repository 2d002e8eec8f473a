/*
 * Binds one shop's block on the order submission screen: a shop name that opens the shop page,
 * shipping text, total quantity, price rows for goods, shop discount, reductions, coupon and
 * subtotal, and a nested list of the shop's goods. The from value passed at construction decides
 * which promotion rows show and whether the goods price is groupPrice or totalPrice. Remark,
 * coupon and shop-discount taps are registered as child clicks and handled by the owning screen's
 * listener.
 */
package com.velbevo.meipinxiu.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.ShopActivity;
import com.velbevo.meipinxiu.beans.ShopOrderBean;
import com.velbevo.meipinxiu.utils.DFUtils;

public class SubmitAdapter extends BaseQuickAdapter<ShopOrderBean, BaseViewHolder> {
    /**
     * convert branches on 3 and 4; all other values take the default path.
     */
    public int from;

    public SubmitAdapter(int from) {
        super(R.layout.ui_item_submit);
        this.from = from;
        addChildClickViewIds(R.id.tv_beizhu, R.id.tv_you_price, R.id.shop_zhekou_ll);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopOrderBean shopOrderBean) {
        TextView shop_name = helper.getView(R.id.tv_shop_name);
        shop_name.setText(shopOrderBean.shopName);
        // FLAG_ACTIVITY_NEW_TASK lets the start work when the adapter's context is not an
        // Activity; the lambda captures this row's shopId.
        shop_name.setOnClickListener(view -> {
            getContext().startActivity(new Intent(getContext(), ShopActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("id", shopOrderBean.shopId));
        });
        // For example, isPostage 1, postage 10 and freePostage "99" put the formatted 10 followed
        // by (在该店铺购物满足99,免邮费) in tv_yunfei, while tv_yun_price shows the fee alone.
        if (shopOrderBean.isPostage == 0) {
            helper.setText(R.id.tv_yunfei, "不支持配送");
            helper.setText(R.id.tv_yun_price, "不支持配送");
        } else {
            if (shopOrderBean.postage == 0) {
                helper.setText(R.id.tv_yunfei, "快递 免邮");
                helper.setText(R.id.tv_yun_price, "快递 免邮");
            } else {
                helper.setText(R.id.tv_yun_price, "¥ " + DFUtils.getNumPrice(shopOrderBean.postage));
                if (TextUtils.isEmpty(shopOrderBean.freePostage)) {
                    helper.setText(R.id.tv_yunfei, "¥ " + DFUtils.getNumPrice(shopOrderBean.postage));
                } else {
                    helper.setText(R.id.tv_yunfei, "¥ " + DFUtils.getNumPrice(shopOrderBean.postage) + "(在该店铺购物满足" + shopOrderBean.freePostage + ",免邮费)");
                }
            }
        }
        // The decrement, discount and comDiscount checks below run later and set the final
        // visibility of ll_manjian, ll_zhekou and ll_zuhe, so this block settles only ll_youhui.
        if (from == 3) {
            helper.getView(R.id.ll_manjian).setVisibility(View.GONE);
            helper.getView(R.id.ll_zhekou).setVisibility(View.GONE);
            helper.getView(R.id.ll_youhui).setVisibility(View.GONE);
            helper.getView(R.id.ll_zuhe).setVisibility(View.GONE);
        } else if (from == 4) {
            helper.getView(R.id.ll_manjian).setVisibility(View.GONE);
            helper.getView(R.id.ll_zhekou).setVisibility(View.GONE);
            helper.getView(R.id.ll_youhui).setVisibility(View.GONE);
            helper.getView(R.id.ll_zuhe).setVisibility(View.VISIBLE);
        }
        // Quantities 2 and 3 give 共5件; an empty list gives 共0件, and the list must not be null.
        int all_num = 0;
        for (int i = 0; i < shopOrderBean.shopGoodsEntityList.size(); i++) {
            all_num += shopOrderBean.shopGoodsEntityList.get(i).goodsNumber;
        }
        helper.setText(R.id.tv_all_num, "共" + all_num + "件");
        // Only non-3 modes touch the shop-discount row, showing it only when shopPrice is
        // positive.
        if (from == 3) {
            helper.setText(R.id.tv_produce_price, "¥ " + DFUtils.getNumPrice(shopOrderBean.groupPrice));
        } else {
            helper.setText(R.id.tv_produce_price, "¥ " + DFUtils.getNumPrice(shopOrderBean.totalPrice));
            LinearLayout linearLayout = helper.getView(R.id.shop_zhekou_ll);
            TextView shop_price_tv = helper.getView(R.id.shop_price_tv);
            if (shopOrderBean.shopPrice > 0) {
                linearLayout.setVisibility(View.VISIBLE);
                shop_price_tv.setText("-¥ " + DFUtils.getNumPrice(shopOrderBean.shopPrice));
            } else {
                linearLayout.setVisibility(View.GONE);
            }
        }
        // A negative subtotal shows as zero, e.g. xiaoJiPrice -2 gives ¥ 0; the check parses the
        // formatted string, so getNumPrice must return a parseable number.
        String aa = DFUtils.getNumPrice(shopOrderBean.xiaoJiPrice);
        if (Float.parseFloat(aa) < 0) {
            aa = "0";
        }
        helper.setText(R.id.tv_price, "¥ " + aa);
        TextView tv_you = helper.getView(R.id.tv_you_price);
        if (shopOrderBean.decrement == 0) {
            helper.getView(R.id.ll_manjian).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_manjian).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_jian_price, "-¥ " + DFUtils.getNumPrice(shopOrderBean.decrement));
        }
        if (shopOrderBean.discount == 0) {
            helper.getView(R.id.ll_zhekou).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_zhekou).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_zhe_price, "-¥ " + DFUtils.getNumPrice(shopOrderBean.discount));
        }
        if (shopOrderBean.comDiscount == 0) {
            helper.getView(R.id.ll_zuhe).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_zuhe).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_zu_price, "-¥ " + DFUtils.getNumPrice(shopOrderBean.comDiscount));
        }

        // With coupons, the hint is replaced by the price of a coupon with isDefault set; if
        // several are set, the last in the list wins.
        if (shopOrderBean.couponEntityList == null || shopOrderBean.couponEntityList.size() == 0) {
            tv_you.setText("暂无可用优惠券");
        } else {
            tv_you.setText("有可用优惠券");
            for (int i = 0; i < shopOrderBean.couponEntityList.size(); i++) {
                if (shopOrderBean.couponEntityList.get(i).isDefault) {
                    tv_you.setText("-¥ " + DFUtils.getNumPrice(shopOrderBean.couponEntityList.get(i).price));
                }
            }
        }

        // The manager and inner adapter are recreated on every bind, so the nested list shows only
        // this shop's goods.
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        ProducesAdapter mProAdapter = new ProducesAdapter();
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mProAdapter);
        mProAdapter.addData(shopOrderBean.shopGoodsEntityList);
    }
}
