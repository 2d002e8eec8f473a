/*
 * Wraps the live room's HTTP calls: each method builds parameters with ReqParams, enqueues a GET
 * or POST on a LiveHttpUrl endpoint, and hands the outcome to a callback the caller supplies.
 * Every handler that reaches the caller first checks isViewAttached, so nothing is delivered once
 * the view is gone. The methods report failure in different ways: some pass null, an empty list or
 * false, some call a separate error callback or show a toast, and several ignore errors so the
 * caller hears nothing. The class declares no fields of its own.
 */
package io.velbevo.livecommon.core;

import android.text.TextUtils;

import androidx.okhttp.impl.Get;
import androidx.okhttp.impl.PostParams;

import com.velbevo.core.bean.LiveOrderResult;
import com.velbevo.core.bean.PayOrderBean;
import com.velbevo.core.common.CoreBaseView;
import com.velbevo.core.common.CorePresenterImpl;
import com.velbevo.core.common.Function;
import com.velbevo.core.ext.alert.HttpLoading;
import com.velbevo.core.http.HttpCallback;
import com.velbevo.core.http.LiveHttpUrl;
import com.velbevo.core.http.ToastHttp;
import com.velbevo.core.model.ListResp;
import com.velbevo.core.model.ObjResp;
import com.velbevo.core.model.ReqParams;
import com.velbevo.core.model.Resp;
import com.velbevo.core.utils.Null;
import com.velbevo.core.utils.ToastUtil;

