/*
 * Builds the Retrofit ApiService used by the network classes. Each getService call creates a new
 * OkHttpClient and a new Retrofit, stores them in the static fields, and returns a fresh service
 * proxy.
 */
package com.velbevo.meipinxiu.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.velbevo.core.http.Const;
import com.velbevo.meipinxiu.utils.UserUtil;

import java.io.IOException;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class Net {

    public static Retrofit retrofit;
    public static Retrofit retrofits;
    public static Gson gson = new GsonBuilder().setLenient().create();
    private static OkHttpClient client = new OkHttpClient();
    public static final String ALLCHAR = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    public static ApiService getService() {

        OkHttpLoggerInterceptor interceptor = new OkHttpLoggerInterceptor();
        HttpLoggingInterceptor interceptor1 = new HttpLoggingInterceptor(interceptor);
        // BODY level logs headers and full bodies through OkHttpLoggerInterceptor. This
        // interceptor is added first, so it logs each request before the token header below is
        // set.
        interceptor1.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Uses three-minute read, connect and write timeouts. NO_PROXY connects directly, ignoring
        // any system proxy.
        client = new OkHttpClient.Builder().addInterceptor(interceptor1).addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // The token is read for each request, so a login or logout takes effect on the
                // next call.
                Request request = chain.request()
                        .newBuilder()
                        .header("token", UserUtil.getToken())
                        .build();
                return chain.proceed(request);
            }
        })
                .readTimeout(3, TimeUnit.MINUTES)
                .connectTimeout(3, TimeUnit.MINUTES)
                .writeTimeout(3, TimeUnit.MINUTES)
                .proxy(Proxy.NO_PROXY).build();
        // Retrofit consults converter factories in the order they were added, so the lenient Gson
        // factory is asked before the scalars one.
        retrofit = new Retrofit.Builder()
                .baseUrl(Const.BASE_URL)
                .client(client)
                .addConverterFactory(LenientGsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        ApiService createService = retrofit.create(ApiService.class);
        return createService;
    }
}
