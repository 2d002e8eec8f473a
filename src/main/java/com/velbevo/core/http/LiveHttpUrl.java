/*
 * Holds the live-streaming API addresses as mutable static strings, each made by appending a path
 * to Const.BASE_URL. The static import reads the Const field itself, so the starting values use
 * whatever base was current when this class first loaded. Const.resetResources calls reset to
 * rebuild them after the base changes. Callers must read these fields at the time of each request,
 * because a copied string keeps the old base.
 */
package com.velbevo.core.http;

import static com.velbevo.core.http.Const.BASE_URL;

public class LiveHttpUrl {
    /**
     * With a base of X/Integrity/, this address is X/Integrity/api/liveApp/getAllLiveList; every
     * field here follows the same rule of base plus path.
     */
    public static String getFollowList = BASE_URL + "api/liveApp/getAllLiveList"; //关注列表
    public static String getUserSign = BASE_URL + "api/tencentImApp/getAppUserSig"; //获取用户sign
    public static String liveBanner = BASE_URL + "api/liveApp/getLiveBannerList"; //获取上方轮播图
    public static String checkBannerClick = BASE_URL + "api/liveApp/ifLiveBannerEnt"; //检测是否有权限跳转轮播图
    /**
     * HttpStatic.getLiveRoomData sends its request to this address.
     */
    public static String getLiveRoomInfo = BASE_URL + "api/liveApp/getAppLiveBroadcastDetails"; //获取直播间数据
    public static String getPreviewShopList = BASE_URL + "api/liveApp/getPreviewShopList"; //获取预展购店铺
    public static String GuanZhu = BASE_URL + "api/shop/collectShop"; //关注店铺
    public static String ReserveLive = BASE_URL + "api/liveApp/reservationLiveDate";//预约直播间
    /**
     * HotGoods and liveAddCar sit under versioned paths, api/v2 and api/v3, unlike the other
     * addresses.
     */
    public static String HotGoods = BASE_URL + "api/v2/goods/recommandGoodsList"; //热销商品
    public static String getGift = BASE_URL + "api/giftApp/getGiftAppList"; //获取礼品数据
    public static String getBagGift = BASE_URL + "api/giftApp/getMyGiftKnapsackList"; //获取背包礼品数据
    /**
     * The report addresses, from the violation types here down to reportDetail, share the
     * api/reportApp prefix, as do the sensitive-word list and add calls further down.
     */
    public static String getReportType = BASE_URL + "api/reportApp/getViolationTypeList";
    /**
     * This is separate from BaseHttpUrl.Upload, which UploadModel sends to the chat server
     * instead.
     */
    public static String uploadLiveImage = BASE_URL + "api/reportApp/zbUploadImg";  //图片上传
    public static String submitReportData = BASE_URL + "api/reportApp/addReportDate";  //提交举报
    public static String reportRecord = BASE_URL + "api/reportApp/getReportList";  //举报记录
    public static String reportDetail = BASE_URL + "api/reportApp/getReportById";  //举报详情
    public static String getAppLiveData = BASE_URL + "api/liveGoodsApp/getAppLiveData"; //获取直播间数据
    public static String receiveLiveCoupon = BASE_URL + "api/couponLiveApp/receiveLiveCoupon";// 领取优惠券
    public static String getMyGiftKnapsackRecordList = BASE_URL + "api/giftApp/getMyGiftKnapsackRecordList";// 我的礼品收入记录
    public static String addLiveGift = BASE_URL + "api/giftApp/addLiveGift";// 直播间点击礼品
    public static String addLiveGiftKnapsack = BASE_URL + "api/giftApp/addLiveGiftKnapsack";// 直播间点击背包礼品
    public static String testSendGift = BASE_URL + "api/giftApp/textGift";// 模拟打赏礼品
    /**
     * Goods, order and cart addresses use three different prefixes, api/liveGoodsApp,
     * api/liveOrderApp and api/v3/good, so a move of one group changes only its own lines here and
     * in reset.
     */
    public static String getLiveGoodsClassification = BASE_URL + "api/liveGoodsApp/getLiveGoodsClassification";// 获取直播间商品分类
    public static String getAppLiveGoodsList = BASE_URL + "api/liveGoodsApp/getAppLiveGoodsList";// 获取直播间商品列表
    public static String getUser = BASE_URL + "api/appUser/getUserInfo" ;// 获取用户信息
    public static String placeOrder1 = BASE_URL + "api/liveGoodsApp/getAppLiveGoodsSpecEnt";//获取立即购买产品1
    public static String placeOrder2 = BASE_URL + "api/liveGoodsApp/getAppLiveGoodsSpecEntTwo";//获取立即购买产品2
    public static String startLivePayOrder = BASE_URL + "api/liveOrderApp/addLiveOrderEnt";//支付
    public static String liveAddCar = BASE_URL + "api/v3/good/addCar";// 加入购物车
    public static String getSensitiveWordsList = BASE_URL + "api/reportApp/getSensitiveWordsList";// 屏蔽词列表
    public static String addSensitiveWords = BASE_URL + "api/reportApp/addSensitiveWords";// 添加屏蔽词
    /**
     * Room entry, room exit and the member list share the api/groupUserApp prefix.
     */
    public static String enterRoom = BASE_URL + "api/groupUserApp/addGroupUser"; // 进入房间
    public static String exitRoom = BASE_URL + "api/groupUserApp/delGroupUser"; // 退出房间
    public static String getRoomUser = BASE_URL + "api/groupUserApp/getGroupUserList"; // 聊天室头像用户信息
    public static String liveGoodsDetail = BASE_URL + "api/liveGoodsApp/getLiveGoodsDetail"; // 直播购买产品

