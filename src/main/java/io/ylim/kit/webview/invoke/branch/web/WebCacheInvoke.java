/*
 * Lets the page set the WebView cache mode through the bridge. The data is JSON with a "mode"
 * naming one of four WebSettings modes, plus optional "clearCache" and "forcedRefresh" flags.
 * Unparsable data or an unknown mode returns an error at once. Otherwise the changes are posted
 * through js, the call returns success immediately, and the posted task later reports its own
 * success with sendSuccess. The chosen mode and clear flag are stored in WebSp.
 */
package io.ylim.kit.webview.invoke.branch.web;

import android.webkit.WebSettings;

import io.ylim.kit.webview.AppJsUI;
import io.ylim.kit.webview.WebSp;

import jfz.webview.js.JsBridge;
import jfz.webview.js.JsInterface;
import jfz.webview.js.JsInvokeImpl;

import org.json.JSONObject;

public class WebCacheInvoke extends JsInvokeImpl {
    @Override
    public String invoke(JsInterface js, JsBridge bridge) {
        try {
            JSONObject object = new JSONObject(bridge.getData());
            String mode = object.optString("mode", "");

            int cacheMode = getCacheMode(mode);

            // -2 matches none of the four WebSettings constants returned below; a missing "mode"
            // gives "" and so returns "mode error".
            if (cacheMode == -2) {
                return buildErrorData(bridge, "mode error");
            }
            // The WebView is changed inside js.post; the success returned below does not wait for
            // this task.
            js.post(() -> {
                js.getWebView().getSettings().setCacheMode(cacheMode);
                WebSp.instance().setCacheMode(js.getActivity(), cacheMode);

                if (object.has("clearCache")) {
                    // If the key holds no usable boolean, the value stored in WebSp is used
                    // instead.
                    boolean clearCache = object.optBoolean("clearCache", WebSp.instance().getClearCache(js.getActivity()));
                    WebSp.instance().setClearCache(js.getActivity(), clearCache);
                    js.getWebView().clearCache(clearCache);
                }

                // Needs the JsUI to be an AppJsUI; the root URL is reloaded only when
                // "forcedRefresh" is true.
                if (object.optBoolean("forcedRefresh", false)) {
                    ((AppJsUI) js.getJsUI()).loadRootUrl();
                }

                sendSuccess(js, bridge, "success");
            });

        } catch (Exception e) {
            // Reached when the data cannot be parsed as a JSON object.
            return buildErrorData(bridge, "data error");
        }

        return buildSuccessData(bridge, "");
    }

    // -2 marks an unknown mode
    private int getCacheMode(String mode) {
        // Names are matched exactly and case-sensitively, so "load_default" yields -2.
        if (mode.equals("LOAD_DEFAULT")) {
            return WebSettings.LOAD_DEFAULT;
        } else if (mode.equals("LOAD_CACHE_ELSE_NETWORK")) {
            return WebSettings.LOAD_CACHE_ELSE_NETWORK;
        } else if (mode.equals("LOAD_NO_CACHE")) {
            return WebSettings.LOAD_NO_CACHE;
        } else if (mode.equals("LOAD_CACHE_ONLY")) {
            return WebSettings.LOAD_CACHE_ONLY;
        }
        return -2;
    }
}
