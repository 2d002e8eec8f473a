/*
 * Order section for one shop: goods, usable and unusable coupons, postage flags, several price
 * totals and a remark typed locally. getCouponList merges both coupon lists into one YouHuiBean
 * list, with usable coupons first and unusable ones converted and marked as disabled.
 */
package com.velbevo.meipinxiu.beans;

import com.velbevo.core.bean.YouHuiBean;
import com.velbevo.meipinxiu.network.Null;

import java.util.ArrayList;

public class ShopOrderBean {
    public String shopName;
    public String shopId;
    public String freePostage;
    public String discription;
    public ArrayList<YouHuiBean> couponEntityList;//可使用优惠券
    public ArrayList<DisableYouHuiBean> disableCouponList;//不可使用优惠券
    public ArrayList<ShopGoodsBean> shopGoodsEntityList;
    public double postage;
    public double totalPrice;
    public double groupPrice;
    public double shopPrice;//从后台接收的累计总价
    public double xiaoJiPrice = 0;//小计
    public double discount;//折扣
    public double decrement;//满减
    public double pointPrice;//积分换算的价格
    public double comDiscount;
    public int isPostage;//是否免邮 1支持免邮  0不支持

    //订单留言
    public String localRemark;

    /**
     * Replaces a null remark with an empty string and stores it, so later direct reads of the
     * field also see the empty string.
     */
    public String getLocalRemark() {
        if (localRemark == null) {
            localRemark = "";
        }
        return localRemark;
    }

    /**
     * Builds a new list on each call, so changing the result does not touch either source list.
     */
    public ArrayList<YouHuiBean> getCouponList() {
        ArrayList<YouHuiBean> couponList = new ArrayList<>();
        //可以使用的优惠券列表
        ArrayList<YouHuiBean> couponEntityList = Null.compatNullArrayList(this.couponEntityList);
        // The size check only skips an empty addAll; the result is the same either way.
        if (couponEntityList.size() > 0) {
            couponList.addAll(couponEntityList);
        }

        //不可使用的优惠券列表
        ArrayList<DisableYouHuiBean> disableCouponList = Null.compatNullArrayList(this.disableCouponList);
        // Each unusable coupon becomes a YouHuiBean with copied dates, ids, minimum price, price
        // and name. For example, two usable coupons and one unusable coupon give a three-element
        // list, with the unusable one last.
        for (DisableYouHuiBean disableCoupon : disableCouponList) {
            YouHuiBean bean = new YouHuiBean();
            bean.isDisable = true;
            bean.validityType = 1;//不管多少类型,都改成1 ( 1 为固定时间,0：为领取后一个月内有效；用于显示好计算的时间)
            bean.endDate = disableCoupon.end_date;
            bean.couponId = disableCoupon.coupon_id;
            bean.minPrice = disableCoupon.min_price;
            bean.price = disableCoupon.price;
            bean.name = disableCoupon.name;
            bean.id = disableCoupon.id;
            bean.startDate = disableCoupon.start_date;

            couponList.add(bean);
        }

        return couponList;
    }
}