    /**
     * Builds every address again from Const.BASE_URL, after resetResources changed it.
     */
    public static void reset() {
        // Each line here must repeat its declaration's path exactly. A field left out of this list
        // keeps the previous base after a domain change while the others move to the new one.
        getFollowList = BASE_URL + "api/liveApp/getAllLiveList";
        getUserSign = BASE_URL + "api/tencentImApp/getAppUserSig";
        liveBanner = BASE_URL + "api/liveApp/getLiveBannerList";
        checkBannerClick = BASE_URL + "api/liveApp/ifLiveBannerEnt";
        getLiveRoomInfo = BASE_URL + "api/liveApp/getAppLiveBroadcastDetails";
        getPreviewShopList = BASE_URL + "api/liveApp/getPreviewShopList";
        GuanZhu = BASE_URL + "api/shop/collectShop";
        ReserveLive = BASE_URL + "api/liveApp/reservationLiveDate";
        HotGoods = BASE_URL + "api/v2/goods/recommandGoodsList";
        getGift = BASE_URL + "api/giftApp/getGiftAppList";
        getBagGift = BASE_URL + "api/giftApp/getMyGiftKnapsackList";
        getReportType = BASE_URL + "api/reportApp/getViolationTypeList";
        uploadLiveImage = BASE_URL + "api/reportApp/zbUploadImg";
        submitReportData = BASE_URL + "api/reportApp/addReportDate";
        reportRecord = BASE_URL + "api/reportApp/getReportList";
        reportDetail = BASE_URL + "api/reportApp/getReportById";
        getAppLiveData = BASE_URL + "api/liveGoodsApp/getAppLiveData";
        receiveLiveCoupon = BASE_URL + "api/couponLiveApp/receiveLiveCoupon";
        getMyGiftKnapsackRecordList = BASE_URL + "api/giftApp/getMyGiftKnapsackRecordList";
        addLiveGift = BASE_URL + "api/giftApp/addLiveGift";
        addLiveGiftKnapsack = BASE_URL + "api/giftApp/addLiveGiftKnapsack";
        testSendGift = BASE_URL + "api/giftApp/textGift";
        getLiveGoodsClassification = BASE_URL + "api/liveGoodsApp/getLiveGoodsClassification";
        getAppLiveGoodsList = BASE_URL + "api/liveGoodsApp/getAppLiveGoodsList";
        getUser = BASE_URL + "api/appUser/getUserInfo";
        placeOrder1 = BASE_URL + "api/liveGoodsApp/getAppLiveGoodsSpecEnt";
        placeOrder2 = BASE_URL + "api/liveGoodsApp/getAppLiveGoodsSpecEntTwo";
        startLivePayOrder = BASE_URL + "api/liveOrderApp/addLiveOrderEnt";
        liveAddCar = BASE_URL + "api/v3/good/addCar";
        getSensitiveWordsList = BASE_URL + "api/reportApp/getSensitiveWordsList";
        addSensitiveWords = BASE_URL + "api/reportApp/addSensitiveWords";
        enterRoom = BASE_URL + "api/groupUserApp/addGroupUser";
        exitRoom = BASE_URL + "api/groupUserApp/delGroupUser";
        getRoomUser = BASE_URL + "api/groupUserApp/getGroupUserList";
        liveGoodsDetail = BASE_URL + "api/liveGoodsApp/getLiveGoodsDetail";
    }
}
