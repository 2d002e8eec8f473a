/*
 * Holds the fluent request settings (url, OkRequest data, lifecycle, loading, tag, callback) that
 * subclasses turn into an OkHttp Request through getRequest. It supplies header copying, the
 * global request and response interceptor checks, url validation and a blocking synchronous runner
 * built on OkHttpAsyncTask. It also re-sends an async call. The callback stored by enqueue is what
 * tryAsyncRequestAgain reuses, so Get calls super.enqueue before sending.
 */
package androidx.okhttp.impl;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.okhttp.core.OkHttpFactory;
import androidx.okhttp.core.inner.Loading;
import androidx.okhttp.core.inner.OkHttp;
import androidx.okhttp.core.inner.OkHttpBuilder;
import androidx.okhttp.core.inner.OkHttpConfig;
import androidx.okhttp.core.inner.OkRequest;
import androidx.okhttp.core.task.OkHttpAsyncTask;
import androidx.okhttp.core.utils.OkHttpUtil;

import java.util.concurrent.Executors;

import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public abstract class DefaultOkHttpBuilder implements OkHttpBuilder, OkHttp {


    protected Object tag;
    protected String url;
    protected Lifecycle lifecycle;
    protected OkHttpAsyncTask task;
    protected OkRequest request;
    protected Loading loading;
    protected Callback callback;


    public DefaultOkHttpBuilder() {
    }

    @Override
    public OkHttpBuilder url(String url) {
        this.url = url;
        return this;
    }

    @Override
    public OkHttpBuilder request(OkRequest request) {
        this.request = request;
        return this;
    }


    @Override
    public OkHttpBuilder bind(Lifecycle viewLifecycleOwner) {
        lifecycle = viewLifecycleOwner;
        return this;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public OkHttpBuilder loading(Loading loading) {
        this.loading = loading;
        return this;
    }

    @Override
    public OkHttpBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }


    @Override
    public Request.Builder getBuilder(OkRequest request) {
        // Only headers from the OkRequest are added; the subclass then sets method, url, tag and
        // body on the returned builder.
        Request.Builder builder = new Request.Builder();


        if (request != null && request.getHeaders().size() > 0) {
            for (OkRequest.JRequestHeaders headers : request.getHeaders()) {
                log("添加请求头key:" + headers.key + ",value:" + headers.value);
                builder.addHeader(headers.key, headers.value);
            }
        }

        return builder;
    }

    @Override
    public String url() {
        return url;
    }


    @Override
    public OkRequest request() {
        return request;
    }

    @Override
    public RequestBody getRequestBody(OkRequest request) {
        return null;
    }


    @Override
    public Loading loading() {
        return loading;
    }


    @Override
    public boolean isInnerRequestIntercept() {
        // Without a configured interceptor every request passes; with one, its answer decides, and
        // false makes the caller drop the request.
        Boolean aBoolean = true;
        if (OkHttpConfig.getInstance().getRequestInterceptor() != null) {
            aBoolean = OkHttpConfig.getInstance().getRequestInterceptor().interceptorRequest(this);
        }

        return aBoolean;
    }

    @Override
    public boolean isInnerResponseIntercept(String result) {
        // Same rule for responses: DefaultCallback treats false as a failure even for a 2xx reply.
        Boolean aBoolean = true;
        if (OkHttpConfig.getInstance().getResponseInterceptor() != null) {
            aBoolean = OkHttpConfig.getInstance().getResponseInterceptor().interceptorResponse(result, this);
        }

        return aBoolean;
    }

    @Override
    public void enqueue(Callback callback) {
        // Only stores the callback; sending is left to the subclass.
        this.callback = callback;
    }


    @Override
    public void tryAsyncRequestAgain() {
        if (callback != null) {
            // Rebuilds the request through the subclass's getRequest, so a retry carries the same
            // url, params and body, and reuses the same callback object with its retry counter.
            OkHttpFactory.getInstance().client().newCall(getRequest(request)).enqueue(callback);
        }
    }


    /**
     * 执行同步请求
     *
     * @param request request
     * @return Response
     */
    protected Response getTask(Request request) throws Exception {
        // Any earlier task on this builder is cancelled before a new one starts, so only one
        // synchronous run is tracked at a time.
        if (task != null) {
            task.cancel(true);
        }
        task = null;
        task = new OkHttpAsyncTask(loading);
        task.executeOnExecutor(Executors.newCachedThreadPool(), request);
        // get() blocks the calling thread until the task finishes; a null result leaves the task
        // referenced until the next call cancels it.
        Response response = task.get();
        log("response == null 》》》" + (response == null));
        if (response != null) {
            task.cancel(true);
            task = null;
        }
        return response;

    }

    protected boolean checkUrl() {
        if (TextUtils.isEmpty(url)) {
            log("===>>url is null");
            return false;
        }
        if (!(url.startsWith("http") || url.startsWith("https"))) {
            log("The url prefix is not http or https!");
            return false;
        }
        return true;
    }


    protected void log(String content) {
        OkHttpUtil.Log.log("DefaultOkHttpBuilder", content);
    }


}
