/*
 * Sends a Retrofit call as soon as it is constructed and routes the reply by the code field of the
 * BaseEntityRes envelope. Subclasses get the result through onSuccess and the whole envelope
 * through onDataSuccess. completeDialog is called on most outcomes that are not a success.
 */
package com.velbevo.meipinxiu.network;

import android.content.Intent;

import com.velbevo.core.ActivityManager;
import com.velbevo.core.utils.Logger;
import com.velbevo.meipinxiu.activity.LoginActivity;
import com.velbevo.meipinxiu.base.BaseApp;
import com.velbevo.meipinxiu.beans.BaseNoticeBean;
import com.velbevo.meipinxiu.utils.ActivityUtil;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.utils.UserUtil;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class SubscriberRes<T> {

    //记录条数
    protected int recordCount = 0;

    public SubscriberRes(Call<BaseEntityRes<T>> call) {

        call.enqueue(new Callback<BaseEntityRes<T>>() {
            @Override
            public void onResponse(Call<BaseEntityRes<T>> call, Response<BaseEntityRes<T>> response) {
                if (response.body() != null) {
                    // Code 200: recordCount is set first so that onSuccess can read it. Then
                    // onSuccess gets the result and onDataSuccess gets the envelope.
                    if (response.body().code == 200) {
                        recordCount = response.body().recordCount;
                        onSuccess(response.body().result);
                        onDataSuccess(response.body());
                    } else if (response.body().code == 408) {
                        // Code 408 posts a notice of type 18 carrying the server message on the
                        // EventBus, then calls completeDialog.
                        BaseNoticeBean baseNoticeBean = new BaseNoticeBean();
                        baseNoticeBean.type = 18;
                        baseNoticeBean.content = response.body().message;
                        EventBus.getDefault().post(baseNoticeBean);
                        completeDialog();
                    } else if (response.body().code == 409) {
                        // Code 409 clears the user data, closes all activities and starts
                        // LoginActivity from the application context, which is why NEW_TASK is
                        // set. completeDialog is not called.
                        UserUtil.cleanInfo();
                        ActivityUtil.finishActivitys();
                        ActivityManager.getAppInstance().finishAllActivity();
                        Intent intent = new Intent(BaseApp.getInstance(), LoginActivity.class).putExtra("type", "other");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        BaseApp.getInstance().startActivity(intent);
                    } else if (response.body().code == 403) {

                        // Code 403 calls completeDialog without a toast; any other code shows the
                        // server message first.
                        completeDialog();
                    } else {
                        ToolsUtils.toast(response.body().message);
                        completeDialog();
                    }
                } else {
                    // With no body, completeDialog runs only when the HTTP status is not 200, so a
                    // 200 with an empty body triggers no callback.
                    if (response.code() != 200 ) {
                        completeDialog();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseEntityRes<T>> call, Throwable t) {
                Logger.e("TAG",t.getMessage());
                // A transport failure calls completeDialog and then shows a generic network toast.
                completeDialog();
                ToolsUtils.toast(BaseApp.getContext(), "服务器繁忙，请查看网络连接，稍后再试");
            }
        });
    }

    public abstract void onSuccess(T bean);

    public abstract void completeDialog();

    /**
     * Optional hook, empty by default.
     */
    public void onDataSuccess(BaseEntityRes<T> dataResult) {

    }
}
