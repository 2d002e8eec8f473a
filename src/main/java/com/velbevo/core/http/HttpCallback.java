/*
 * Base request callback that lets a global interceptor from HttpConfig consume Resp bodies before
 * subclasses see them in onResponse.
 */
package com.velbevo.core.http;

import androidx.okhttp.impl.DefaultCallback;

import com.velbevo.core.model.Resp;

public abstract class HttpCallback<T> extends DefaultCallback<T> {

    private boolean showToast;

    public HttpCallback() {
        showToast = true;
    }

    public HttpCallback(boolean showToast) {
        this.showToast = showToast;
    }

    @Override
    public void onSuccess(T body) {
        // Only Resp bodies are offered to the interceptor. When it returns true the response is
        // consumed and onResponse is not called; other body types go straight to onResponse.
        if (body instanceof Resp){
            if (HttpConfig.getInstance().getIntercept()!=null){
                if (HttpConfig.getInstance().getIntercept().onIntercept((Resp)body))
                    return;
            }
            onResponse(body);
        } else {
            onResponse(body);
        }
    }

    public void onCastData(T body) {

    }

    public void onResponse(T body) {

    }

}
