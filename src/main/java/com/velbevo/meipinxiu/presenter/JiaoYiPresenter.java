/*
 * Pages through messages of one type for an ArrayView. After each page arrives, it posts a
 * BaseNoticeBean of type 16 on the default EventBus.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.meipinxiu.beans.BaseNoticeBean;
import com.velbevo.meipinxiu.beans.JiaoYiBean;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class JiaoYiPresenter extends ListPresenter<ArrayView<JiaoYiBean>> {
    /**
     * Sent as "type" with every page; it is 0 until setType is called.
     */
    private int type = 0;
    public void setType(int type) {
        this.type = type;
    }
    @Override
    public void getList(int page, int count) {
        HashMap map = new HashMap();
        map.put("pageNo", page);
        map.put("pageSize", count);
        map.put("type", type);
        new SubscriberRes<ArrayList<JiaoYiBean>>(Net.getService().getMessageList(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<JiaoYiBean> bean) {
                // The notice is posted after addNews and once per loaded page, so subscribers for
                // type 16 are told after the view has received the items.
                view.addNews(bean);
                BaseNoticeBean baseNoticeBean = new BaseNoticeBean();
                baseNoticeBean.type = 16;
                EventBus.getDefault().post(baseNoticeBean);
            }

            @Override
            public void completeDialog() {

            }
        };

    }
}
