package com.velbevo.meipinxiu.beans;

import java.io.Serializable;

public class OrderProduceBean implements Serializable {

    public  String id;   //商品id
    public  String userId;   //购买id
    public  String orderId;   //订单id
    public  String specId;   //规格id
    public  String specName;   //规格名称
    public  String specImage;   //规格图片
    public  String goodsId;   //商品id
    public  String goodsName;   //商品名称
    public  double originalPrice;   //原价
    public  double memberPrice;   //会员价
    public  int shoppingNumber;   //购物数量
    public  int gifts;   //赠送
    /**
     * refund, gifts and commSts are int flags, not booleans.
     */
    public  int refund;   //是否可退款
    public  int commSts;//商品是否评论
    public  String retTime;//申请审核时间

    /**
     * refundStatus and afterStatus are separate codes.
     */
    public int refundStatus;
    public int afterStatus;
    public String remark;
    /**
     * Held apart from shoppingNumber, and nothing here caps it.
     */
    public int refundNumber;
}
