package com.velbevo.meipinxiu.beans;

import com.velbevo.core.utils.Null;

public class ShouHouBean {
    public String id;
    public String orderNumber;
    public String goodsId;
    public String goodsName;
    public String goodsImg;
    public String name;
    public String shopId;
    public String shopName;
    public String storePicture;
    public String specImage;
    public String specName;
    public double price;
    public double memberPrice;
    public int shoppingNumber;
    public int hasPlatform;//0:非平台商品   1：平台商品
    public String createTime;
    public int state;//状态 0：申请退款  1：申请退货    2：待退货 '
    public int outState;//后台返回  售后状态 0：待审核    1：待退货    2:待收货   3:确认完成 "
    public int audit;//审核原因 0：未审核   2：审核通过    3：审核未通过 ",// 0：待审核  1：已审核"

    public int type;//退款类型  0:退款   1：退货

    public String endTime;//审核完成时间
    public String tel;//商家电话
    public String address;//商家地址


    public String logisticsNumber;//物流单号


    public int payWay;//支付方式

    /**
     * Private, so reads always pass through com.velbevo.core.utils.Null.compat.
     */
    private String remark;//退款理由

    public double originalPrice;//原价
    public double balancePrice;//余额
    public int memberPoints;//韩积
    public int confirm;//确认完成，0未完成，1完成
    public String refundTime;//退款时间

    public double tripartite;//物业抽佣金额

    public String getRemark() {
        return Null.compat(this.remark);
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Uses the network Null helper, not the core one used by getRemark. Reading the public field
     * directly skips this.
     */
    public String getOrderNumber() {
        return com.velbevo.meipinxiu.network.Null.compatNullValue(orderNumber);
    }

    /**
     * Same as getOrderNumber: the public refundTime field is returned unwrapped if read directly.
     */
    public String getRefundTime() {
        return com.velbevo.meipinxiu.network.Null.compatNullValue(refundTime);
    }
}
