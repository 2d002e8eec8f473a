/*
 * Lists group-buy goods page by page and lets the user collect or uncollect one. getList posts
 * paging through HttpUtils.getMap to groupGoodsList and feeds the list to addNews. collectGoods
 * posts the id and flag and then shows a toast.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.meipinxiu.beans.PinTuanBean;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class TuanProduceDetailsPresenter extends ListPresenter<ArrayView<PinTuanBean>> {


    public TuanProduceDetailsPresenter() {
    }

    @Override
    public void getList(int pageNo, int pageSize) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("pageNo", pageNo);
        hashMap.put("pageSize", pageSize);
        // No loader is shown here, so completeDialog is left empty.
        new SubscriberRes<ArrayList<PinTuanBean>>(Net.getService().groupGoodsList(HttpUtils.getMap(hashMap))) {
            @Override
            public void onSuccess(ArrayList<PinTuanBean> bean) {
                view.addNews(bean);
            }

            @Override
            public void completeDialog() {
            }
        };
    }

    /**
     * 商品收藏或取消收藏
     *
     * @param id   商品ID
     * @param flag 收藏，取消收藏 0：收藏 1：取消收藏
     */
    public void collectGoods(String id, int flag) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", id);
        hashMap.put("flag", flag);
        new SubscriberRes<String>(Net.getService().collectGoods(HttpUtils.getMap(hashMap))) {
            @Override
            public void onSuccess(String bean) {
                // The toast follows the flag the caller passed, not the server reply. A flag of 0
                // shows the collected message, and any other value, for example 1, shows the
                // cancelled one.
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
