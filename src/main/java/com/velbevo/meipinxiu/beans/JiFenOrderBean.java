package com.velbevo.meipinxiu.beans;

import com.velbevo.meipinxiu.network.Null;

public class JiFenOrderBean {
    public String id;//	积分订单id
    public String orderNumber;//	订单编号
    public int memberPoints;//	用户使用积分
    public double balancePrice;//	积分订单支付总额
    public String createTime;//	购买时间
    public String updateTime;//	修改时间
    public int payStatus;//	支付状态  0 未支付 1已支付
    public String payTime	;//支付时间
    public String  goodsName;//	商品名称
    public String goodsImg;//	商品图片
    public double price	;//商品单价
    public int num	;//购买数量
    public String provinceName	;//省市县
    public String address	;//收货地址
    public String tel	;//联系电话
    public int isDefault	;//是否默认地址
    public String name;//	收货人姓名
    public String remark;//	备注
    public int payWay;//	支付方式
    public String payNumber;//	第三方支付订单号
    /**
     * state is the buyer's hide flag and delUser below is the seller's. Each is 0 for shown and 1
     * for hidden.
     */
    public int state;//	用户删除（0为显示，1为不显示）
    public int outState;//	物流状态（0未发货1已发货2已收货）
    public String logistics	;//物流信息
    public String logisticsNumber	;//物流单号
    public String cancellationTime;//	过期时间
    public String storePicture;//	店铺图标
    public String shopId;//	店铺id
    public String shopName;//	店铺名称 可能为空
    public int delUser;//	卖家删除（0为显示，1为不显示）
    public String userId;//	购买id
    public String nickName;//	昵称

    /**
     *     companyId  公司ID
     *     goodsId 商品id
     *     type '商品类型 0实物 1虚拟物;
     *     status 0未补货 1已补货
     *     tripartite 第三方余额抵扣金额
     *     status订单状态 0待审核1待支付2待发货3已发货4已完成5已退货6已取消7审核通过
     *     retTime 审核时间
     *     shipTime 发货时间
     *     confirmTime	确认收货时间
     */
    public String companyId;
    public String goodsId;
    public int type;
    public int status;//订单状态 0待审核1待支付2待发货3已发货4已完成5已退货6已取消
    public double tripartite;
    public String retTime	;//审核时间
    public String shipTime;//	发货时间
    public String confirmTime;//	确认收货时间

    /**
     * This flag runs the other way: 0 means approved and 1 means not yet reviewed.
     */
    public int audit;//是否审核(0:审核通过 1:未进行审核)
    public int evaluation	;//是否评论(2:已评论)
    public int confirm	;//是否已确认收货

    public int logisticsStatus;//物流公司ID
    public String materialCompany;//物流公司名称
    /**
     * The deadline is held twice, as the long expireTimes and as the String expireTime. Nothing
     * here keeps them in step.
     */
    public long expireTimes;//过期时间
    public String expireTime;//过期时间


    public double linePrice;
    public double pointsPrice;
    public double payPrice;
    public String endTime;
    public String refundTime;

    /**
     * Both getters pass through Null.compatNullValue. The fields are public, so direct reads skip
     * it.
     */
    public String getOrderNumber(){
        return Null.compatNullValue(orderNumber);
    }

    public String getRefundTime(){
        return Null.compatNullValue(refundTime);
    }
}
