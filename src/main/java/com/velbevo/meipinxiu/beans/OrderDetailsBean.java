package com.velbevo.meipinxiu.beans;

import com.velbevo.meipinxiu.network.Null;

import java.util.ArrayList;

public class OrderDetailsBean {
    public ArrayList<OrderProduceBean> list;//	商品集
    public double payPostage;//	需支付运费
    public String remark;//	留言
    public double preferential;//	优惠额
    public double discountPrice;//	商品总额
    public double price;//	折扣价
    public double balancePrice	;//非积分订单支付总额
    public double pointsPrice;//	用户使用平充
    public int memberPoints;//	用户使用积分
    public String createTime;//	订单生成日期
    public int orderStatus;//	订单状态
    public String payTime;//	订单支付日期
    public String cancelTime;//	订单取消日期
    public String refundTime;//	订单退款时间
    public String finallyTime	;//订单完成时间
    public String shopId;//	商家id
    public String shopName;//	商家名称
    public String tel;//	客服电话
    public String storePicture;//	店铺图片
    public int type;// 0 正常 1 拼团
    public int isExpedited; //是否加急（1加急0未加急）
    public String retTime;//	审核时间
    public String shipTime;//	发货时间
    public String orderNumber;
    public String logisticsNumber;
    public double fullPrice;//满减
    public double payPrice;
    public String addressDetails;

    /**
     * An int code, and its values are not listed here.
     */
    public int reductionStatus;
    /*平台信息*/
    //orderStatus 订单状态0待审核1待支付2待发货3已发货4已完成5已退货6已取消 7审核通过
    public String orderType;//	订单类型 0一度购物单  1一度金融单
    public int number;//	购物数量
    public String id;//订单id

    public String name;
    public String address;//	收货人地址
    public double firstPrice;//首借金额
    public double threePrice;//三方支付金额


    public double platformPrice;//	余额抵扣金额 `

    public double couponPrice;//	优惠券

    /**
     * A boolean here but an int in OrderProduceBean and PinOrderBean.
     */
    public boolean commSts;

    /**
     * A long here, while JiFenOrderBean keeps expireTime as a String.
     */
    public long expireTime;	;//过期时间

    /**
     * Goes through Null.compatNullValue. The public field below can still be read directly.
     */
    public String getShippingRemarks(){
        return Null.compatNullValue(shippingRemarks);
    }
    public String shippingRemarks;
}
