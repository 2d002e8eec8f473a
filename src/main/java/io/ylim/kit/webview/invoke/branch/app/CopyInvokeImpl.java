/*
 * Copies the raw bridge data to the clipboard right away without parsing it, and answers success
 * both to the page and in the returned data.
 */
package io.ylim.kit.webview.invoke.branch.app;

import com.velbevo.core.utils.Utils;

import jfz.webview.js.JsBridge;
import jfz.webview.js.JsInterface;
import jfz.webview.js.JsInvokeImpl;

/**
 * 复制文本到粘贴板
 */
public class CopyInvokeImpl extends JsInvokeImpl {
    @Override
    public String invoke(JsInterface jsInterface, JsBridge bridge) {
        Utils.copyString(bridge.getData(), jsInterface.getActivity());
        sendSuccess(jsInterface, bridge, "success");
        return buildSuccessData(bridge, "success");
    }
}
