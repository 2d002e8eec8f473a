/*
 * Keeps the interface and bridge from the most recent invoke so that call() can later send a
 * success reply for a back event. Before any invoke, call() does nothing and getJsBridge returns
 * null.
 */
package io.ylim.kit.webview.invoke.back;

import jfz.webview.js.JsBridge;
import jfz.webview.js.JsInterface;
import jfz.webview.js.JsInvokeImpl;

/**
 * 处理返回事件
 */
public class BackInvokeImpl extends JsInvokeImpl {
    JsInterface js;
    JsBridge bridge;

    @Override
    public String invoke(JsInterface jsInterface, JsBridge bridge) {
        this.js = jsInterface;
        this.bridge = bridge;
        return super.invoke(jsInterface, bridge);
    }

    /**
     * 调用回调
     */
    public void call() {
        if (js != null && bridge != null) {
            sendSuccess(js, bridge, "success");
        }
    }

    @Override
    public JsBridge getJsBridge() {
        return bridge;
    }
}
