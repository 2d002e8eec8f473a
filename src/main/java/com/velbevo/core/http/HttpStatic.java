/*
 * Fetches live room details by id and hands the result to a callback.
 */
package com.velbevo.core.http;

import androidx.okhttp.impl.Get;

import com.velbevo.core.bean.LiveRoomInfoBean;
import com.velbevo.core.common.Function;
import com.velbevo.core.model.ObjResp;
import com.velbevo.core.model.ReqParams;

public class HttpStatic {

    public static void getLiveRoomData(String id, Function.Fun1<LiveRoomInfoBean> success){
        Get.impl(LiveHttpUrl.getLiveRoomInfo)
                .request(ReqParams.get()
                        .add("id", id)
                        .build())
                .enqueue(new HttpCallback<ObjResp<LiveRoomInfoBean>>() {

                    @Override
                    public void onError(int requestCode, Exception error) {

                    }

                    @Override
                    public void onResponse(ObjResp<LiveRoomInfoBean> body) {
                        // The callback runs only when check(false) passes and a result is present;
                        // a failed check, an empty result or a network error calls nothing, so
                        // callers get no failure signal.
                        if (body.check(false)&&body.getResult()!=null){
                            success.apply(body.getResult());
                        }
                    }
                });
    }

}
