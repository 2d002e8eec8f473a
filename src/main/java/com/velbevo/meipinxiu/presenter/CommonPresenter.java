/*
 * Wraps shared, business-neutral server calls for any presenter whose view extends BaseView. Each
 * method builds request parameters, hands the Net service call to an anonymous SubscriberRes, and
 * reports the result through a Function callback. SubscriberRes gets two hooks: onSuccess receives
 * the parsed response, and completeDialog is the other path. Most handlers first check
 * isViewAttached so nothing touches a detached view. Methods that show the small loading dialog
 * dismiss it in both hooks, and some responses are stored through UserUtil or pushed into IMCenter
 * before the callback runs.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.core.bean.AddressBean;
import com.velbevo.core.bean.LiveRoomInfoBean;
import com.velbevo.core.common.BaseView;
import com.velbevo.core.common.Function;
import com.velbevo.core.http.HttpStatic;
import com.velbevo.meipinxiu.beans.AdBennerBean;
import com.velbevo.meipinxiu.beans.CouponDetail;
import com.velbevo.meipinxiu.beans.NewComerCouponBean;
import com.velbevo.meipinxiu.beans.NoticeBean;
import com.velbevo.meipinxiu.beans.PlatformUrl;
import com.velbevo.meipinxiu.beans.ShopBean;
import com.velbevo.meipinxiu.beans.UserAgreement;
import com.velbevo.meipinxiu.beans.VersionBean;
import com.velbevo.meipinxiu.beans.flashsale.FlashSaleBean;
import com.velbevo.meipinxiu.beans.lottery.LotteryOrderDetail;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.ReqParams;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.presenter.impl.ConfigPresenter;
import com.velbevo.meipinxiu.utils.UserUtil;

import io.ylim.kit.IMCenter;
import io.ylim.kit.bean.ChatConfigBean;

import java.util.HashMap;

/**
 * 公共接口型封装，和业务无关
 * @param <V>
 */
public class CommonPresenter<V extends BaseView> extends ConfigPresenter<V> {

    /**
     * Fetches a lottery order by its id. The callback may be null. The small loading dialog is
     * only dismissed here, not shown.
     */
    public void getLotteryOrderDetail(String orderId, Function.Fun1<LotteryOrderDetail> call) {
        new SubscriberRes<LotteryOrderDetail>(Net.getService().lotteryOrderDetail(ReqParams.get()
                .val("orderId", orderId)
                .create())) {
            @Override
            public void onSuccess(LotteryOrderDetail res) {
                // Returning early when the view is gone also skips the callback, so a detached
                // screen never receives the order.
                if (!isViewAttached()) {
                    return;
                }
                view.dismissSmallDialogLoading();
                if (call != null) {
                    call.apply(res);
                }
            }

            @Override
            public void completeDialog() {
                if (!isViewAttached()) {
                    return;
                }
                view.dismissSmallDialogLoading();
            }
        };
    }

    /**
     * Sends an empty parameter map and hands the default shipping address to the callback.
     */
    public void getDefaultAddress(Function.Fun1<AddressBean> call) {
        new SubscriberRes<AddressBean>(Net.getService()
                .getDefaultShippingAddressList(new HashMap<>())) {


            @Override
            public void onSuccess(AddressBean res) {
                if (!isViewAttached()) {
                    return;
                }

                if (call != null) {
                    call.apply(res);
                }
            }

            @Override
            public void completeDialog() {
                if (!isViewAttached()) {
                    return;
                }
                // Callers get null through this hook, so a callback must treat null as no default
                // address.
                if (call != null) {
                    call.apply(null);
                }
            }
        };
    }

