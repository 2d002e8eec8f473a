/*
 * Answers a web bridge call at once with empty(bridge), then in the posted task passes the bridge
 * data to Utils.jumpSystem and sends its return value back to the page as success.
 */
package io.ylim.kit.webview.invoke.jumpsystem;

import com.velbevo.core.utils.Utils;

import jfz.webview.js.JsBridge;
import jfz.webview.js.JsInterface;
import jfz.webview.js.JsInvokeImpl;

public class JumpSystemInvokeImpl extends JsInvokeImpl {

    @Override
    public String invoke(JsInterface js, JsBridge bridge) {
        js.post(() -> {
            sendSuccess(js, bridge, Utils.jumpSystem(js.getActivity(), bridge.getData()));
        });
        return empty(bridge);
    }
}
