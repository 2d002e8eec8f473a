package androidx.okhttp.core.inner;

import androidx.lifecycle.Lifecycle;
import androidx.okhttp.core.OkHttpFactory;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The inside of a request builder: how the okhttp Request is made, and what the interceptors and
 * the callbacks read from it.
 */
public interface OkHttp {

    String url();

    OkRequest request();

    Loading loading();

    Lifecycle getLifecycle();

    Request.Builder getBuilder(OkRequest request);

    Request getRequest(OkRequest request);

    RequestBody getRequestBody(OkRequest request);

    boolean isInnerRequestIntercept();

    boolean isInnerResponseIntercept(String result);

    void tryAsyncRequestAgain();

    /**
     * Shows the loading indicator, on the main thread.
     */
    default void showLoading() {
        Loading loading = loading();
        if (loading != null) {
            OkHttpFactory.getInstance().runOnMain(loading::show);
        }
    }

    default void dismissLoading() {
        Loading loading = loading();
        if (loading != null) {
            OkHttpFactory.getInstance().runOnMain(loading::dismiss);
        }
    }
}
