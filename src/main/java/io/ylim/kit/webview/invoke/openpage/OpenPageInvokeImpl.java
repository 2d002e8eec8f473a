/*
 * Opens an IMWebActivity from the current fragment using the bridge data as its argument; the call
 * returns empty(bridge) at once and the real answer goes out from the posted task.
 */
package io.ylim.kit.webview.invoke.openpage;

import android.text.TextUtils;

import io.ylim.kit.activity.web.IMWebActivity;

import jfz.webview.js.JsBridge;
import jfz.webview.js.JsInterface;
import jfz.webview.js.JsInvokeImpl;

public class OpenPageInvokeImpl extends JsInvokeImpl {

    @Override
    public String invoke(JsInterface js, JsBridge bridge) {
        js.post(() -> {
            if (TextUtils.isEmpty(bridge.getData())) {
                sendError(js, bridge, "data is null");
                return;
            }
            // Success is sent before startWeb is called; empty or null data instead ends with an
            // error and opens nothing.
            sendSuccess(js, bridge, "success");
            IMWebActivity.startWeb(js.getFragment(), bridge.getData());
        });
        return empty(bridge);
    }
}
