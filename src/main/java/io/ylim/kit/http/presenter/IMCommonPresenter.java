package io.ylim.kit.http.presenter;

import androidx.okhttp.impl.Get;
import androidx.okhttp.impl.PostParams;

import com.velbevo.core.common.CoreBaseView;
import com.velbevo.core.common.Function;
import com.velbevo.core.http.BaseHttpUrl;
import com.velbevo.core.http.CorePresenter;
import com.velbevo.core.http.HttpCallback;
import com.velbevo.core.model.ObjResp;
import com.velbevo.core.model.ReqParams;
import com.velbevo.core.model.Resp;

import io.ylim.kit.IMCenter;
import io.ylim.kit.bean.ReadCountBean;
import io.ylim.lib.listener.IMFunction;

public class IMCommonPresenter<V extends CoreBaseView> extends CorePresenter<V> {

    /**
     * 在线上线接口
     *
     * @param call
     */
    public void onLine(Function.Fun call) {
        PostParams.impl(BaseHttpUrl.OnLine).enqueue(new HttpCallback<Resp>() {
            @Override
            public void onError(int code, Exception e) {

            }

            @Override
            public void onResponse(Resp resp) {
                IMCenter.setOnLineState(true);
                call.apply();
            }
        });
    }

    /**
     * 在线下线接口
     *
     * @param call
     */
    public void offLine(Function.Fun call) {
        PostParams.impl(BaseHttpUrl.OffLine).enqueue(new HttpCallback<Resp>() {
            @Override
            public void onError(int code, Exception e) {

            }

            @Override
            public void onResponse(Resp resp) {
                IMCenter.setOnLineState(false);
                call.apply();
            }
        });
    }

    /**
     * 获取未读消息总数
     *
     * @param call
     */
    public void getTotalUnReadCount(IMFunction.Fun1<Integer> call) {
        Get.impl(BaseHttpUrl.totalUnReadCount).enqueue(new HttpCallback<ObjResp<ReadCountBean>>() {
            @Override
            public void onError(int code, Exception e) {

            }

            @Override
            public void onResponse(ObjResp<ReadCountBean> resp) {
                if (resp.success(false) && resp.getResult() != null) {
                    call.apply(resp.getResult().number);
                }
            }
        });
    }

    /**
     * 清空所有未读消息
     *
     * @param success
     */
    public void clearAllUnRead(Function.Fun success) {
        Get.impl(BaseHttpUrl.clearAllUnRead).enqueue(new HttpCallback<Resp>() {
            @Override
            public void onError(int code, Exception e) {

            }

            @Override
            public void onResponse(Resp resp) {
                if (!isViewAttached()) {
                    return;
                }
                if (resp.success(false)) {
                    success.apply();
                }
            }
        });
    }

    /**
     * 删除会话
     *
     * @param id
     * @param call
     */
    public void deleteSession(String id, Function.Fun call) {
        PostParams.impl(BaseHttpUrl.DeleteSession).request(ReqParams.get().add("id", id).build()).enqueue(new HttpCallback<Resp>() {
            @Override
            public void onError(int code, Exception e) {

            }

            @Override
            public void onResponse(Resp resp) {
                if (!isViewAttached()) {
                    return;
                }
                if (resp.success(false)) {
                    call.apply();
                }
            }
        });
    }

    public void topSession(String sessionId, Function.Fun call) {
        PostParams.impl(BaseHttpUrl.TopSession).request(ReqParams.get().add("id", sessionId).build()).enqueue(new HttpCallback<Resp>() {
            @Override
            public void onError(int code, Exception e) {

            }

            @Override
            public void onResponse(Resp resp) {
                if (!isViewAttached()) {
                    return;
                }
                if (resp.success(false)) {
                    call.apply();
                }
            }
        });
    }

    public void cancelTopSession(String sessionId, Function.Fun call) {
        PostParams.impl(BaseHttpUrl.CancelTopSession).request(ReqParams.get().add("id", sessionId).build()).enqueue(new HttpCallback<Resp>() {
            @Override
            public void onError(int code, Exception e) {

            }

            @Override
            public void onResponse(Resp resp) {
                if (!isViewAttached()) {
                    return;
                }
                if (resp.success(false)) {
                    call.apply();
                }
            }
        });
    }
}