import io.velbevo.livecommon.listener.LiveFun;
import io.velbevo.livecommon.model.CouponBean;
import io.velbevo.livecommon.model.Gift;
import io.velbevo.livecommon.model.GoodsClassBean;
import io.velbevo.livecommon.model.LiveDataBean;
import io.velbevo.livecommon.model.PlaceOrderGoods;
import io.velbevo.livecommon.model.ReportTypeBean;
import io.velbevo.livecommon.model.ReserveLiveBean;
import io.velbevo.livecommon.model.SensitiveWords;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LivePresenter extends CorePresenterImpl<CoreBaseView> {

    /**
     * Reserves the live session; success runs only when the response passes check(false), and a
     * failed check or a transport error produces no callback.
     */
    public void reserveLive(String liveId, Function.Fun success) {

        PostParams.impl(LiveHttpUrl.ReserveLive)
                .request(ReqParams.get().add("id", liveId).build())
                .enqueue(new HttpCallback<Resp>() {
                    @Override
                    public void onResponse(Resp resp) {

                        // Drops the result once the view has detached, so success never runs
                        // against a page that has been torn down.
                        if (!isViewAttached()) return;

                        if (resp.check(false)) {
                            success.apply();
                        }
                    }

                    @Override
                    public void onError(int errorCode, Exception e) {

                    }
                });
    }

    /**
     * Follows the shop through the GuanZhu endpoint with flag 0; cancelFocusShop posts to the same
     * endpoint with flag 1, so the flag alone selects follow or unfollow.
     */
    public void focusShop(String shopId, Function.Fun success) {

        PostParams.impl(LiveHttpUrl.GuanZhu)
                .request(ReqParams.get().add("id", shopId).add("flag", 0).build())
                .enqueue(new HttpCallback<Resp>() {
                    @Override
                    public void onResponse(Resp resp) {

                        if (!isViewAttached()) return;

                        if (resp.check(false)) {
                            success.apply();
                        }
                    }

                    @Override
                    public void onError(int errorCode, Exception e) {

                    }
                });
    }

    /**
     * Same request as focusShop but with flag 1; success runs only on a passing check, and errors
     * are ignored.
     */
    public void cancelFocusShop(String shopId, Function.Fun success) {
        PostParams.impl(LiveHttpUrl.GuanZhu)
                .request(ReqParams.get().add("id", shopId).add("flag", 1).build())
                .enqueue(new HttpCallback<Resp>() {
                    @Override
                    public void onResponse(Resp resp) {

                        if (!isViewAttached()) return;

                        if (resp.check(false)) {
                            success.apply();
                        }
                    }

                    @Override
                    public void onError(int errorCode, Exception e) {

                    }
                });
    }

    /**
     * Fetches preview shop data for a live id and role type; both a transport error and a failed
     * check are reported as success.apply(null), so callers must treat null as no data.
     */
    public void getPreviewShopList(String liveId, int roleType, Function.Fun1<ReserveLiveBean> success) {
        Get.impl(LiveHttpUrl.getPreviewShopList)
                .request(ReqParams.get().add("id", liveId).add("type", roleType).build())
                .enqueue(new HttpCallback<ObjResp<ReserveLiveBean>>() {
                    @Override
                    public void onError(int errorCode, Exception e) {

                        if (!isViewAttached()) return;

                        success.apply(null);
                    }

                    @Override
                    public void onResponse(ObjResp<ReserveLiveBean> resp) {

                        if (!isViewAttached()) return;

                        if (resp.check(false)) {
                            success.apply(resp.getResult());
                        } else {
                            success.apply(null);
                        }
                    }
                });
    }

    /**
     * Loads report categories; a transport error yields an empty list, while a response is passed
     * through as getResult() without any check call.
     */
    public void getReportType(Function.Fun1<List<ReportTypeBean>> call) {
        Get.impl(LiveHttpUrl.getReportType)
                .enqueue(new HttpCallback<ListResp<ReportTypeBean>>() {
                    @Override
                    public void onError(int errorCode, Exception e) {

                        if (!isViewAttached()) return;

                        call.apply(new ArrayList<>());
                    }

                    @Override
                    public void onResponse(ListResp<ReportTypeBean> resp) {

                        if (!isViewAttached()) return;

                        call.apply(resp.getResult());
                    }
                });
    }

    /**
     * Posts a report and folds the outcome into one Boolean: true only when check(false) passes,
     * and false on a failed check or a transport error.
     */
    public void submitReportData(String content, String reason, String reasonId, int violationType, String
            voucherUrl, Function.Fun1<Boolean> success) {
        PostParams.impl(LiveHttpUrl.submitReportData)
                .request(ReqParams.get().add("content", content)
                        .add("reason", reason)
                        .add("reasonId", reasonId)
                        .add("violationType", violationType)
                        .add("voucherUrl", voucherUrl)
                        .build())
                .enqueue(new HttpCallback<Resp>() {
                    @Override
                    public void onError(int errorCode, Exception e) {

                        if (!isViewAttached()) return;

                        success.apply(false);
                    }

                    @Override
                    public void onResponse(Resp resp) {

                        if (!isViewAttached()) return;

                        if (resp.check(false)) {
                            success.apply(true);
                        } else {
                            success.apply(false);
                        }
                    }
                });
    }

    /**
     * <p>获取礼物列表</p>
     */
    public void getGifts(Function.Fun1<List<Gift>> success) {
        // Unlike getBagGifts, errors here are swallowed, so success is invoked only when a
        // response arrives, and its result is not checked.
        Get.impl(LiveHttpUrl.getGift)
                .enqueue(new HttpCallback<ListResp<Gift>>() {
                    @Override
                    public void onResponse(ListResp<Gift> listResp) {

                        if (!isViewAttached()) return;

                        success.apply(listResp.getResult());
                    }

                    @Override
                    public void onError(int errorCode, Exception e) {

                    }
                });
    }

    /**
     * <p>获取背包中礼物列表</p>
     */
    public void getBagGifts(Function.Fun1<List<Gift>> success) {
        // Bag gifts report a transport error as an empty list rather than staying silent.
        Get.impl(LiveHttpUrl.getBagGift)
                .enqueue(new HttpCallback<ListResp<Gift>>() {
                    @Override
                    public void onError(int errorCode, Exception e) {
                        if (!isViewAttached()) return;
                        success.apply(new ArrayList<>());
                    }

                    @Override
                    public void onResponse(ListResp<Gift> listResp) {
                        if (!isViewAttached()) return;

                        success.apply(listResp.getResult());
                    }
                });
    }

    /**
     * Posts the broadcast id and forwards the live data only when the result is non-null; a null
     * result or a transport error leaves call uninvoked.
     */
    public void getAppLiveData(String broadcastId, LiveFun.Fun1<LiveDataBean> call) {
        PostParams.impl(LiveHttpUrl.getAppLiveData)
                .request(ReqParams.get()
                        .add("id", broadcastId)
                        .build())
                .enqueue(new HttpCallback<ObjResp<LiveDataBean>>() {
                    @Override
                    public void onResponse(ObjResp<LiveDataBean> resp) {

                        if (!isViewAttached()) return;

                        if (resp.getResult() != null) {
                            call.apply(resp.getResult());
                        }
                    }

                    @Override
                    public void onError(int errorCode, Exception e) {

                    }
                });
    }

    /**
     * Claims a coupon; call receives the coupon only when check(true) passes and the result is
     * non-null, and every other outcome, including transport errors, runs error instead.
     */
    public void receiveLiveCoupon(String couponId, LiveFun.Fun1<CouponBean> call, LiveFun.Fun error) {
        PostParams.impl(LiveHttpUrl.receiveLiveCoupon)
                .request(ReqParams.get().add("id", couponId).build())

                .enqueue(new HttpCallback<ObjResp<CouponBean>>() {
                    @Override
                    public void onError(int errorCode, Exception e) {
                        if (!isViewAttached()) return;
                        error.apply();
                    }

                    @Override
                    public void onResponse(ObjResp<CouponBean> resp) {

                        if (!isViewAttached()) return;

                        // This is the only check in the class that passes true; the other methods
                        // pass false.
                        if (resp.check(true)) {
                            if (resp.getResult() != null) {
                                call.apply(resp.getResult());
                            } else {
                                error.apply();
                            }
                        } else {
                            error.apply();
                        }
                    }
                });
    }

    /**
     * Sends a gift from the regular list; each response or error leads to one of success or error
     * while the view is attached.
     */
    public void sendGift(final String currentRoomId, String giftId, int giftCount, LiveFun.Fun success, LiveFun.Fun error) {
        PostParams.impl(LiveHttpUrl.addLiveGift)
                .request(ReqParams.get()
                        .add("broadcastId", currentRoomId)
                        .add("id", giftId)
                        .add("quantity", giftCount)
                        .build())

                .enqueue(new HttpCallback<Resp>() {
                    @Override
                    public void onError(int errorCode, Exception e) {

                        if (!isViewAttached()) return;

                        error.apply();
                    }

                    @Override
                    public void onResponse(Resp resp) {

                        if (!isViewAttached()) return;

                        if (resp.check(false)) {
                            success.apply();
                        } else {
                            error.apply();
                        }
                    }
                });
    }

    /**
     * Same body and outcome handling as sendGift, but posted to the addLiveGiftKnapsack endpoint.
     */
    public void sendBackPackGift(final String currentRoomId, String giftId, int giftCount, LiveFun.Fun success, LiveFun.Fun error) {
        PostParams.impl(LiveHttpUrl.addLiveGiftKnapsack)
                .request(ReqParams.get()
                        .add("broadcastId", currentRoomId)
                        .add("id", giftId)
                        .add("quantity", giftCount)
                        .build())

                .enqueue(new HttpCallback<Resp>() {
                    @Override
                    public void onError(int errorCode, Exception e) {

                        if (!isViewAttached()) return;

                        error.apply();
                    }

                    @Override
                    public void onResponse(Resp resp) {

                        if (!isViewAttached()) return;

                        if (resp.check(false)) {
                            success.apply();
                        } else {
                            error.apply();
                        }
                    }
                });
    }

    /**
     * Loads goods categories for a live room; errors become an empty list, and responses pass
     * through without a check.
     */
    public void getLiveGoodsClassification(String liveId, LiveFun.Fun1<List<GoodsClassBean>> call) {
        PostParams.impl(LiveHttpUrl.getLiveGoodsClassification)
                .request(ReqParams.get().add("id", liveId).build())
                .enqueue(new HttpCallback<ListResp<GoodsClassBean>>() {
                    @Override
                    public void onError(int errorCode, Exception e) {

                        if (!isViewAttached()) return;
                        call.apply(new ArrayList<>());
                    }

                    @Override
                    public void onResponse(ListResp<GoodsClassBean> resp) {

                        if (!isViewAttached()) return;
                        call.apply(resp.getResult());
                    }
                });
    }

    /**
     * Filters goods by live id and classification, with aliasName sent under the name key; errors
     * become an empty list.
     */
    public void getAppLiveGoodsList(String id, String classification, String aliasName, LiveFun.Fun1<List<LiveDataBean.Goods>> call) {

        PostParams.impl(LiveHttpUrl.getAppLiveGoodsList)
                .request(ReqParams.get()
                        .add("id", id)
                        .add("classification", classification)
                        .add("name", aliasName)
                        .build())
                .enqueue(new HttpCallback<ListResp<LiveDataBean.Goods>>() {
                    @Override
                    public void onError(int errorCode, Exception e) {

                        if (!isViewAttached()) return;
                        call.apply(new ArrayList<>());
                    }

                    @Override
                    public void onResponse(ListResp<LiveDataBean.Goods> resp) {

                        if (!isViewAttached()) return;

                        call.apply(resp.getResult());

                    }
                });
    }

    /**
     * <p>发送礼物</p>
     */
    @Deprecated
    public void testSendGift(String userId, String giftId) {
        // Sends a fixed quantity of 10; only onError is overridden and it does nothing, so the
        // method reports nothing back to its caller.
        PostParams.impl(LiveHttpUrl.testSendGift)
                .request(ReqParams.get()
                        .add("userId", userId)
                        .add("giftId", giftId)
                        .add("quantity", 10)
                        .build())

                .enqueue(new HttpCallback<Resp>() {
                    @Override
                    public void onError(int errorCode, Exception e) {

                    }
                });
    }

    public void placeOrder(String liveId, String goodsId,
                           LiveFun.Fun1<List<PlaceOrderGoods>> call) {
        // Attaches HttpLoading for the presenter's activity while the request runs; errors show
        // the generic server-error toast and never reach call.
        PostParams.impl(LiveHttpUrl.placeOrder1)
                .loading(HttpLoading.use(getActivity()))
                .request(ReqParams.params()
                        .add("liveId", liveId)
                        .add("goodsId", goodsId)
                        .build())
                .enqueue(new HttpCallback<ListResp<PlaceOrderGoods>>() {
                    @Override
                    public void onError(int errorCode, Exception e) {

                        if (!isViewAttached()) return;
                        ToastHttp.showServerError();
                    }

                    @Override
                    public void onResponse(ListResp<PlaceOrderGoods> resp) {

                        if (!isViewAttached()) return;
                        call.apply(resp.getResult());
                    }
                });
    }

    public void placeOrder2(String id, int quantity, String couponId, String userAddressId, LiveFun.Fun1<LiveOrderResult> call) {
        // Builds the parameters step by step so that the optional ids can be left out.
        ReqParams params = ReqParams.params();
        params.add("id", id);
        params.add("quantity", quantity);
        // couponId is sent only when non-empty after Null.compat; for example, a couponId of ""
        // adds no couponId key, and the same rule applies to userAddressId below.
        if (!TextUtils.isEmpty(Null.compat(couponId))) {
            params.add("couponId", couponId);
        }
        if (!TextUtils.isEmpty(Null.compat(userAddressId))) {
            params.add("userAddressId", userAddressId);
        }

        // Errors show the server-error toast; a response with a null result is dropped without
        // calling call, and a non-null one is passed on without a check.
        PostParams.impl(LiveHttpUrl.placeOrder2)
                .request(params.build())
                .enqueue(new HttpCallback<ObjResp<LiveOrderResult>>() {
                    @Override
                    public void onError(int errorCode, Exception e) {

                        if (!isViewAttached()) return;
                        ToastHttp.showServerError();
                    }

                    @Override
                    public void onResponse(ObjResp<LiveOrderResult> resp) {

                        if (!isViewAttached()) return;

                        if (resp.getResult() != null) {
                            call.apply(resp.getResult());
                        }
                    }
                });
    }

    /**
     * Copies every entry of the caller's map into the request, with loading attached; a passing
     * check hands the pay order to call, and a failed one shows ToastHttp.showLive(resp) and skips
     * call.
     */
    public void startLivePayOrder(HashMap<String, Object> params, Function.Fun1<PayOrderBean> call) {

        PostParams.impl(LiveHttpUrl.startLivePayOrder)
                .request(ReqParams.params()
                        .addAll(params)
                        .build())
                .loading(HttpLoading.use(getActivity()))
                .enqueue(new HttpCallback<ObjResp<PayOrderBean>>() {
                    @Override
                    public void onError(int errorCode, Exception e) {

                        if (!isViewAttached()) return;
                        ToastHttp.showServerError();
                    }

                    @Override
                    public void onResponse(ObjResp<PayOrderBean> resp) {

                        if (!isViewAttached()) return;

                        if (resp.check(false)) {
                            call.apply(resp.getResult());
                        } else {
                            ToastHttp.showLive(resp);
                        }
                    }
                });
    }


    /**
     * Adds goods to the cart for a live room; on a passing check the server message is toasted
     * before success runs, a failed check shows showLive, and transport errors are ignored.
     */
    public void liveAddCar(String goodId, String liveId, int number, String specId, LiveFun.Fun success) {

        PostParams.impl(LiveHttpUrl.liveAddCar)
                .request(ReqParams.get()
                        .add("goodId", goodId)
                        .add("liveId", liveId)
                        .add("number", number)
                        .add("specId", specId)
                        .build())
                .enqueue(new HttpCallback<Resp>() {
                    @Override
                    public void onResponse(Resp resp) {

                        if (!isViewAttached()) return;

                        if (resp.check(false)) {
                            ToastUtil.showToast(resp.getMessage());
                            success.apply();
                        } else {
                            ToastHttp.showLive(resp);
                        }
                    }

                    @Override
                    public void onError(int errorCode, Exception e) {

                    }
                });
    }

    /**
     * Passes the sensitive-word list through without a check; errors leave call uninvoked.
     */
    public void getSensitiveWordsList(LiveFun.Fun1<List<SensitiveWords>> call) {

        Get.impl(LiveHttpUrl.getSensitiveWordsList)
                .enqueue(new HttpCallback<ListResp<SensitiveWords>>() {
                    @Override
                    public void onResponse(ListResp<SensitiveWords> resp) {

                        if (!isViewAttached()) return;

                        call.apply(resp.getResult());
                    }

                    @Override
                    public void onError(int errorCode, Exception e) {

                    }
                });
    }

    /**
     * Posts the user id and content with an empty onError and gives the caller no callback.
     */
    public void addSensitiveWords(String userId, String content) {
        PostParams.impl(LiveHttpUrl.addSensitiveWords)
                .request(ReqParams.get()
                        .add("userId", userId)
                        .add("content", content)
                        .build())
                .enqueue(new HttpCallback<Resp>() {
                    @Override
                    public void onError(int errorCode, Exception e) {

                    }
                });
    }
}
