/*
 * Builds GET requests whose OkRequest params are appended to the url. It runs them either
 * synchronously through execute/executeObject or asynchronously through enqueue with a
 * DefaultCallback. The url check and request interceptor run before loading is shown. A null
 * synchronous response is retried by calling execute again, while async retries go through
 * DefaultCallback. PostJson and its subclasses reuse these execution methods and change only how
 * the Request is built.
 */
package androidx.okhttp.impl;

import android.text.TextUtils;

import androidx.okhttp.core.OkHttpFactory;
import androidx.okhttp.core.inner.OkHttpBuilder;
import androidx.okhttp.core.inner.OkHttpConfig;
import androidx.okhttp.core.inner.OkRequest;
import androidx.okhttp.core.inner.Params;
import androidx.okhttp.core.task.OkResponseStringTask;
import androidx.okhttp.core.utils.OkHttpUtil;

import java.util.concurrent.Executors;

import okhttp3.CacheControl;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class Get extends DefaultOkHttpBuilder {
    /**
     * 当前重复请求次数
     */
    private int currentRetryCount;

    public static OkHttpBuilder impl(String url) {
        return new Get().url(url);
    }

    @Override
    public Request getRequest(OkRequest request) {
        String url = this.url;
        if (request != null) {
            // Params are validated and appended to the url; with no OkRequest the url is used
            // unchanged.
            Params[] params = OkHttpUtil.map2Params(request.params);//get请求参数拼接
            String appendParams = OkHttpUtil.appendParams(OkHttpUtil.validateParam(params));
            url = url + appendParams;
        }
        log("===拼接url:" + url);
        // The tag defaults to the url without params, and FORCE_NETWORK bypasses the response
        // cache.
        return getBuilder(request)
                .get()
                .url(url)
                .tag(tag == null ? url() : tag)
                .cacheControl(CacheControl.FORCE_NETWORK)
                .build();
    }


    @Override
    public Response execute() throws Exception {
        if (!checkUrl()) {
            return null;
        }
        if (!isInnerRequestIntercept()) {
            return null;
        }
        this.showLoading();
        Response response = getTask(getRequest(request));

        // The counter is a field that is never reset, so with a retry count of 2 one builder makes
        // at most three attempts over its lifetime; each retry repeats the url and interceptor
        // checks.
        if (response == null) {
            if (currentRetryCount < OkHttpConfig.getInstance().getRetryCount()) {
                currentRetryCount++;
                log("===同步尝试重连请求：" + currentRetryCount);
                return execute();
            }
        }
        return response;
    }

    @Override
    public Object executeObject() {
        // The interceptor is consulted here and again inside execute.
        if (!isInnerRequestIntercept()) {
            return null;
        }
        try {
            Response response = execute();
            if (response == null) return null;
            // The body is read on a separate task and get() waits for it, so this method blocks
            // the caller.
            String result = new OkResponseStringTask().executeOnExecutor(Executors.newCachedThreadPool(), response).get();
            boolean success = response.isSuccessful();
            log("##success:" + success + ",code:" + response.code() + ",解析前数据:" + result);
            if (!success || TextUtils.isEmpty(result)) {
                return null;
            }

            // Without a class in the OkRequest, or with String, the raw text is returned;
            // otherwise Gson parses it into that class.
            if (request != null && request.cls != null && request.cls != String.class) {
                return OkHttpUtil.GSON.fromJson(result, request.cls);
            }

            return result;
        } catch (Exception e) {
            // Any failure, including a parse error, ends with null rather than an exception.
            log("###同步请求出错:" + e.getMessage());
        }
        return null;
    }


    @Override
    public void enqueue(Callback callback) {
        // Stored first so tryAsyncRequestAgain can re-send with this callback.
        super.enqueue(callback);
        if (!checkUrl()) {
            // Only a DefaultCallback hears about a bad url; a plain Callback gets nothing.
            if (callback instanceof DefaultCallback) {
                DefaultCallback c = (DefaultCallback) callback;
                c.sendFailedCall(c, -1, new NullPointerException("url can not be null!"));
            }
            return;
        }

        if (!isInnerRequestIntercept()) {
            log("内部拦截请求====");
            // An intercepted request ends silently, without calling the callback.
            return;
        }
        this.showLoading();
        if (callback instanceof DefaultCallback) {
            DefaultCallback c = ((DefaultCallback) callback);
            c.setStartTime(System.currentTimeMillis());
            // Must happen before the call is enqueued, because DefaultCallback drops responses
            // while it has no builder.
            c.setBuilder(this);
        }
        OkHttpFactory.getInstance().client().newCall(getRequest(request)).enqueue(callback);
    }
}
