/*
 * Turns an OkHttp callback into typed onSuccess/onError calls. The subclass's type argument is
 * captured at construction, and the response body is read once. It is then checked by the
 * configured response interceptor and passed on either as a String or parsed by Gson into that
 * type. Results are posted through the factory's handler, and nothing is delivered after the bound
 * lifecycle is DESTROYED. setBuilder and setStartTime must be called before the call is sent,
 * since onResponse drops every response while builder is null and the builder also serves retries
 * after a socket timeout.
 */
package androidx.okhttp.impl;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.okhttp.core.OkHttpFactory;
import androidx.okhttp.core.inner.OkHttpConfig;
import androidx.okhttp.core.utils.OkHttpUtil;

import com.google.gson.JsonParseException;
import com.google.gson.internal.$Gson$Types;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 默认请求回调,必须在请求结果切换到主线程之后,根据请求结果,判断此时的组件生命周期
 */
public abstract class DefaultCallback<T> implements Callback {

    /**
     * 当前重复请求次数
     */
    private int currentRetryCount;


    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    private long startTime;

    public void setBuilder(DefaultOkHttpBuilder builder) {
        this.builder = builder;
    }

    /**
     * builder
     */
    private DefaultOkHttpBuilder builder;
    //子类泛型
    public Type mType;


    public DefaultCallback() {
        // Throws unless the instance's class directly extends DefaultCallback with a type
        // argument, so callbacks are normally anonymous subclasses; new
        // DefaultCallback<User>(){...} gives mType User.class.
        mType = getSuperclassTypeParameter(getClass());
    }

    @Override
    public void onFailure(Call call, IOException e) {
        long endTime = System.currentTimeMillis();
        log(call.request().url() + "<<error响应时间" +
                "start:" + startTime + ",end:" + endTime + ",total:" + (endTime - startTime) + "ms");
        // A cancelled call reports nothing, not even onError.
        if (call.isCanceled()) return;
        if (e instanceof SocketTimeoutException) {//判断超时异常
            // The counter lives on this callback and the retry re-enqueues this same object, so it
            // grows across attempts: with a retry count of 2 a call is sent at most three times
            // before the timeout is reported.
            if (currentRetryCount < OkHttpConfig.getInstance().getRetryCount()) {
                currentRetryCount++;
                log("===尝试重连请求：" + currentRetryCount);
                builder.tryAsyncRequestAgain();
                return;
            }
        }
        // Loading is dismissed even when the lifecycle is destroyed; only the error delivery is
        // skipped.
        OkHttpFactory.getInstance().obtainHandler().post(() -> {
            if (builder != null) {
                builder.dismissLoading();
                if (builder.getLifecycle() != null && builder.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    return;
                }
            }

            sendFailedCall(DefaultCallback.this, -1, e);
        });
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Closing here releases the connection for a response nobody will read.
        if (call.isCanceled() || builder == null) {
            if (response != null) response.close();
            return;
        }
        OkHttpFactory.getInstance().obtainHandler().post(() -> builder.dismissLoading());

        if (response == null) {
            log("响应对象response 为空");
            return;
        }
        //如果请求之后生命周期已销毁，则不必处理回调
        if (builder.getLifecycle() != null && builder.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            response.close();
            return;
        }

        // A raw Response is handed over unread and unclosed, so the onSuccess implementation owns
        // closing it.
        if (mType != null && mType == Response.class) {
            sendSuccessCall(this, response);
            return;
        }

        try {
            // string() consumes the body, so it is read exactly once and the text is reused below.
            String finalStr = response.body().string();//如果被两次调用内部异常被close掉
            int code = response.code();
            String message = response.message();
            boolean isSuccess = response.isSuccessful();


            long endTime = System.currentTimeMillis();
            log(builder.url() + "<<success响应时间start:" + startTime + ",end:" + endTime + ",总计:" + (endTime - startTime) + "ms");
            log(isSuccess + "," + code + "<<" + builder.url() + "<<返回数据:" + finalStr);


            //配置最终请求响应结果，根据实际项目具体逻辑进行自定义拦截过滤
            if (!isSuccess || !builder.isInnerResponseIntercept(finalStr)) {
                // Both an HTTP error status and a false from the response interceptor land here,
                // with the HTTP code and a "code,message" text, e.g. a 404 with message Not Found
                // gives onError(404, "404,Not Found").
                sendFailedCall(this, code, new Exception(code + "," + message));
                return;

            }


            if (mType == null || TextUtils.isEmpty(finalStr)) {
                sendFailedCall(this, code, new Exception("返回数据 or 解析类型为空"));
                return;
            }

            // A String type receives the raw text; any other type goes through Gson, and a null
            // parse result, as from a body of "null", counts as failure.
            if (mType == String.class) {
                sendSuccessCall(this, finalStr);
            } else {
                Object obj = OkHttpUtil.GSON.fromJson(finalStr, mType);
                if (obj == null) {
                    sendFailedCall(this, code, new Exception("Http:mGson.fromJson(finalStr,callback.mType) return null!"));
                    return;
                }
                sendSuccessCall(this, obj);
            }
        } catch (JsonParseException e) {//json转化异常
            // Parse errors, and any other exception in this block including the body read, are
            // reported with code -1.
            log("json解析失败:" + e.getMessage());
            sendFailedCall(this, -1, e);

        } catch (Exception e) {
            log("请求失败：" + e.getMessage());
            sendFailedCall(this, -1, e);
        }

    }

    /**
     * Posting means onSuccess runs on the handler's thread, not the OkHttp thread that delivered
     * the response.
     */
    private void sendSuccessCall(DefaultCallback callBack, final Object object) {
        OkHttpFactory.getInstance().obtainHandler().post(() -> {
            if (callBack != null) {
                callBack.onSuccess(object);
            }
        });
    }

    /**
     * Public so a builder can report a failure before any call is sent, as Get.enqueue does for a
     * bad url.
     */
    public void sendFailedCall(DefaultCallback callBack, int code, final Exception exception) {
        OkHttpFactory.getInstance().obtainHandler().post(() -> {
            if (callBack != null) {
                callBack.onError(code, exception);
            }
        });
    }

    /**
     * 获取子类声明的泛型类型
     */
    static Type getSuperclassTypeParameter(Class<?> subclass) {
        // canonicalize returns a non-array Class unchanged, so the == comparisons with
        // String.class and Response.class in onResponse hold.
        Type superclass = subclass.getGenericSuperclass();
        // A raw subclass, e.g. class X extends DefaultCallback, has a plain Class as its generic
        // superclass and no type argument to read.
        if (superclass instanceof Class) {
            throw new RuntimeException("jfz_exception:Missing type parameter.");
        }
        return $Gson$Types.canonicalize(((ParameterizedType) superclass).getActualTypeArguments()[0]);
    }

    public abstract void onError(int code, Exception e);

    public abstract void onSuccess(T t);

    private void log(String content) {
        OkHttpUtil.Log.log("BaseCallback", content);
    }

}
