/*
 * Reads the current clipboard text synchronously and passes it unchanged both to the page through
 * sendSuccess and in the returned data.
 */
package io.ylim.kit.webview.invoke.branch.app;

import com.velbevo.core.utils.Utils;

import jfz.webview.js.JsBridge;
import jfz.webview.js.JsInterface;
import jfz.webview.js.JsInvokeImpl;

/**
 * 粘贴文本
 */
public class PasteInvokeImpl extends JsInvokeImpl {
    @Override
    public String invoke(JsInterface jsInterface, JsBridge bridge) {
        String text = Utils.getClipboardContent(jsInterface.getActivity());
        sendSuccess(jsInterface, bridge, text);
        return buildSuccessData(bridge, text);
    }
}
