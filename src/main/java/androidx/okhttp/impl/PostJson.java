/*
 * POSTs the OkRequest's requestBean, serialized by OkHttpUtil.reqParams, as an application/json
 * body, reusing Get's synchronous and async execution.
 */
package androidx.okhttp.impl;

import androidx.okhttp.core.inner.OkHttpBuilder;
import androidx.okhttp.core.inner.OkRequest;
import androidx.okhttp.core.utils.OkHttpUtil;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostJson extends Get {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static OkHttpBuilder impl(String url) {
        return new PostJson().url(url);
    }

    @Override
    public Request getRequest(OkRequest request) {
        // Unlike Get, params are not appended to the url and no cache control is set; subclasses
        // change only the body.
        return getBuilder(request)
                .post(getRequestBody(request))
                .url(url)//specified url
                .tag(tag == null ? url : tag)
                .build();
    }

    @Override
    public RequestBody getRequestBody(OkRequest request) {
        // With no request or bean the body is an empty string, still labelled as JSON.
        String json = "";
        if (request != null && request.requestBean != null) {
            json = OkHttpUtil.reqParams(request.requestBean);
        }
        return RequestBody.create(JSON, json);
    }
}
