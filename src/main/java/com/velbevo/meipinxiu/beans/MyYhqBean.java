package com.velbevo.meipinxiu.beans;

public class MyYhqBean {
    /**
     *     id	int	优惠券ID
     *     name	string	优惠券名称
     *     price	float	优惠券可减金额
     *     mark	int	状态 0未开始 1使用中 2不可用
     *     minPrice	float	满减金额
     *     source 1 优惠券
     *     couponId	string	优惠券序列号
     *     beginTime	int	开始时间
     *     endDate	int	过期时间
     *     shopId	string	用途不为0时 appShopId
     *     goodsType	int	用途不为0时 1-实物 2-虚拟（云药堂）
     *     goodsValue	int	goodsType为1时 0-虚拟服务器 1-实物货架 2-实物直营
     *     hours	int	剩余时间
     *     issuer	int	发行者 0-平台 s51 1-商家
     *     superposition	int	是否可叠加 1-叠加 0-不叠加
     *
     */
    public String id;
    public String name;
    public double price;
    public double minPrice;	//满减金额
    public String couponId	;//优惠券序列号
    public String beginTime	;//开始时间
    public String endDate	;//结束时间
    /**
     * The remaining time in whole hours.
     */
    public int hours;
    public String shopId; //店铺id
    public int goodsType;//用途不为0时 1-实物 2-虚拟（云药堂）
    public int mark;
    /**
     * Not in the field list above. As a boolean it starts false.
     */
    public boolean isDefault;
    public int superposition;//是否可叠加 1-叠加 0-不叠加
    public int issuer;//发行者 0-平台 s51 1-商家
    /**
     * Held as a String, so compare it as text such as "1", not as the number 1.
     */
    public String goodsValue;
    public int source ;


}
