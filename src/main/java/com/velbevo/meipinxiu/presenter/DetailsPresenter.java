/*
 * Backs a goods detail screen. It pages recommended goods into an ArrayView of CollectBean,
 * toggles a favourite, records a browse footprint and adds goods to the cart. Each method builds a
 * HashMap, starts a SubscriberRes on the Net service and reacts only in onSuccess, through the
 * view, a toast or an EventBus post.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.meipinxiu.beans.BaseNoticeBean;
import com.velbevo.meipinxiu.beans.CollectBean;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.utils.ACache;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.utils.UserUtil;
import com.velbevo.meipinxiu.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class DetailsPresenter extends ListPresenter<ArrayView<CollectBean>> {
    @Override
    public void getList(int page, int size) {

        HashMap map = new HashMap<>();
        map.put("pageNo", page);
        map.put("pageSize", size);
        // Location is read from ACache under the keys lat and lng, and the token comes from
        // UserUtil. The map is passed as built, without HttpUtils.getMap.
        map.put("lat", ACache.get(view.getContext()).getAsObject("lat"));
        map.put("lng", ACache.get(view.getContext()).getAsObject("lng"));
        map.put("token", UserUtil.getToken());
        new SubscriberRes<ArrayList<CollectBean>>(Net.getService().recommandGoodsList(map)) {
            @Override
            public void onSuccess(ArrayList<CollectBean> bean) {
                view.addNews(bean);
            }

            @Override
            public void completeDialog() {
            }

        };
    }

    /**
     * 收藏
     */
    public void collectGoods(String id, int flag) {
        HashMap map = new HashMap<>();
        map.put("id", id);
        map.put("flag", flag);
        new SubscriberRes<String>(Net.getService().collectGoods(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(String bean2) {
                // Flag 0 shows the collected toast and any other value shows the cancelled toast,
                // so the flag passed in decides both the request and the message.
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

    /**
     * 商品详情添加足迹
     *
     * @param commodityId 商品id
     */
    public void addBrowse(String commodityId) {
        // The footprint is recorded without feedback: neither hook does anything with the result.
        HashMap map = new HashMap<>();
        map.put("commodityId", commodityId);
        new SubscriberRes<String>(Net.getService().addBrowse(HttpUtils.getMap(map))) {
            @Override
            public void completeDialog() {
            }

            @Override
            public void onSuccess(String bean) {

            }
        };
    }

    public void addCar(String id, int pos, String mSpecId) {
        HashMap map = new HashMap<>();
        map.put("goodId", id);
        // pos is sent as the item count under the key number, alongside the goods and spec ids.
        map.put("number", pos);
        map.put("specId", mSpecId);
        new SubscriberRes<String>(Net.getService().addCar(HttpUtils.getMap(map))) {

            @Override
            public void onSuccess(String bean) {
                BaseNoticeBean bean1 = new BaseNoticeBean();
                // After the cart add succeeds, a BaseNoticeBean with type 8 is posted on the
                // default EventBus so subscribers for that type can react.
                bean1.type = 8;
                EventBus.getDefault().post(bean1);
                ToolsUtils.toast("已加入购物车");
            }

            @Override
            public void completeDialog() {
            }

        };

    }
}
