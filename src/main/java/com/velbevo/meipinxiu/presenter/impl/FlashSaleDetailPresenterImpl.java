/*
 * Supports a flash-sale product detail view. It loads the detail either by goods id plus
 * flash-sale id or by goods id alone, a short review preview and a paged recommendation list, and
 * it handles add-to-cart and favouriting. Each method builds a parameter map, hands the service
 * call to an anonymous SubscriberRes and answers through view callbacks, toasts or an EventBus
 * post. Both detail loaders show the small loading dialog before the request and dismiss it in
 * onSuccess and in completeDialog.
 */
package com.velbevo.meipinxiu.presenter.impl;

import com.velbevo.core.http.Const;
import com.velbevo.meipinxiu.base.BaseApp;
import com.velbevo.meipinxiu.beans.BaseNoticeBean;
import com.velbevo.meipinxiu.beans.CollectBean;
import com.velbevo.meipinxiu.beans.PingJiaBean;
import com.velbevo.meipinxiu.beans.flashsale.FlashSaleDetailBean;
import com.velbevo.meipinxiu.contract.FlashSaleDetailContract;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.Null;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.utils.ACache;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FlashSaleDetailPresenterImpl extends FlashSaleDetailContract.FlashSaleDetailPresenter {

    /**
     * Page size for the review preview: goodsReviewList asks for page 1 with this many entries, so
     * at most 2 reviews are requested.
     */
    private static final int COMMENT_NUMBER = 2;

    @Override
    public void getFlashSaleGoodDetail(String goodId, String secKillId) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("goodsId", goodId);
        hashMap.put("seckillId", secKillId);
        // The cached lat and lng values are put into the map as stored objects, and the map goes
        // to getFlashGoodDetail directly, without HttpUtils.getMap.
        hashMap.put("lat", ACache.get(BaseApp.getInstance()).getAsObject("lat"));
        hashMap.put("lng", ACache.get(BaseApp.getInstance()).getAsObject("lng"));
        hashMap.put("token", UserUtil.getToken());

        // This runs before the request and is not guarded by isViewAttached, so the view must be
        // present when the method is called.
        view.smallDialogLoading();

        new SubscriberRes<FlashSaleDetailBean>(Net.getService().getFlashGoodDetail(hashMap)) {
            @Override
            public void onSuccess(FlashSaleDetailBean bean) {
                // A result may arrive after the view detaches; the guard then skips both the
                // dialog dismissal and the delivery.
                if (!isViewAttached()) {
                    return;
                }
                view.dismissSmallDialogLoading();
                view.onFlashSaleDetail(bean);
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

    @Override
    public void goodsDetailAsFlashSale(String goodId) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // Unlike getFlashSaleGoodDetail, the product is keyed by id and no seckillId is sent; the
        // result goes to the same onFlashSaleDetail callback.
        hashMap.put("id", goodId);
        hashMap.put("lat", ACache.get(BaseApp.getInstance()).getAsObject("lat"));
        hashMap.put("lng", ACache.get(BaseApp.getInstance()).getAsObject("lng"));
        hashMap.put("token", UserUtil.getToken());

        view.smallDialogLoading();

        new SubscriberRes<FlashSaleDetailBean>(Net.getService().goodsDetailAsFlashSale(hashMap)) {
            @Override
            public void onSuccess(FlashSaleDetailBean bean) {
                if (!isViewAttached()) {
                    return;
                }
                view.dismissSmallDialogLoading();
                view.onFlashSaleDetail(bean);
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

    @Override
    public void goodsReviewList(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", id);
        map.put("pageNo", 1);
        map.put("pageSize", COMMENT_NUMBER);
        // The request is fixed: first page, COMMENT_NUMBER entries, type 0 and the token, wrapped
        // by HttpUtils.getMap.
        map.put("type", 0);
        map.put("token", UserUtil.getToken());
        new SubscriberRes<PingJiaBean>(Net.getService().goodsReviewList(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(PingJiaBean bean) {
                if (!isViewAttached()) {
                    return;
                }
                view.onComment(bean);
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    @Override
    public void recommendGood(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", page);
        map.put("pageSize", Const.PAGE_SIZE);
        // The cache is read through view.getContext() rather than BaseApp, so the view must be
        // present when this is called.
        map.put("lat", ACache.get(view.getContext()).getAsObject("lat"));
        map.put("lng", ACache.get(view.getContext()).getAsObject("lng"));
        map.put("token", UserUtil.getToken());
        new SubscriberRes<ArrayList<CollectBean>>(Net.getService().recommandGoodsList(map)) {
            @Override
            public void onSuccess(ArrayList<CollectBean> bean) {
                if (!isViewAttached()) {
                    return;
                }
                // The requested page is passed back along with the list, which goes through
                // Null.compatNullArrayList first.
                view.onRecommendList(page, Null.compatNullArrayList(bean));
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    @Override
    public void addCar(String goodsId, int number, String specId) {
        Map<String, Object> map = new HashMap<>();
        map.put("goodId", goodsId);
        map.put("number", number);
        map.put("specId", specId);
        // Parameters are wrapped by HttpUtils.getMap here, while collectGoods sends its map as is.
        new SubscriberRes<String>(Net.getService().addCar(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(String bean) {
                // A BaseNoticeBean with type 8 is posted on the default EventBus for any
                // subscribers, then a toast is shown; the view itself is not called.
                BaseNoticeBean bean1 = new BaseNoticeBean();
                bean1.type = 8;
                EventBus.getDefault().post(bean1);
                ToolsUtils.toast("已加入购物车");
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    @Override
    public void collectGoods(String id, int flag) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("flag", flag);
        new SubscriberRes<String>(Net.getService().collectGoods(map)) {
            @Override
            public void onSuccess(String bean) {
                // A flag of 0 shows the collected toast and any other value shows the cancelled
                // toast; nothing is sent to the view.
                if (flag == 0) {
                    ToolsUtils.toast("收藏成功");
                } else {
                    ToolsUtils.toast("取消收藏");
                }
            }

            @Override
            public void completeDialog() {
            }
        };
    }
}
