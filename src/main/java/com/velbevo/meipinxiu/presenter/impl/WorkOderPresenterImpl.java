/*
 * Submits a work order by POST with its details, image text, receiver and phone number, encrypting
 * the phone number with AESUtil before sending. A network error only shows its message. Any
 * response is toasted through ToastHttp and its outcome passed to the view as a boolean.
 */
package com.velbevo.meipinxiu.presenter.impl;

import androidx.okhttp.impl.PostParams;

import com.velbevo.core.http.HttpCallback;
import com.velbevo.core.http.ToastHttp;
import com.velbevo.core.model.ReqParams;
import com.velbevo.core.model.Resp;
import com.velbevo.core.utils.ToastUtil;
import com.velbevo.meipinxiu.contract.WorkOrderContract;
import com.velbevo.meipinxiu.network.HttpUrl;
import com.velbevo.meipinxiu.utils.aes.AESUtil;

public class WorkOderPresenterImpl extends WorkOrderContract.WorkOderPresenter {

    @Override
    public void submitOrder(String details, String imageText, String receiveId, String receiveName, String tel) {
        // Only tel is encrypted; the other fields are sent exactly as given.
        PostParams.impl(HttpUrl.submitWorkOrder).request(ReqParams.get()
                .add("details", details)
                .add("imageText", imageText)
                .add("receiveId", receiveId)
                .add("receiveName", receiveName)
                .add("tel", AESUtil.encrypt(tel))
                .build())
                .enqueue(new HttpCallback<Resp>() {
                    @Override
                    public void onError(int statusCode, Exception error) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // On network error the view is not told through onSubmitSuccess; only the
                        // toast appears.
                        ToastUtil.custom(error.getMessage());
                    }

                    @Override
                    public void onResponse(Resp data) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // onSubmitSuccess is called for every response, carrying the
                        // data.success(false) value, so the view must handle both true and false.
                        ToastHttp.show(data);
                        getView().onSubmitSuccess(data.success(false));
                    }
                });
    }
}
