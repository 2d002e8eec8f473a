/*
 * Declares, for Retrofit, every HTTP call the app makes to its backend: login, addresses, goods,
 * cart, coupons, orders, points mall, after-sales, group buying, lottery and flash sales. Retrofit
 * turns each abstract method into a request whose relative path is resolved against the base URL
 * of the Retrofit instance that creates the proxy. The shape of the request comes only from the
 * annotations. Calling a method sends nothing; it returns a Call that the caller runs with
 * execute() or enqueue(). The response body is parsed into the BaseEntityRes envelope with the
 * bean type named in the method's generic signature.
 */
package com.velbevo.meipinxiu.network;

import com.velbevo.core.bean.AddressBean;
import com.velbevo.core.bean.PayOrderBean;
import com.velbevo.core.bean.UserBean;
import com.velbevo.meipinxiu.beans.AdBennerBean;
import com.velbevo.meipinxiu.beans.AdminBean;
import com.velbevo.meipinxiu.beans.BannerBean;
import com.velbevo.meipinxiu.beans.BindBean;
import com.velbevo.meipinxiu.beans.BrandBean;
import com.velbevo.meipinxiu.beans.BrowesBean;
import com.velbevo.meipinxiu.beans.ChongZhiBean;
import com.velbevo.meipinxiu.beans.ClassityBean;
import com.velbevo.meipinxiu.beans.CollectBean;
import com.velbevo.meipinxiu.beans.CouponDetail;
import com.velbevo.meipinxiu.beans.DateBean;
import com.velbevo.meipinxiu.beans.DetailsBean;
import com.velbevo.meipinxiu.beans.FollowBean;
import com.velbevo.meipinxiu.beans.GongGaoBean;
import com.velbevo.meipinxiu.beans.JiFenBean;
import com.velbevo.meipinxiu.beans.JiFenBeans;
import com.velbevo.meipinxiu.beans.JiFenOrderBean;
import com.velbevo.meipinxiu.beans.JiFenProduceBean;
import com.velbevo.meipinxiu.beans.JiFenSubmitBean;
import com.velbevo.meipinxiu.beans.JiaoYiBean;
import com.velbevo.meipinxiu.beans.LaJiBean;
import com.velbevo.meipinxiu.beans.MessageBean;
import com.velbevo.meipinxiu.beans.MyYhqBean;
import com.velbevo.meipinxiu.beans.NewComerCouponBean;
import com.velbevo.meipinxiu.beans.NoticeBean;
import com.velbevo.meipinxiu.beans.NoticeListBean;
import com.velbevo.meipinxiu.beans.NumBean;
import com.velbevo.meipinxiu.beans.OrderDetailsBean;
import com.velbevo.meipinxiu.beans.OrderInfoBean;
import com.velbevo.meipinxiu.beans.PinDanBean;
import com.velbevo.meipinxiu.beans.PinOrderBean;
import com.velbevo.meipinxiu.beans.PinTuanBean;
import com.velbevo.meipinxiu.beans.PingJiaBean;
import com.velbevo.meipinxiu.beans.PlatformUrl;
import com.velbevo.meipinxiu.beans.ProvinceInfo;
import com.velbevo.meipinxiu.beans.QianDaoBean;
import com.velbevo.meipinxiu.beans.QiuBean;
import com.velbevo.meipinxiu.beans.ReasonBean;
import com.velbevo.meipinxiu.beans.RegisterBean;
import com.velbevo.meipinxiu.beans.RegisterPageBean;
import com.velbevo.meipinxiu.beans.SearchBean;
import com.velbevo.meipinxiu.beans.SelectCarBean;
import com.velbevo.meipinxiu.beans.ShopBean;
import com.velbevo.meipinxiu.beans.ShopCarBean;
import com.velbevo.meipinxiu.beans.ShopLeiBean;
import com.velbevo.meipinxiu.beans.ShopPinBean;
import com.velbevo.meipinxiu.beans.ShopTeamBean;
import com.velbevo.meipinxiu.beans.ShopTuiBean;
import com.velbevo.meipinxiu.beans.ShouHouBean;
import com.velbevo.meipinxiu.beans.TeamBean;
import com.velbevo.meipinxiu.beans.TokenBean;
import com.velbevo.meipinxiu.beans.UserAgreement;
import com.velbevo.meipinxiu.beans.VersionBean;
import com.velbevo.meipinxiu.beans.WalletBean;
import com.velbevo.meipinxiu.beans.WalletBeans;
import com.velbevo.meipinxiu.beans.XiaoJiBean;
import com.velbevo.meipinxiu.beans.YhqCenterBean;
import com.velbevo.meipinxiu.beans.ZuHeBean;
import com.velbevo.meipinxiu.beans.flashsale.FlashSaleBean;
import com.velbevo.meipinxiu.beans.flashsale.FlashSaleDetailBean;
import com.velbevo.meipinxiu.beans.flashsale.FlashSaleOrderInfoBean;
import com.velbevo.meipinxiu.beans.lottery.LotteryCountBean;
import com.velbevo.meipinxiu.beans.lottery.LotteryDataBean;
import com.velbevo.meipinxiu.beans.lottery.LotteryOrder;
import com.velbevo.meipinxiu.beans.lottery.LotteryOrderDetail;
import com.velbevo.meipinxiu.beans.lottery.LotteryRecord;
import com.velbevo.meipinxiu.beans.lottery.LotteryResult;
import com.velbevo.meipinxiu.beans.wuliu.LogisticsBean;
import com.velbevo.meipinxiu.presenter.OrderBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiService {

    //获取验证码
    @FormUrlEncoded
    @POST("api/appLogin/getVerificationEncryption")
    Call<BaseEntityRes<String>> getVerification(@FieldMap Map<String, Object> params);

    //短信验证码登录
    @FormUrlEncoded
    @POST("api/appLogin/VerificationLoginV3")
    Call<BaseEntityRes<TokenBean>> VerificationLogin(@FieldMap Map<String, Object> params);

    //账号登录
    @FormUrlEncoded
    @POST("api/appLogin/accountLoginEncryptionV3")
    Call<BaseEntityRes<TokenBean>> accountLogin(@FieldMap Map<String, Object> params);

    //第三方登录
    @FormUrlEncoded
    @POST("api/appLogin/otherRegisterV3")
    Call<BaseEntityRes<TokenBean>> otherRegister(@FieldMap Map<String, Object> params);

    //注册页面
    @FormUrlEncoded
    @POST("api/appLogin/getRegisterPage")
    Call<BaseEntityRes<RegisterPageBean>> getRegisterPage(@FieldMap Map<String, Object> params);

    /**
     * 获取注册字段
     */
    @FormUrlEncoded
    @POST("api/appLogin/getUserField")
    Call<BaseEntityRes<ArrayList<RegisterBean>>> getUserField(@FieldMap Map<String, Object> params);

    //注册
    @FormUrlEncoded
    @POST("api/appLogin/registerV3")
    Call<BaseEntityRes<TokenBean>> register(@FieldMap Map<String, Object> params);

    /**
     * 退出
     */
    @FormUrlEncoded
    @POST("api/appLogin/userLogout")
    Call<BaseEntityRes<String>> userLogout(@FieldMap Map<String, Object> params);

    /**
     * 注销
     */
    @FormUrlEncoded
    @POST("api/appLogin/userQuit")
    Call<BaseEntityRes<String>> userQuit(@FieldMap Map<String, Object> params);


    /**
     * 获取首页广告
     */
    @FormUrlEncoded
    @POST("api/Assist/getAppLife")
    Call<BaseEntityRes<VersionBean>> getAppLife(@FieldMap Map<String, Object> params);

    /**
     * 获取首页数据
     */
    @FormUrlEncoded
    @POST("api/v2/goods/homeDatas_v2")
    Call<BaseEntityRes<AdBennerBean>> homeDatas(@FieldMap Map<String, Object> params);


    /**
     * 微信登录
     */
    @FormUrlEncoded
    @POST("api/appLogin/authorizationCode")
    Call<BaseEntityRes<TokenBean>> authorizationCode(@FieldMap Map<String, Object> params);

    /**
     * 绑定支付宝
     */
    @FormUrlEncoded
    @POST("api/appLogin/appBindAli")
    Call<BaseEntityRes<TokenBean>> appBindAli(@FieldMap Map<String, Object> params);


    /**
     * 获取客服电话
     */
    @FormUrlEncoded
    @POST("api/Assist/getCustomer_v2")
    Call<BaseEntityRes<AdminBean>> getCustomer(@FieldMap Map<String, Object> params);

    /**
     * 收货地址全部
     */
    @FormUrlEncoded
    @POST("api/appUserAddress/getYlShippingAddressList")
    Call<BaseEntityRes<ArrayList<AddressBean>>> getYlShippingAddressList(@FieldMap Map<String, Object> params);

    /**
     * 新增收货地址
     */
    @FormUrlEncoded
    @POST("api/appUserAddress/addShippingAddressV3")
    Call<BaseEntityRes<String>> addShippingAddress(@FieldMap Map<String, Object> params);

    /**
     * 历史收货地址
     */
    @FormUrlEncoded
    @POST("api/appUserAddress/getDefaultShippingAddressList")
    Call<BaseEntityRes<AddressBean>> getDefaultShippingAddressList(@FieldMap Map<String, Object> params);

    /**
     * 地址列表
     */
    @GET("api/appUserAddress/getData")
    Call<BaseEntityRes<List<ProvinceInfo>>> getCityProvince(@QueryMap Map<String, Object> params);

    /**
     * 修改地址
     */
    @FormUrlEncoded
    @POST("api/appUserAddress/editShippingAddressV3")
    Call<BaseEntityRes<String>> editShippingAddress(@FieldMap Map<String, Object> params);

    /**
     * 删除地址
     */
    @FormUrlEncoded
    @POST("api/appUserAddress/deleteShippingAddress")
    Call<BaseEntityRes<String>> deleteShippingAddress(@FieldMap Map<String, Object> params);

    /**
     * 浏览记录
     */
    @FormUrlEncoded
    @POST("api/appUser/browseGoodsList")
    Call<BaseEntityRes<ArrayList<BrowesBean>>> browseGoodsList(@FieldMap Map<String, Object> params);


    /**
     * 删除浏览
     */
    @FormUrlEncoded
    @POST("api/appUser/delBrowse")
    Call<BaseEntityRes<String>> delBrowse(@FieldMap Map<String, Object> params);

    /**
     * 按天删除浏览
     */
    @FormUrlEncoded
    @POST("api/appUser/delBrowseDay")
    Call<BaseEntityRes<Object>> deleteBrowserDay(@FieldMap Map<String, Object> params);

    /**
     * 添加浏览
     */
    @FormUrlEncoded
    @POST("api/appUser/addBrowse")
    Call<BaseEntityRes<String>> addBrowse(@FieldMap Map<String, Object> params);

    /**
     * 商品详情
     */
    @FormUrlEncoded
    @POST("api/v2/good/goodsDetail_v3")
    Call<BaseEntityRes<DetailsBean>> goodsDetail(@FieldMap Map<String, Object> params);

    /**
     * Posts to the same path as goodsDetail, so the server receives the same request. Only the
     * declared result type differs: the body is parsed into FlashSaleDetailBean instead of
     * DetailsBean. A caller picks how the detail is read by choosing which of the two methods to
     * call, not by changing its parameters. If the path of one method changes, the other still
     * points to the old path unless it is changed too.
     */
    @FormUrlEncoded
    @POST("api/v2/good/goodsDetail_v3")
    Call<BaseEntityRes<FlashSaleDetailBean>> goodsDetailAsFlashSale(@FieldMap Map<String, Object> params);

    /**
     * 积分商品详情
     */
    @FormUrlEncoded
    @POST("api/integralGoods/getIntegralGoodsDetails")
    Call<BaseEntityRes<DetailsBean>> getIntegralGoodsDetails(@FieldMap Map<String, Object> params);


    /**
     * 领取积分
     */
    @FormUrlEncoded
    @POST("api/integralGoods/claimPoints")
    Call<BaseEntityRes<String>> claimPoints(@FieldMap Map<String, Object> params);

    /**
     * 积分明细
     */
    @FormUrlEncoded
    @POST("api/appUser/myIntegral")
    Call<BaseEntityRes<ArrayList<JiFenBean>>> myIntegral(@FieldMap Map<String, Object> params);


    /**
     * 获取商品类目
     */
    @FormUrlEncoded
    @POST("api/integralGoods/getIntegralCategory")
    Call<BaseEntityRes<ArrayList<ClassityBean>>> getIntegralCategory(@FieldMap Map<String, Object> params);

    /**
     * 获取兑换商品
     */
    @FormUrlEncoded
    @POST("api/integralGoods/getIntegralGoods")
    Call<BaseEntityRes<ArrayList<JiFenProduceBean>>> getIntegralGoods(@FieldMap Map<String, Object> params);

    /**
     * 积分商城推荐商品列表
     */
    @FormUrlEncoded
    @POST("api/integralGoods/getRecommendIntegralGoods")
    Call<BaseEntityRes<ArrayList<JiFenProduceBean>>> getRecommendIntegralGoods(@FieldMap Map<String, Object> params);

    /**
     * 积分商城
     */
    @FormUrlEncoded
    @POST("api/integralGoods/getPointsMall")
    Call<BaseEntityRes<ArrayList<QiuBean>>> getPointsMall(@FieldMap Map<String, Object> params);

    /**
     * A form post with no Javadoc. Its payload is declared as a String, so the caller gets the
     * content as text inside the envelope. It gets no structured bean, and any formatting or
     * parsing of that text is left to the caller.
     */
    @FormUrlEncoded
    @POST("api/Assist/getPrecinctRules")
    Call<BaseEntityRes<String>> getPrecinctRules(@FieldMap Map<String, Object> params);


    /**
     * 兑换订单记录
     */
    @FormUrlEncoded
    @POST("api/ApiIntegralGoodsOrder/IntegralGoodsOrderList")
    Call<BaseEntityRes<ArrayList<JiFenOrderBean>>> IntegralGoodsOrderList(@FieldMap Map<String, Object> params);


    /**
     * 积分兑换提交订单
     */
    @FormUrlEncoded
    @POST("api/ApiIntegralGoodsOrder/submitPointsGoodsOrder")
    Call<BaseEntityRes<JiFenSubmitBean>> submitPointsGoodsOrder(@FieldMap Map<String, Object> params);


    /**
     * 添加积分虚拟单
     */
    @FormUrlEncoded
    @POST("api/ApiIntegralGoodsOrder/addPointsGoodsOrder")
    Call<BaseEntityRes<PayOrderBean>> addPointsGoodsOrder(@FieldMap Map<String, Object> params);

    /**
     * 积分订单详情
     */
    @FormUrlEncoded
    @POST("api/ApiIntegralGoodsOrder/integralGoodsOrderDetails")
    Call<BaseEntityRes<JiFenOrderBean>> integralGoodsOrderDetails(@FieldMap Map<String, Object> params);

    /**
     * 积分订单取消
     */
    @FormUrlEncoded
    @POST("api/ApiIntegralGoodsOrder/cancelOrder")
    Call<BaseEntityRes<String>> jifencancelOrder(@FieldMap Map<String, Object> params);

    /**
     * 积分订单确认收货
     */
    @FormUrlEncoded
    @POST("api/ApiIntegralGoodsOrder/confirmReceipt")
    Call<BaseEntityRes<String>> jifenconfirmReceipt(@FieldMap Map<String, Object> params);

    /**
     * 积分订单提醒发货
     */
    @FormUrlEncoded
    @POST("api/ApiIntegralGoodsOrder/reminderShipment")
    Call<BaseEntityRes<String>> reminderShipment(@FieldMap Map<String, Object> params);

    /**
     * 删除积分订单
     */
    @FormUrlEncoded
    @POST("api/ApiIntegralGoodsOrder/deleteIntegralGoods")
    Call<BaseEntityRes<String>> deleteIntegralGoods(@FieldMap Map<String, Object> params);

    /**
     * 积分订单售后申请
     */
    @FormUrlEncoded
    @POST("api/ApiIntegralGoodsOrder/applyAftermarket")
    Call<BaseEntityRes<String>> applyAftermarket(@FieldMap Map<String, Object> params);

    /**
     * 积分订单售后列表
     */
    @FormUrlEncoded
    @POST("api/ApiIntegralGoodsOrder/refundIntegralGoodsOrderList")
    Call<BaseEntityRes<ArrayList<JiFenOrderBean>>> refundIntegralGoodsOrderList(@FieldMap Map<String, Object> params);

    /**
     * 积分订单售后详情
     */
    @FormUrlEncoded
    @POST("api/ApiIntegralGoodsOrder/afterSalesDetailed")
    Call<BaseEntityRes<JiFenOrderBean>> afterSalesDetailed(@FieldMap Map<String, Object> params);

    /**
     * 撤销积分订单售后
     */
    @FormUrlEncoded
    @POST("api/ApiIntegralGoodsOrder/cancelIntegralGoodsAfterSales")
    Call<BaseEntityRes<String>> cancelIntegralGoodsAfterSales(@FieldMap Map<String, Object> params);

    /**
     * 删除积分订单售后
     */
    @FormUrlEncoded
    @POST("api/ApiIntegralGoodsOrder/deleteIntegralGoodsAfterSales")
    Call<BaseEntityRes<String>> deleteIntegralGoodsAfterSales(@FieldMap Map<String, Object> params);

    /**
     * 积分订单售后添加物流单号
     */
    @FormUrlEncoded
    @POST("api/ApiIntegralGoodsOrder/fillLogisticsNumber")
    Call<BaseEntityRes<String>> fillLogisticsNumber(@FieldMap Map<String, Object> params);

    /**
     * 积分订单结束售后
     */
    @FormUrlEncoded
    @POST("api/ApiIntegralGoodsOrder/overAfterSales")
    Call<BaseEntityRes<String>> overAfterSales(@FieldMap Map<String, Object> params);

    /**
     * 增加评价
     */
    @FormUrlEncoded
    @POST("api/goodsAppraise/addGoodsAppraise")
    Call<BaseEntityRes<String>> addGoodsAppraise(@FieldMap Map<String, Object> params);

    /**
     * 积分商品-增加首次评价
     */
    @FormUrlEncoded
    @POST("api/goodsAppraise/addIntegralGoodsAppraise")
    Call<BaseEntityRes<String>> addIntegralGoodsAppraise(@FieldMap Map<String, Object> params);

    /**
     * 积分商品-增加评价追加评价
     */
    @FormUrlEncoded
    @POST("api/goodsAppraise/addIntegralGoodsAppendsAppraise")
    Call<BaseEntityRes<String>> addIntegralGoodsAppendsAppraise(@FieldMap Map<String, Object> params);

    /**
     * 增加评价追加评价
     */
    @FormUrlEncoded
    @POST("api/goodsAppraise/addGoodsAppendsAppraise")
    Call<BaseEntityRes<String>> addGoodsAppendsAppraise(@FieldMap Map<String, Object> params);

    /**
     * 商品评价列表
     */
    @FormUrlEncoded
    @POST("api/goodsAppraise/goodsReviewList")
    Call<BaseEntityRes<PingJiaBean>> goodsReviewList(@FieldMap Map<String, Object> params);

    /**
     * 积分商品评价列表
     */
    @FormUrlEncoded
    @POST("api/goodsAppraise/integralGoodsReviewList")
    Call<BaseEntityRes<PingJiaBean>> integralGoodsReviewList(@FieldMap Map<String, Object> params);

    /**
     * 七日待发货售后
     */

    @FormUrlEncoded
    @POST("api/operateOrder/platformAfterSales")
    Call<BaseEntityRes<String>> platformAfterSales(@FieldMap Map<String, Object> params);

    /**
     * 售后原因
     */
    @FormUrlEncoded
    @POST("api/Assist/getRefundReason")
    Call<BaseEntityRes<ArrayList<ReasonBean>>> getRefundReason(@FieldMap Map<String, Object> params);

    //上传图片
    @Multipart
    @POST("api/Assist/UploadImgs")
    Call<BaseEntityRes<ArrayList<String>>> UploadImg(@PartMap Map<String, RequestBody> params);


    /**
     * 获取消息列表
     */
    @FormUrlEncoded
    @POST("api/appUserMessage/getMessageList")
    Call<BaseEntityRes<ArrayList<JiaoYiBean>>> getMessageList(@FieldMap Map<String, Object> params);


    /**
     * 获取通知列表
     */
    @FormUrlEncoded
    @POST("api/appUserMessage/getUserMessageList")
    Call<BaseEntityRes<ArrayList<MessageBean>>> getUserMessageList(@FieldMap Map<String, Object> params);


    /**
     * 清除消息
     */
    @FormUrlEncoded
    @POST("api/appUserMessage/clearNotReadMessage")
    Call<BaseEntityRes<String>> clearNotReadMessage(@FieldMap Map<String, Object> params);


    /**
     * 修改头像
     */
    @FormUrlEncoded
    @POST("api/appUser/editAvatar")
    Call<BaseEntityRes<String>> editAvatar(@FieldMap Map<String, Object> params);

    /**
     * 修改昵称
     */
    @FormUrlEncoded
    @POST("api/appUser/editNickname")
    Call<BaseEntityRes<String>> editNickname(@FieldMap Map<String, Object> params);

    /**
     * 修改个性签名
     */
    @FormUrlEncoded
    @POST("api/appUser/editSignNotice")
    Call<BaseEntityRes<String>> editSignNotice(@FieldMap Map<String, Object> params);

    /**
     * 获取今日流水
     */
    @FormUrlEncoded
    @POST("api/operateOrder/orderNumber")
    Call<BaseEntityRes<NumBean>> orderNumber(@FieldMap Map<String, Object> params);


    /**
     * 获取三个月份
     */
    @FormUrlEncoded
    @POST("api/appUser/getThreeMonth")
    Call<BaseEntityRes<ArrayList<DateBean>>> getThreeMonth(@FieldMap Map<String, Object> params);

    /**
     * 签到信息
     */
    @FormUrlEncoded
    @POST("api/appUser/getSignCalendar")
    Call<BaseEntityRes<QianDaoBean>> getSignCalendar(@FieldMap Map<String, Object> params);

    /**
     * 签到
     */
    @FormUrlEncoded
    @POST("api/appUser/signIn")
    Call<BaseEntityRes<String>> signIn(@FieldMap Map<String, Object> params);


    /**
     * 消息通知
     */
    @FormUrlEncoded
    @POST("api/appUser/editNotification")
    Call<BaseEntityRes<String>> editNotification(@FieldMap Map<String, Object> params);

    /**
     * A form post to the same user-settings group as editNotification, editSound and editEvent.
     * Unlike those, whose payload is only a String, this method returns a NoticeBean. It is
     * therefore the call in this group whose response carries a structured object, not just a
     * status text.
     */
    @FormUrlEncoded
    @POST("api/appUser/getNotice")
    Call<BaseEntityRes<NoticeBean>> getNotice(@FieldMap Map<String, Object> params);


    /**
     * 声音播报
     */
    @FormUrlEncoded
    @POST("api/appUser/editSound")
    Call<BaseEntityRes<String>> editSound(@FieldMap Map<String, Object> params);


    /**
     * 修改事件
     */
    @FormUrlEncoded
    @POST("api/appUser/editEvent")
    Call<BaseEntityRes<String>> editEvent(@FieldMap Map<String, Object> params);


    /**
     * 获取个人信息
     */
    @FormUrlEncoded
    @POST("api/appUser/getUserInfo")
    Call<BaseEntityRes<UserBean>> getUserInfo(@FieldMap Map<String, Object> params);


    /**
     * 更换手机账号
     */
    @FormUrlEncoded
    @POST("api/appUser/replaceTelV3")
    Call<BaseEntityRes<String>> replaceTel(@FieldMap Map<String, Object> params);



    /**
     * 获取邀请码
     */
    @FormUrlEncoded
    @POST("api/appUser/getUserCode")
    Call<BaseEntityRes<UserBean>> getUserCode(@FieldMap Map<String, Object> params);

    /**
     * A form post whose payload is a String, like the other update-style calls in this interface.
     * The caller sees only the envelope and that text, so success or failure has to be read from
     * the envelope; no bean comes back.
     */
    @FormUrlEncoded
    @POST("api/appUser/addActing")
    Call<BaseEntityRes<String>> addActing(@FieldMap Map<String, Object> params);

    /**
     * Returns a single TeamBean, not a list. It sits next to getMyTeam and getMyTeamActing, which
     * return ShopTeamBean, so code that shows data from these three calls must handle two
     * different result types.
     */
    @FormUrlEncoded
    @POST("api/userIdentity/getDistributionDetailed")
    Call<BaseEntityRes<TeamBean>> getDistributionDetailed(@FieldMap Map<String, Object> params);

    /**
     * 我的团队
     */
    @FormUrlEncoded
    @POST("api/userIdentity/getMyTeam")
    Call<BaseEntityRes<ShopTeamBean>> getMyTeam(@FieldMap Map<String, Object> params);

    /**
     * Declares the same result type, ShopTeamBean, as getMyTeam but posts to a different path.
     * Code that renders ShopTeamBean can take the result of either call. The server decides which
     * records each path returns; this interface only fixes the path and the type.
     */
    @FormUrlEncoded
    @POST("api/userIdentity/getMyTeamActing")
    Call<BaseEntityRes<ShopTeamBean>> getMyTeamActing(@FieldMap Map<String, Object> params);


    /**
     * 设置登录密码
     */
    @FormUrlEncoded
    @POST("api/appUser/addPasswordEncryption")
    Call<BaseEntityRes<String>> addPassword(@FieldMap Map<String, Object> params);

    /**
     * 修改登录密码
     */
    @FormUrlEncoded
    @POST("api/appUser/editPasswordEncryptionV3")
    Call<BaseEntityRes<String>> editPassword(@FieldMap Map<String, Object> params);

    /**
     * 忘记登录密码
     */
    @FormUrlEncoded
    @POST("api/appUser/forgetPasswordEncryptionV3")
    Call<BaseEntityRes<String>> forgetPassword(@FieldMap Map<String, Object> params);


    /**
     * 设置支付密码
     */
    @FormUrlEncoded
    @POST("api/appUser/addPayPasswordEncryptionV3")
    Call<BaseEntityRes<String>> addPayPassword(@FieldMap Map<String, Object> params);


    /**
     * 修改支付密码
     */
    @FormUrlEncoded
    @POST("api/appUser/editPayPasswordEncryptionV3")
    Call<BaseEntityRes<String>> editPayPassword(@FieldMap Map<String, Object> params);

    /**
     * 查询安全绑定
     */
    @FormUrlEncoded
    @POST("api/appUser/securitySetting")
    Call<BaseEntityRes<BindBean>> securitySetting(@FieldMap Map<String, Object> params);


    /**
     * 绑定微信
     */
    @FormUrlEncoded
    @POST("api/appUser/bindWx")
    Call<BaseEntityRes<String>> bindWx(@FieldMap Map<String, Object> params);


    /**
     * 绑定支付宝
     */
    @FormUrlEncoded
    @POST("api/appUser/bindAli")
    Call<BaseEntityRes<String>> bindAli(@FieldMap Map<String, Object> params);


    /**
     * 商品分类
     */
    @FormUrlEncoded
    @POST("api/v2/goods/category")
    Call<BaseEntityRes<ArrayList<ClassityBean>>> category(@FieldMap Map<String, Object> params);

    /**
     * 商品二级分类
     */
    @FormUrlEncoded
    @POST("api/v2/goods/secondCategory")
    Call<BaseEntityRes<ArrayList<ClassityBean>>> secondCategory(@FieldMap Map<String, Object> params);

    /**
     * 按类目获取商品数据
     */
    @FormUrlEncoded
    @POST("api/v2/good/newGoodsForAndroid")
    Call<BaseEntityRes<LaJiBean>> newGoodsForAndroid(@FieldMap Map<String, Object> params);

    /**
     * 获取促销商品
     */
    @FormUrlEncoded
    @POST("api/v2/good/recommandClearanceForAndroid")
    Call<BaseEntityRes<LaJiBean>> recommandClearanceForAndroid(@FieldMap Map<String, Object> params);


    /**
     * 搜索商品
     */
    @FormUrlEncoded
    @POST("api/v2/goods/search")
    Call<BaseEntityRes<ArrayList<CollectBean>>> goodsSearch(@FieldMap Map<String, Object> params);


    /**
     * 搜索内容
     */
    @FormUrlEncoded
    @POST("api/v2/goods/getContent")
    Call<BaseEntityRes<ArrayList<SearchBean>>> getContent(@FieldMap Map<String, Object> params);


    /**
     * 获取品牌商品
     */
    @FormUrlEncoded
    @POST("api/v2/good/getBrandList")
    Call<BaseEntityRes<List<BrandBean>>> getBrandListAsId(@FieldMap Map<String, Object> params);


    /**
     * 精品推荐与日韩系列
     */
    @FormUrlEncoded
    @POST("api/v2/good/brandRecommand")
    Call<BaseEntityRes<ArrayList<ShopPinBean>>> brandRecommand(@FieldMap Map<String, Object> params);


    /**
     * 区域分类
     */
    @FormUrlEncoded
    @POST("api/v2/goods/areacategory")
    Call<BaseEntityRes<ArrayList<ClassityBean>>> getAreacategory(@FieldMap Map<String, Object> params);

    /**
     * 按地区获取商品数据
     */
    @FormUrlEncoded
    @POST("api/v2/good/searchByArea")
    Call<BaseEntityRes<ArrayList<CollectBean>>> searchByArea(@FieldMap Map<String, Object> params);


    /**
     * 按类型获取商品
     */
    @FormUrlEncoded
    @POST("api/v2/good/searchByType")
    Call<BaseEntityRes<ArrayList<CollectBean>>> searchByType(@FieldMap Map<String, Object> params);


    /**
     * 搜索品牌商品
     */
    @FormUrlEncoded
    @POST("api/v2/good/searchBrandGoods")
    Call<BaseEntityRes<ArrayList<CollectBean>>> searchBrandGoods(@FieldMap Map<String, Object> params);


    /**
     * 获取可用优惠券
     */
    @FormUrlEncoded
    @POST("api/appUserCoupon/getUserCouponList")
    Call<BaseEntityRes<ArrayList<MyYhqBean>>> getUserCouponList(@FieldMap Map<String, Object> params);


    /**
     * 领取优惠券
     */
    @FormUrlEncoded
    @POST("api/appUserCoupon/receiveCoupon")
    Call<BaseEntityRes<String>> receiveCoupon(@FieldMap Map<String, Object> params);


    /**
     * 优惠券中心
     */
    @FormUrlEncoded
    @POST("api/appUserCoupon/getCouponList")
    Call<BaseEntityRes<ArrayList<YhqCenterBean>>> getCouponList(@FieldMap Map<String, Object> params);


    /**
     * 优惠券详情
     */
    @FormUrlEncoded
    @POST("api/v2/good/getInstructions")
    Call<BaseEntityRes<CouponDetail>> getCouponDetail(@FieldMap Map<String, Object> params);


    /**
     * 获取会员交易
     */
    @FormUrlEncoded
    @POST("api/appUser/myMoney")
    Call<BaseEntityRes<ArrayList<WalletBean>>> myMoney(@FieldMap Map<String, Object> params);


    /**
     * 支付宝充值
     */
    @FormUrlEncoded
    @POST("api/orderPay/payBalanceOrder")
    Call<BaseEntityRes<PayOrderBean>> payBalanceOrder(@FieldMap Map<String, Object> params);


    /**
     * 提现
     */
    @FormUrlEncoded
    @POST("api/orderPay/withdrawalBalanceOrder")
    Call<BaseEntityRes<String>> withdrawalBalanceOrder(@FieldMap Map<String, Object> params);


    /**
     * 获取充值等级
     */
    @FormUrlEncoded
    @POST("api/Assist/getUserMoneyModal")
    Call<BaseEntityRes<ArrayList<ChongZhiBean>>> getUserMoneyModal(@FieldMap Map<String, Object> params);


    /**
     * 冻结资产
     */
    @FormUrlEncoded
    @POST("api/appUser/frozenMoney")
    Call<BaseEntityRes<WalletBeans>> frozenMoney(@FieldMap Map<String, Object> params);

    /**
     * 冻结积分
     */
    @FormUrlEncoded
    @POST("api/appUser/frozenPoints")
    Call<BaseEntityRes<JiFenBeans>> frozenPoints(@FieldMap Map<String, Object> params);

    /**
     * 普通支付
     */
    @FormUrlEncoded
    @POST("api/allOrder/normalOrder")
    Call<BaseEntityRes<PayOrderBean>> normalOrder(@FieldMap Map<String, Object> params);


    /**
     * 订单支付
     */
    @FormUrlEncoded
    @POST("api/orderPay/addPointsGoodsOrder")
    Call<BaseEntityRes<PayOrderBean>> orderAddPointsGoodsOrder(@FieldMap Map<String, Object> params);


    /**
     * 获取推荐商品
     */
    @FormUrlEncoded
    @POST("api/shop/recommand")
    Call<BaseEntityRes<ArrayList<CollectBean>>> recommand(@FieldMap Map<String, Object> params);

    /**
     * 推荐商品列表
     */
    @FormUrlEncoded
    @POST("api/v2/goods/recommandGoodsList")
    Call<BaseEntityRes<ArrayList<CollectBean>>> recommandGoodsList(@FieldMap Map<String, Object> params);


    /**
     * 商品收藏or取消
     */
    @FormUrlEncoded
    @POST("api/userGoods/collectGoods")
    Call<BaseEntityRes<String>> collectGoods(@FieldMap Map<String, Object> params);


    /**
     * 商品收藏列表
     */
    @FormUrlEncoded
    @POST("api/userGoods/goodsList")
    Call<BaseEntityRes<ArrayList<CollectBean>>> goodsList(@FieldMap Map<String, Object> params);


    /**
     * 积分规则
     */
    @FormUrlEncoded
    @POST("api/integralGoods/pointsRules")
    Call<BaseEntityRes<String>> pointsRules(@FieldMap Map<String, Object> params);

    /**
     * 添加购物车
     */
    @FormUrlEncoded
    @POST("api/v2/good/addShopCar")
    Call<BaseEntityRes<String>> addShopCar(@FieldMap Map<String, Object> params);


    /**
     * 购物车列表
     */
    @FormUrlEncoded
    @POST("api/v3/good/carList")
    Call<BaseEntityRes<ArrayList<ShopCarBean>>> carList(@FieldMap Map<String, Object> params);


    //直接加购到购物车
    @FormUrlEncoded
    @POST("api/v2/good/addCar")
    Call<BaseEntityRes<String>> addCar(@FieldMap Map<String, Object> params);

    /**
     * 购物车升级降级
     */
    @FormUrlEncoded
    @POST("api/v2/good/updateShopCar")
    Call<BaseEntityRes<String>> updateShopCar(@FieldMap Map<String, Object> params);

    /**
     * 删除购物车
     */
    @FormUrlEncoded
    @POST("api/v2/good/delShopCar")
    Call<BaseEntityRes<String>> delShopCar(@FieldMap Map<String, Object> params);

    /**
     * 选择品牌专区优惠券
     */
    @FormUrlEncoded
    @POST("api/appUserCoupon/selectCouponGoods")
    Call<BaseEntityRes<ArrayList<CollectBean>>> selectCouponGoods(@FieldMap Map<String, Object> params);


    /**
     * 选择商家优惠券
     */
    @FormUrlEncoded
    @POST("api/appUserCoupon/selectCouponShop")
    Call<BaseEntityRes<ArrayList<ShopTuiBean>>> selectCouponShop(@FieldMap Map<String, Object> params);

    /**
     * 商城推荐商品
     */
    @FormUrlEncoded
    @POST("api/shop/selectGoodsByShop")
    Call<BaseEntityRes<ArrayList<ShopTuiBean>>> selectGoodsByShop(@FieldMap Map<String, Object> params);


    /**
     * 关注查询
     */
    @FormUrlEncoded
    @POST("api/shop/collectGoods")
    Call<BaseEntityRes<ArrayList<FollowBean>>> shopCollectGoods(@FieldMap Map<String, Object> params);


    /**
     * 商城主页信息查询
     */
    @FormUrlEncoded
    @POST("api/shop/getShopInfo")
    Call<BaseEntityRes<ShopBean>> getShopInfo(@FieldMap Map<String, Object> params);

    /**
     * 商城轮播图
     */
    @FormUrlEncoded
    @POST("api/shop/getShopCarousel")
    Call<BaseEntityRes<ArrayList<BannerBean>>> getShopCarousel(@FieldMap Map<String, Object> params);


    /**
     * 商城分类
     * [selected: 整个分类属性是否被选中，只有选中的将其成员显示在店内商品顶栏上。用户可以选择是否显示]
     * [isFree: 是否在导航条显示]
     */
    @FormUrlEncoded
    @POST("api/shop/getShopCategory")
    Call<BaseEntityRes<ArrayList<ShopLeiBean>>> getShopCategory(@FieldMap Map<String, Object> params);


    /**
     * 商城类别内商品
     */
    @FormUrlEncoded
    @POST("api/shop/search")
    Call<BaseEntityRes<ArrayList<CollectBean>>> shopSearch(@FieldMap Map<String, Object> params);


    /**
     * 商城关注or取消
     */
    @FormUrlEncoded
    @POST("api/shop/collectShop")
    Call<BaseEntityRes<String>> collectShop(@FieldMap Map<String, Object> params);


    /**
     * 选择购物车优惠券
     */
    @FormUrlEncoded
    @POST("api/v3/good/selected")
    Call<BaseEntityRes<SelectCarBean>> getSelectCarPrice(@FieldMap Map<String, Object> params);


    /**
     * 购物车结算
     */
    @FormUrlEncoded
    @POST("api/allOrder/paymentOrder")
    Call<BaseEntityRes<PayOrderBean>> paymentOrder(@FieldMap Map<String, Object> params);

    /**
     * 购物车下单
     */
    @POST("api/liveOrderApp/shopCarLiveOrder")
    Call<BaseEntityRes<PayOrderBean>> shopCarOrder(@Body RequestBody requestBody);


    /**
     * 更新购物车数量
     */
    @FormUrlEncoded
    @POST("api/v2/good/shoppingCart")
    Call<BaseEntityRes<XiaoJiBean>> shoppingCart(@FieldMap Map<String, Object> params);


    /**
     * 店铺申请
     */
    @FormUrlEncoded
    @POST("api/shop/shopSettledV3")
    Call<BaseEntityRes<String>> shopSettled(@FieldMap Map<String, Object> params);


    /**
     * 立即购买
     */
    @FormUrlEncoded
    @POST("api/allOrder/goodsActivityOrder")
    Call<BaseEntityRes<PayOrderBean>> goodsActivityOrder(@FieldMap Map<String, Object> params);


    /**
     * 获取组合商品
     */
    @FormUrlEncoded
    @POST("api/v2/good/goodsCombination")
    Call<BaseEntityRes<ArrayList<ZuHeBean>>> goodsCombination(@FieldMap Map<String, Object> params);


    /**
     * 组合支付订单生成
     */
    @FormUrlEncoded
    @POST("api/allOrder/combinationOrder")
    Call<BaseEntityRes<PayOrderBean>> combinationOrder(@FieldMap Map<String, Object> params);


    /**
     * 获取拼团列表
     */
    @FormUrlEncoded
    @POST("api/v2/good/groupGoodsList")
    Call<BaseEntityRes<ArrayList<PinTuanBean>>> groupGoodsList(@FieldMap Map<String, Object> params);


    /**
     * 获取团单
     */
    @FormUrlEncoded
    @POST("api/v2/good/groupOrderList")
    Call<BaseEntityRes<ArrayList<PinDanBean>>> groupOrderList(@FieldMap Map<String, Object> params);


    /**
     * 团购详情
     */
    @FormUrlEncoded
    @POST("api/v2/good/groupGoodsDetail")
    Call<BaseEntityRes<DetailsBean>> groupGoodsDetail(@FieldMap Map<String, Object> params);


    /**
     * 提交拼团订单
     */
    @POST("api/v3/groupOrder/goodsList")
    Call<BaseEntityRes<OrderInfoBean>> getGoodsList(@Body RequestBody requestBody);

    @POST("api/v2/groupOrder/groupGoodsList")
    Call<BaseEntityRes<OrderInfoBean>> getGroupGoodsList(@Body RequestBody requestBody);

    /**
     * 提交拼团普通订单
     */
    @FormUrlEncoded
    @POST("api/v2/groupOrder/comGoodsList")
    Call<BaseEntityRes<OrderInfoBean>> comGoodsList(@FieldMap Map<String, Object> params);

    /**
     * Note the near twin getGoodsList: that one posts to the v3 path ending in goodsList, while
     * this one posts to the v2 path ending in goodList. Both take a caller-built RequestBody and
     * return OrderInfoBean. Mixing them up gives no compile error, because both have the same
     * signature.
     */
    @POST("api/v2/groupOrder/goodList")
    Call<BaseEntityRes<OrderInfoBean>> getGoodList(@Body RequestBody requestBody);

    /**
     * 提交拼团订单
     */
    @FormUrlEncoded
    @POST("api/v2/groupOrder/submitOrder")
    Call<BaseEntityRes<PayOrderBean>> submitOrder(@FieldMap Map<String, Object> params);


    /**
     * 判断拼单数
     */
    @FormUrlEncoded
    @POST("api/v2/groupOrder/isGroupOrder")
    Call<BaseEntityRes<AdminBean>> isGroupOrder(@FieldMap Map<String, Object> params);


    /**
     * 我的拼购列表
     */
    @FormUrlEncoded
    @POST("api/v2/groupOrder/myGroupOrderList")
    Call<BaseEntityRes<ArrayList<PinOrderBean>>> myGroupOrderList(@FieldMap Map<String, Object> params);


    /**
     * 根据id获取团队
     */
    @FormUrlEncoded
    @POST("api/v2/groupOrder/groupOrderList")
    Call<BaseEntityRes<ArrayList<PinTuanBean>>> orderGroupOrderList(@FieldMap Map<String, Object> params);


    /**
     * 根据id取消订单
     */
    @FormUrlEncoded
    @POST("api/v2/groupOrder/cancelGroupOrder")
    Call<BaseEntityRes<String>> cancelGroupOrder(@FieldMap Map<String, Object> params);


    /**
     * 我的拼购详情
     */
    @FormUrlEncoded
    @POST("api/v2/groupOrder/myGroupOrderDetail")
    Call<BaseEntityRes<PinOrderBean>> myGroupOrderDetail(@FieldMap Map<String, Object> params);


    /**
     * 订单列表
     */
    @FormUrlEncoded
    @POST("api/operateOrder/myOrderList")
    Call<BaseEntityRes<ArrayList<OrderBean>>> myOrderList(@FieldMap Map<String, Object> params);


    /**
     * 获取订单详情
     */
    @FormUrlEncoded
    @POST("api/operateOrder/myOrderDetail")
    Call<BaseEntityRes<OrderDetailsBean>> myOrderDetail(@FieldMap Map<String, Object> params);


    /**
     * 删除订单
     */
    @FormUrlEncoded
    @POST("api/operateOrder/delUserOrder")
    Call<BaseEntityRes<String>> delUserOrder(@FieldMap Map<String, Object> params);


    /**
     * 取消订单
     */
    @FormUrlEncoded
    @POST("api/operateOrder/cancelOrder")
    Call<BaseEntityRes<String>> cancelOrder(@FieldMap Map<String, Object> params);


    /**
     * 确认收货
     */
    @FormUrlEncoded
    @POST("api/operateOrder/confirmReceipt")
    Call<BaseEntityRes<String>> confirmReceipt(@FieldMap Map<String, Object> params);


    /**
     * 提醒发货
     */
    @FormUrlEncoded
    @POST("api/operateOrder/reminderShipment")
    Call<BaseEntityRes<String>> orderReminderShipment(@FieldMap Map<String, Object> params);


    /**
     * 售后详情
     */
    @FormUrlEncoded
    @POST("api/operateOrder/refundOrderDetailed")
    Call<BaseEntityRes<ShouHouBean>> refundOrderDetailed(@FieldMap Map<String, Object> params);

    /**
     * 售后详情
     */
    @FormUrlEncoded
    @POST("api/operateOrder/refundOrderDetailed2")
    Call<BaseEntityRes<ShouHouBean>> refundOrderDetailed2(@FieldMap Map<String, Object> params);

    /**
     * 售后列表
     */
    @FormUrlEncoded
    @POST("api/operateOrder/refundOrderList")
    Call<BaseEntityRes<ArrayList<ShouHouBean>>> refundOrderList(@FieldMap Map<String, Object> params);


    /**
     * 撤销售后
     */
    @FormUrlEncoded
    @POST("api/operateOrder/cancelGoodsAfterSales")
    Call<BaseEntityRes<String>> cancelGoodsAfterSales(@FieldMap Map<String, Object> params);


    /**
     * 删除售后
     */
    @FormUrlEncoded
    @POST("api/operateOrder/deleteGoodsAfterSales")
    Call<BaseEntityRes<String>> deleteGoodsAfterSales(@FieldMap Map<String, Object> params);


    /**
     * 售后申请
     */
    @FormUrlEncoded
    @POST("api/operateOrder/refundV2")
    Call<BaseEntityRes<String>> refund(@FieldMap Map<String, Object> params);


    /**
     * 添加物流单号
     */
    @FormUrlEncoded
    @POST("api/operateOrder/fillLogisticsNumber")
    Call<BaseEntityRes<String>> putFillLogisticsNumber(@FieldMap Map<String, Object> params);


    /**
     * 商家结束售后
     */
    @FormUrlEncoded
    @POST("api/operateOrder/overAfterSales")
    Call<BaseEntityRes<String>> putPverAfterSales(@FieldMap Map<String, Object> params);


    /**
     * [已领]个人优惠券
     */
    @FormUrlEncoded
    @POST("api/appUserCoupon/personageUserCoupon")
    Call<BaseEntityRes<CouponDetail>> personageUserCoupon(@FieldMap Map<String, Object> params);

    /**
     * 获取协议
     */
    @POST("api/Assist/getTripartiteContent")
    Call<BaseEntityRes<UserAgreement>> getUserAgreement(@QueryMap Map<String, Object> params);

    /**
     * 获取物流订单信息
     */
    @GET("api/expression/getExpressionData_v2")
    Call<BaseEntityRes<List<LogisticsBean>>> getExpressionData(@Query("expressNumber") String expressNumber);

    /**
     * A GET with no parameters, so this method adds no query string or body to the request. The
     * request carries only the path plus whatever the Retrofit client adds outside this interface.
     * The answer is parsed into LotteryDataBean.
     */
    @GET("api/prize/lottery")
    Call<BaseEntityRes<LotteryDataBean>> lottery();

    /**
     * A GET whose map entries are appended as query parameters: a map of k=1 and n=20 gives
     * ?k=1&n=20. Retrofit throws IllegalArgumentException for a null map, a null key or a null
     * value. The payload is a plain list of strings rather than beans, so each record reaches the
     * caller as text.
     */
    @GET("api/prize/allRecord")
    Call<BaseEntityRes<List<String>>> allRecord(@QueryMap Map<String, Object> params);

    /**
     * A GET with no parameters that returns a LotteryResult. Each Call object runs only once;
     * running it again needs clone(), which sends a new request. A retry through clone() therefore
     * reaches the server a second time rather than reusing the first answer.
     */
    @GET("api/prize/prize")
    Call<BaseEntityRes<LotteryResult>> startLottery();

    /**
     * A GET whose map goes into the query string, not a form body, although the call submits order
     * data. The payload is typed as Object, so the parsed content has no bean type, and callers
     * act on the envelope alone. The same holds for confirmLotteryOrder, reminderLotteryShipment
     * and deleteLotteryOrder.
     */
    @GET("api/prize/perfect")
    Call<BaseEntityRes<Object>> commitLotteryOrder(@QueryMap Map<String, Object> params);

    /**
     * Like commitLotteryOrder, every value in the map ends up in the URL query. The payload is
     * typed as Object, so any data the server returns is not mapped onto a bean. A null value in
     * the map stops the call with IllegalArgumentException before it is sent.
     */
    @GET("api/prize/confirm")
    Call<BaseEntityRes<Object>> confirmLotteryOrder(@QueryMap Map<String, Object> params);

    /**
     * Uses GET with query parameters, unlike orderReminderShipment and the points-order
     * reminderShipment, which are form posts. A caller that moves code between these calls must
     * keep the same keys but cannot rely on the same encoding: here the values appear in the URL.
     */
    @GET("api/prize/reminderShipment")
    Call<BaseEntityRes<Object>> reminderLotteryShipment(@QueryMap Map<String, Object> params);

    /**
     * A GET with a query map and an Object payload. Deleting an order from this list therefore
     * yields only the envelope. Any list the caller shows has to be refreshed with another call,
     * such as lotteryOrderList, to reflect the change.
     */
    @GET("api/prize/del")
    Call<BaseEntityRes<Object>> deleteLotteryOrder(@QueryMap Map<String, Object> params);

    /**
     * Returns a single LotteryOrderDetail. The keys that select the order are passed in the query
     * map, so they must be set by the caller before the Call is created. Changing the map
     * afterwards has no effect on that Call.
     */
    @GET("api/prize/orderDetail")
    Call<BaseEntityRes<LotteryOrderDetail>> lotteryOrderDetail(@QueryMap Map<String, Object> params);

    /**
     * Returns a list of LotteryRecord beans, unlike allRecord, which returns plain strings. Both
     * are GETs with query maps; the difference lies only in path and result type.
     */
    @GET("api/prize/myRecord")
    Call<BaseEntityRes<List<LotteryRecord>>> myLotteryRecord(@QueryMap Map<String, Object> params);

    /**
     * Returns the lottery orders as a List of LotteryOrder. Code that calls it after
     * commitLotteryOrder, confirmLotteryOrder or deleteLotteryOrder gets the current server state.
     * The Object-typed answers of those calls carry no updated list.
     */
    @GET("api/prize/orderList")
    Call<BaseEntityRes<List<LotteryOrder>>> lotteryOrderList(@QueryMap Map<String, Object> params);

    @GET("api/prize/orderLottery")
    Call<BaseEntityRes<LotteryCountBean>> orderLottery(@QueryMap Map<String, Object> params);

    //  ===============================限时特卖================================

    /**
     * 限时特卖商品列表
     */
    @FormUrlEncoded
    @POST("api/secondActivityApp/getFlashKillingList")
    Call<BaseEntityRes<FlashSaleBean>> getFlashKillingList(@FieldMap Map<String, Object> params);

    /**
     * 限时特卖商品详情
     */
    @FormUrlEncoded
    @POST("api/secondActivityApp/getGoddsActivityDetail")
    Call<BaseEntityRes<FlashSaleDetailBean>> getFlashGoodDetail(@FieldMap Map<String, Object> params);

    /**
     * 获取限时特卖订单数据
     */
    @FormUrlEncoded
    @POST("api/secondActivityApp/getGoodsActivityPage")
    Call<BaseEntityRes<FlashSaleOrderInfoBean>> getGoodsActivityPage(@FieldMap Map<String, Object> params);


    /**
     * 首次登录弹出优惠券
     */

    @FormUrlEncoded
    @POST("api/platform/getYlPopApi")
    Call<BaseEntityRes<NewComerCouponBean>>getYlPopApi(@FieldMap Map<String, Object> params);

    /**
     * 弹出平台以及详情
     */
    @FormUrlEncoded
    @POST("api/platform/getPlatformUrl")
    Call<BaseEntityRes<PlatformUrl>> getPlatformUrl(@FieldMap Map<String, Object> params);

    /**
     * 获取商品公告弹窗公告信息
     */
    @FormUrlEncoded
    @POST("api/v2/goods/getAnnouncement")
    Call<BaseEntityRes<NoticeListBean>> getNoticeDialog(@FieldMap Map<String, Object> params);

    /**
     * 商品公告
     */
    @FormUrlEncoded
    @POST("api/v2/goods/announcementList")
    Call<BaseEntityRes<ArrayList<NoticeListBean>>> getNoticeList(@FieldMap Map<String, Object> params);

    /**
     * 商品公告详情
     */
    @FormUrlEncoded
    @POST("api/v2/goods/announcementDetail")
    Call<BaseEntityRes<GongGaoBean>> announcementDetail(@FieldMap Map<String, Object> params);

}