    /**
     * Shows the small loading dialog before the request and always answers with a String. call is
     * used without a null check, so it must be non-null.
     */
    public void getPlatformUrl(Function.Fun1<String> call) {
        view.smallDialogLoading();
        new SubscriberRes<PlatformUrl>(Net.getService().getPlatformUrl(new HashMap<>())) {
            @Override
            public void onSuccess(PlatformUrl res) {
                if (!isViewAttached()) {
                    return;
                }
                view.dismissSmallDialogLoading();
                // A null response becomes an empty string, so callers only need to test for empty,
                // never for null.
                if (res != null) {
                    call.apply(res.platformUrl);
                } else {
                    call.apply("");
                }
            }

            @Override
            public void completeDialog() {
                if (!isViewAttached()) {
                    return;
                }
                view.dismissSmallDialogLoading();
                call.apply("");
            }
        };
    }

    /**
     * Loads a shop by shopId, passing the map through HttpUtils.getMap before the request.
     */
    public void getShopInfo(String id, Function.Fun1<ShopBean> call) {
        view.smallDialogLoading();
        HashMap map = new HashMap<>();
        map.put("shopId", id);
        new SubscriberRes<ShopBean>(Net.getService().getShopInfo(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ShopBean bean) {
                if (!isViewAttached()) {
                    return;
                }
                view.dismissSmallDialogLoading();
                // A null bean is dropped silently, so the callback only ever sees a real ShopBean.
                if (call != null && bean != null) {
                    call.apply(bean);
                }
            }

            @Override
            public void completeDialog() {
                // Unlike onSuccess, this hook dismisses the dialog without checking
                // isViewAttached.
                view.dismissSmallDialogLoading();
            }
        };
    }

