package androidx.okhttp.core.inner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;

/**
 * Set once at start (the Application): the interceptors every request of the helper passes and
 * how often a timed-out call is retried.
 * <ul>
 * <li>requestInterceptor: sees each builder before its call starts, e.g. to add a token header to
 * builder.request() (OkRequest.addHeader); false stops the request.</li>
 * <li>responseInterceptor: sees each reply body; false turns it into onError.</li>
 * <li>addInterceptor: an okhttp interceptor on the shared client, e.g. one that adds a header to
 * every call. Add it before the first request.</li>
 * </ul>
 */
public class OkHttpConfig {

    public interface RequestInterceptor {
        boolean interceptorRequest(OkHttp builder);
    }

    public interface ResponseInterceptor {
        boolean interceptorResponse(String result, OkHttp builder);
    }

    private static final OkHttpConfig INSTANCE = new OkHttpConfig();

    private RequestInterceptor requestInterceptor;
    private ResponseInterceptor responseInterceptor;
    private final List<Interceptor> interceptors = new ArrayList<>();
    private int retryCount = 2;
    private long timeoutSeconds = 30;

    private OkHttpConfig() {
    }

    public static OkHttpConfig getInstance() {
        return INSTANCE;
    }

    public RequestInterceptor getRequestInterceptor() {
        return requestInterceptor;
    }

    public OkHttpConfig setRequestInterceptor(RequestInterceptor requestInterceptor) {
        this.requestInterceptor = requestInterceptor;
        return this;
    }

    public ResponseInterceptor getResponseInterceptor() {
        return responseInterceptor;
    }

    public OkHttpConfig setResponseInterceptor(ResponseInterceptor responseInterceptor) {
        this.responseInterceptor = responseInterceptor;
        return this;
    }

    public List<Interceptor> getInterceptors() {
        return interceptors;
    }

    public OkHttpConfig addInterceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
        return this;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public OkHttpConfig setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public long getTimeoutSeconds() {
        return timeoutSeconds;
    }

    public OkHttpConfig setTimeoutSeconds(long timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
        return this;
    }
}
