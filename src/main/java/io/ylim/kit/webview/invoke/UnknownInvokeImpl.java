/*
 * Reply for a key with no handler: it sends the error to the page and also returns error data with
 * the same message.
 */
package io.ylim.kit.webview.invoke;

import jfz.webview.js.JsBridge;
import jfz.webview.js.JsInterface;
import jfz.webview.js.JsInvokeImpl;

/**
 * key对应的回调不存在
 *
 */
public class UnknownInvokeImpl extends JsInvokeImpl {
    @Override
    public String invoke(JsInterface jsInterface, JsBridge bridge) {
        sendError(jsInterface, bridge, "未知的key");
        return buildErrorData(bridge, "未知的key");
    }
}
