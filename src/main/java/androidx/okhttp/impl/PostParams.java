/*
 * Posts the OkRequest params as an application/x-www-form-urlencoded FormBody. getRequest and
 * execution are inherited from PostJson and Get, so only the body differs.
 */
package androidx.okhttp.impl;

import androidx.okhttp.core.inner.OkHttpBuilder;
import androidx.okhttp.core.inner.OkRequest;
import androidx.okhttp.core.inner.Params;
import androidx.okhttp.core.utils.OkHttpUtil;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class PostParams extends PostJson {
    public static OkHttpBuilder impl(String url) {
        return new PostParams().url(url);
    }

    @Override
    public RequestBody getRequestBody(OkRequest request) {
        FormBody.Builder builder = new FormBody.Builder();
        // With no OkRequest the form has no fields, giving an empty body.
        if (request != null) {

            Params[] params = OkHttpUtil.map2Params(request.params);

            for (Params s : OkHttpUtil.validateParam(params)) {
                builder.add(s.key, s.value);
            }

            OkHttpUtil.Log.log("params", "params:" + OkHttpUtil.reqParams(params));
        }

        return builder.build();
    }
}
