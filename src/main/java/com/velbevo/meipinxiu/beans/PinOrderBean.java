package com.velbevo.meipinxiu.beans;

import com.velbevo.meipinxiu.network.Null;

public class PinOrderBean {
/*
    expTime	拼团过期时间
    groupsNumber	拼团人数
    groupsMember	参团人数
    activistStatus	是否是活跃用户  0 不是 1 是
    orderStatus	订单状态
    brief	拼团简介
    picUrl	拼团图片
    address	收货地址
    remark	备注
    payPostage	邮费
    name	拼团名称
    totalPrice	合计金额
    balancePrice	余额支付金额
    payTime	支付日期
    cancelTime	取消日期
    payStatus	支付状态
    goodsId	商品id
    orderNumber	订单编码
    shipTime	发货日期
    refundStatus	退款状态, 0 为申请状态 1 为同意状态 2 为不同意状态
    shopId	商家id
    createTime	创建日期
    finallyTime	完成时间
    fullAddress	收货地址 不包含联系人
*/


    public String groupId;   //拼团id
    public String name;  //拼团标题
    public String brief; // 简介
    public String picUrl;  //拼团列表图片
    public String avatar; // 头像
    public String logisticsNumber;//物流单号
    public int refundStatus;//0 为申请状态 1 为同意状态 2 为不同意状态
    /**
     * payStatus and orderStatus share the same 0 to 13 code list.
     */
    public int payStatus;//订单状态0待支付1已取消2待成团3已完成4待配送5配送中6待收货7待审核8待评价9待售后（退款中）10待售后（退货中）11待补货12待打款13待收货（无售后）
    public int orderStatus;//0待支付1已取消(无售后)2待成团3已完成4待配送(无售后)5配送中(无售后)6待收货(无售后)7待审核(售后状态：待审核)8待评价(无售后)9待售后（退款中）10待售后（退货中）11待补货（售后状态：待补货）12待打款（售后状态：待打款）13待收货（无售后）
    public int type;//个人拼 0 拼主 1 拼客
    public String address;//收货地址
    public String fullAddress;//收货地址 简介;
    public String remark;//留言
    public double price;//成团价格
    public double payPostage;//邮费
    public double balancePrice;//积分付款
    public String createTime;//创建日期
    public String retTime;//审核时间
    public String payTime;//支付时间
    public String cancelTime;//取消时间
    /**
     * The deadline appears as the long expireTime, the long expireTimes and the String expTime.
     * Nothing keeps them in step.
     */
    public long expireTime;//过期时间
    public String expTime;//拼团过期时间
    public String shipTime;//发货日期
    public String shopId; //店Id
    public String shopName; //店Name
    public String storePicture; //店铺图片
    public String tel; //联系电话
    public String specName;//规格名称
    public String finallyTime;//完成时间
    public String goodsId;
    /**
     * Hours stored as a String. With 13 and a creation time of 10:00, the group lapses at 23:00.
     */
    public String groupTime;//拼团有效时间（小时 H）例如：组团有效时间是13小时，查找拼团数据是否是失效状态时 订单表（pointStreet_order） create_time 建单时间加上13小时=新的失效时间；
     public String goodsName;

     public String  specId;
    public int groupStatus;//拼团状态 0 待支付 1 拼团中 2 拼团成功 3 拼团失败
    /**
     * Only 2 and 3 are listed as group sizes.
     */
    public int groups;//拼团数量  2 2人拼 3 3人拼
    public int  flag;//拼团失败原因 0 人数不足
    public int groupsNumber;//人数
    /**
     * A String, while groupsNumber is an int, so parse it before comparing the two.
     */
    public String groupsMember;//人数
    public String ordersId;
    public String orderNumber;//订单编码
    public double totalPrice;//合计金额
    public String orderId;//订单id
    public double payPrice;//支付金额
    public double originalPrice;//规格原价
    public double memberPrice;//会员价
    public String specImage;//规格图片
    public int closeType;//取消类型 0 付款超时自动关闭 1 用户手动取消 超时 2 拼团售后类关闭
    public long expireTimes;
    public String retTimes;//退款审核时间
    public String orderTime;//下单时间
    /**
     * A String here but an int in OrderProduceBean.
     */
    public String shoppingNumber;//规格数量

    /**
     * Goes through Null.compatNullValue. The public field below can still be read directly.
     */
    public String getShippingRemarks(){
        return Null.compatNullValue(shippingRemarks);
    }
    public String shippingRemarks;
    public int activistStatus;//是否是活跃用户  0 不是 1 是
    public String img;//头像
    public int afterStatus ;//售后状态 0 待审核 1待补货 2待打款
    public int commSts;
}
