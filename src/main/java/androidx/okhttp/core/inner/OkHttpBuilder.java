package androidx.okhttp.core.inner;

import androidx.lifecycle.Lifecycle;

import okhttp3.Callback;
import okhttp3.Response;

/**
 * The chain a caller writes: Get.impl(url).request(ReqParams...build()).enqueue(callback).
 */
public interface OkHttpBuilder {

    OkHttpBuilder url(String url);

    OkHttpBuilder request(OkRequest request);

    /**
     * Results that arrive after this lifecycle is destroyed are dropped.
     */
    OkHttpBuilder bind(Lifecycle lifecycle);

    OkHttpBuilder loading(Loading loading);

    OkHttpBuilder tag(Object tag);

    void enqueue(Callback callback);

    /**
     * Runs the request on a worker thread and waits for it; null when the url or an interceptor
     * stops it, or every try failed.
     */
    Response execute() throws Exception;

    /**
     * Like execute, returning the body parsed into request.cls (or the text).
     */
    Object executeObject();
}
