/*
 * Shows a toast on the UI thread and returns empty data at once. With JSON data, the message comes
 * from data and a centered style from isCenter. Data that is not JSON, such as hello, is shown
 * whole as a normal toast. Empty data shows nothing and sends no reply.
 */
package io.ylim.kit.webview.invoke.branch.app;

import android.text.TextUtils;

import com.velbevo.core.utils.ToastUtil;

import io.ylim.kit.webview.invoke.BranchInvoke;

import jfz.webview.js.JsBridge;
import jfz.webview.js.JsInterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Toast相关类
 */
public class ToastInvokeImpl extends BranchInvoke {
    @Override
    public String invoke(JsInterface jsInterface, JsBridge bridge) {
        jsInterface.getActivity().runOnUiThread(() -> {
            if (!TextUtils.isEmpty(bridge.getData())) {
                try {
                    JSONObject object = new JSONObject(bridge.getData());
                    boolean isCenter = object.optBoolean("isCenter", false);
                    String message = object.optString("data", "");
                    if (isCenter) {
                        ToastUtil.custom(message);
                    } else {
                        ToastUtil.showToast(message);
                    }
                } catch (JSONException ex) {
                    ToastUtil.showToast(bridge.getData());
                }
                // Sent after either toast path, including the non-JSON fallback.
                sendSuccess(jsInterface, bridge, "success");
            }
        });
        return empty(bridge);
    }
}
