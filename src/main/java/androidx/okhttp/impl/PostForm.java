/*
 * Sends the OkRequest params as a multipart/form-data body in which each validated param becomes
 * its own part named by its key. PostJson.getRequest, inherited through PostParams, posts it to
 * the plain url, and Get's execution methods run it.
 */
package androidx.okhttp.impl;

import androidx.okhttp.core.inner.OkHttpBuilder;
import androidx.okhttp.core.inner.OkRequest;
import androidx.okhttp.core.inner.Params;
import androidx.okhttp.core.utils.OkHttpUtil;

import okhttp3.Headers;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostForm extends PostParams {
    public static OkHttpBuilder impl(String url) {
        return new PostForm().url(url);
    }

    @Override
    public RequestBody getRequestBody(OkRequest request) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        boolean hasPart = false;
        if (request != null) {
            for (Params s : OkHttpUtil.validateParam(OkHttpUtil.map2Params(request.params))) {
                OkHttpUtil.Log.log("postForm", "##请求数据##key:" + s.key + ",value:" + s.value);
                // Each part gets only a Content-Disposition header and a body with no media type
                // of its own.
                builder.addPart(Headers.of("Content-Disposition", "form-data; name=\"" + s.key + "\""),
                        RequestBody.create(null, s.value));
                hasPart = true;
            }
        }
        // OkHttp throws when a multipart body has no parts, so empty or null params send an empty body.
        if (!hasPart) {
            return RequestBody.create(null, "");
        }
        return builder.build();
    }
}