    /**
     * 各类规则接口
     */
    public void getRule(int type, Function.Fun1<String> call) {
        // The integer type is sent as is. The rule text goes straight to call, which must be
        // non-null because it is never checked.
        HashMap map = new HashMap<>();
        map.put("type", type);
        new SubscriberRes<String>(Net.getService().getPrecinctRules(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(String bean) {
                call.apply(bean);
            }

            @Override
            public void completeDialog() {
            }
        };
    }

    public void getCouponDetail(String couponId, Function.Fun1<CouponDetail> call) {
        HashMap map = new HashMap<>();
        // The coupon id goes out under the key id. The callback receives the bean even when it is
        // null.
        map.put("id", couponId);
        new SubscriberRes<CouponDetail>(Net.getService().getCouponDetail(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(CouponDetail bean) {
                if (call != null) {
                    call.apply(bean);
                }
            }

            @Override
            public void completeDialog() {
            }
        };
    }

    /**
     * 领取优惠券接口
     */
    public void personageUserCoupon(String id, Function.Fun1<CouponDetail> call) {
        HashMap map = new HashMap<>();
        map.put("id", id);
        // The map is passed directly, not wrapped by HttpUtils.getMap as in getCouponDetail.
        new SubscriberRes<CouponDetail>(Net.getService().personageUserCoupon(map)) {
            @Override
            public void onSuccess(CouponDetail bean) {
                if (call != null) {
                    call.apply(bean);
                }

            }

            @Override
            public void completeDialog() {
            }

        };
    }

    /**
     * 获取新人有礼弹框接口
     */
    public void getYlPopApi(Function.Fun1<NewComerCouponBean> call) {
        // Requests the newcomer gift popup data. call must be non-null because both hooks invoke
        // it without a check.
        new SubscriberRes<NewComerCouponBean>(Net.getService().getYlPopApi(new HashMap<>())) {

            @Override
            public void onSuccess(NewComerCouponBean res) {
                if (!isViewAttached()) {
                    return;
                }
                call.apply(res);
            }

            @Override
            public void completeDialog() {
                if (!isViewAttached()) {
                    return;
                }
                // A null here tells the caller there is no popup data.
                call.apply(null);
            }
        };
    }

    /**
     * 获取秒杀商品列表
     */
    public void getFlashKillingList(boolean load, int pageNo, int pageSize, Function.Fun1<FlashSaleBean> call) {
        // The load flag pairs showing and dismissing the dialog. With load false, neither happens
        // in any hook.
        if (load) {
            view.smallDialogLoading();
        }
        new SubscriberRes<FlashSaleBean>(Net.getService().getFlashKillingList(ReqParams.get().val("pageNo", pageNo)
                .val("pageSize", pageSize)
                .create())) {

            @Override
            public void onSuccess(FlashSaleBean res) {
                if (!isViewAttached()) {
                    return;
                }
                if (load) {
                    view.dismissSmallDialogLoading();
                }
                call.apply(res);
            }

            @Override
            public void completeDialog() {
                if (!isViewAttached()) {
                    return;
                }
                if (load) {
                    view.dismissSmallDialogLoading();
                }
                // The callback gets null through this hook, so list code must handle a missing
                // page.
                call.apply(null);
            }
        };
    }

    /**
     * 获取首页数据
     */
    public void homeData(Function.Fun1<AdBennerBean> call) {
        new SubscriberRes<AdBennerBean>(Net.getService().homeDatas(new HashMap<>())) {
            @Override
            public void onSuccess(final AdBennerBean bean) {
                if (!isViewAttached()) {
                    return;
                }

                // The response is stored through UserUtil before the null check, so a null bean is
                // stored too. The callback only fires for a non-null bean.
                UserUtil.putAdBenner(bean);
                if (call != null && bean != null) {
                    call.apply(bean);
                }
            }

            @Override
            public void completeDialog() {
            }
        };
    }


    public void getUserInfo(Function.Fun call) {
        // getUser is inherited from ConfigPresenter. The fetched bean is saved with
        // UserUtil.putUser before the optional call runs, so the callback can read the stored
        // user.
        getUser(bean -> {
            UserUtil.putUser(bean);
            if (call != null) {
                call.apply();
            }
        });
    }


    /**
     * 获取通知设置，并同步新消息提示音
     */
    public void getNotice(Function.Fun1<NoticeBean> call) {
        new SubscriberRes<NoticeBean>(Net.getService().getNotice(new HashMap<>())) {
            @Override
            public void onSuccess(NoticeBean res) {
                ChatConfigBean chatConfig = IMCenter.getChatConfig();
                // A sound setting of 0 maps to new-message sound 2, and any other value maps to 1.
                // The config read from IMCenter is written back so the chat kit picks up the
                // change.
                if (res.getSound() == 0) {
                    chatConfig.setNewMsgSound(2);
                } else {
                    chatConfig.setNewMsgSound(1);
                }
                IMCenter.setChatConfig(chatConfig);
                if (call != null) {
                    call.apply(res);
                }
            }

            @Override
            public void completeDialog() {
            }
        };
    }

    /**
     * 版本更新
     */
    public void versionUpdate(Function.Fun1<VersionBean> call) {
        new SubscriberRes<VersionBean>(Net.getService().getAppLife(new HashMap<>())) {
            @Override
            public void onSuccess(VersionBean bean) {
                if (!isViewAttached()) {
                    return;
                }

                // Both the bean and the callback must be non-null for the callback to run.
                if (bean != null && call != null) {
                    call.apply(bean);
                }
            }

            @Override
            public void completeDialog() {
            }
        };
    }

    public void getLiveRoomData(String roomId, Function.Fun1<LiveRoomInfoBean> success) {
        // Delegates entirely to HttpStatic, which receives the room id and the success callback
        // unchanged.
        HttpStatic.getLiveRoomData(roomId, success);
    }

    /**
     * 获取用户协议和平台服务规则地址
     */
    public void getUserAgreement(Function.Fun1<UserAgreement> success) {
        // Sends an empty parameter set built by ReqParams. The result reaches the callback even
        // when null; only a null callback is skipped.
        new SubscriberRes<UserAgreement>(Net.getService().getUserAgreement(ReqParams.get().create())) {
            @Override
            public void onSuccess(UserAgreement res) {
                if (success != null) {
                    success.apply(res);
                }

            }

            @Override
            public void completeDialog() {
            }
        };
    }
}
