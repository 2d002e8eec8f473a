/*
 * Base for the paging presenters. Subclasses implement getList for their own endpoint.
 * getLiveData, shared by all of them, loads recommended goods into the LiveDataHelper singleton
 * rather than into the view.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.meipinxiu.beans.CollectBean;
import com.velbevo.meipinxiu.beans.RecommendGoodLiveData;
import com.velbevo.meipinxiu.helper.LiveDataHelper;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.utils.ACache;
import com.velbevo.meipinxiu.utils.UserUtil;
import com.velbevo.meipinxiu.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class ListPresenter<V extends ArrayView> extends CommonPresenter<V> {

    /**
     * 分页
     *
     * @param page  当前页
     * @param count 数量
     */
    public abstract void getList(int page, int count);

    /**
     * 获取推荐商品列表
     *
     * @param page 当前页
     */
    public void getLiveData(int page) {
        HashMap map = new HashMap();
        map.put("pageNo", page);
        map.put("pageSize", LiveDataHelper.getInstance().getRecommendCount());
        // view.getContext() is read before the request, so getLiveData needs an attached view when
        // it is called; the cached "lat" and "lng" objects go into the map as stored.
        map.put("lat", ACache.get(view.getContext()).getAsObject("lat"));
        map.put("lng", ACache.get(view.getContext()).getAsObject("lng"));
        map.put("token", UserUtil.getToken());
        new SubscriberRes<ArrayList<CollectBean>>(Net.getService().recommandGoodsList(map)) {
            @Override
            public void onSuccess(ArrayList<CollectBean> bean) {
                // The view may detach while the request is in flight, and the result is then
                // dropped. LiveData.setValue must run on the main thread. The page's value is
                // published before addRecommendList adds its items to the helper's list.
                if (!isViewAttached()) return;
                LiveDataHelper.getInstance().getRecommendLive().setValue(new RecommendGoodLiveData(page, bean));
                LiveDataHelper.getInstance().addRecommendList(bean);
            }

            @Override
            public void completeDialog() {

            }
        };
    }

}
