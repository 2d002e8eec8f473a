/*
 * Static shortcuts for goods pages. They open the goods detail screen, load live-stream goods
 * details through PostParams, and load the first comments through the Retrofit service with
 * SubscriberRes.
 */
package com.velbevo.meipinxiu.network;

import android.content.Context;

import androidx.okhttp.impl.PostParams;

import com.velbevo.core.http.HttpCallback;
import com.velbevo.core.http.LiveHttpUrl;
import com.velbevo.core.model.ObjResp;
import com.velbevo.meipinxiu.beans.DetailsBean;
import com.velbevo.meipinxiu.beans.PingJiaBean;
import com.velbevo.meipinxiu.helper.JumpHelper;
import com.velbevo.meipinxiu.utils.UserUtil;

import io.velbevo.livecommon.listener.LiveFun;

import java.util.HashMap;

public class HttpStatic {

    public static void jumpDetail(Context activity, String goodsId) {
        JumpHelper.toGoodsDetails(activity, goodsId);
    }

    /**
     * addressId is sent empty. error runs on a transport error and also when the reply has no
     * result. Neither callback is null-checked, so both must be given.
     */
    public static void getLiveGoodsDetail(String goodsId, String liveId, LiveFun.Fun1<DetailsBean> success, LiveFun.Fun error) {
        PostParams.impl(LiveHttpUrl.liveGoodsDetail).request(
                com.velbevo.core.model.ReqParams.get()
                        .add("goodsId", goodsId)
                        .add("liveId", liveId)
                        .add("addressId", "")
                        .build()
        ).enqueue(new HttpCallback<ObjResp<DetailsBean>>() {
            @Override
            public void onError(int errorNo, Exception e) {
                error.apply();
            }

            @Override
            public void onResponse(ObjResp<DetailsBean> data) {
                if (null != data.getResult()) {
                    success.apply(data.getResult());
                } else {
                    error.apply();
                }
            }
        });
    }

    /**
     * Fetches page 1 with 2 reviews, type 0 and the current token. success fires only for code
     * 200. All other outcomes get only SubscriberRes's own handling, because completeDialog is
     * empty here.
     */
    public static void getLiveGoodsComment(String goodsId, LiveFun.Fun1<PingJiaBean> success) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("pageNo", 1);
        map.put("pageSize", 2);
        map.put("type", 0);
        map.put("token", UserUtil.getToken());
        new SubscriberRes<PingJiaBean>(Net.getService().goodsReviewList(map)) {
            @Override
            public void onSuccess(PingJiaBean bean) {
                success.apply(bean);
            }

            @Override
            public void completeDialog() {

            }
        };
    }

}
