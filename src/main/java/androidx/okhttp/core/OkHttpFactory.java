package androidx.okhttp.core;

import android.os.Handler;
import android.os.Looper;

import androidx.okhttp.core.inner.OkHttpConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * The helper's shared okhttp client, built on first use with the interceptors of OkHttpConfig,
 * and the main-thread handler results are delivered through.
 */
public class OkHttpFactory {

    private static final OkHttpFactory INSTANCE = new OkHttpFactory();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile OkHttpClient client;

    private OkHttpFactory() {
    }

    public static OkHttpFactory getInstance() {
        return INSTANCE;
    }

    public Handler obtainHandler() {
        return handler;
    }

    public void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    public OkHttpClient client() {
        if (client == null) {
            synchronized (this) {
                if (client == null) {
                    OkHttpConfig config = OkHttpConfig.getInstance();
                    OkHttpClient.Builder builder = new OkHttpClient.Builder()
                            .connectTimeout(config.getTimeoutSeconds(), TimeUnit.SECONDS)
                            .readTimeout(config.getTimeoutSeconds(), TimeUnit.SECONDS)
                            .writeTimeout(config.getTimeoutSeconds(), TimeUnit.SECONDS);
                    for (Interceptor interceptor : config.getInterceptors()) {
                        builder.addInterceptor(interceptor);
                    }
                    client = builder.build();
                }
            }
        }
        return client;
    }
}
