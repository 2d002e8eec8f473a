/*
 * Routes bridge keys that start with app. to a handler. The status height and finish keys are
 * answered inline, both through sendSuccess and in the returned data. The other known keys create
 * a handler in mInvoke and hand the call to it, so later lifecycle events reach that handler. Any
 * other key goes to UnknownInvokeImpl.
 */
package io.ylim.kit.webview.invoke.branch;

import com.velbevo.core.utils.ScreenUtil;

import io.ylim.kit.webview.invoke.BranchInvoke;
import io.ylim.kit.webview.invoke.UnknownInvokeImpl;
import io.ylim.kit.webview.invoke.branch.app.AlertInvokeImpl;
import io.ylim.kit.webview.invoke.branch.app.CopyInvokeImpl;
import io.ylim.kit.webview.invoke.branch.app.IntentInvokeImpl;
import io.ylim.kit.webview.invoke.branch.app.PasteInvokeImpl;
import io.ylim.kit.webview.invoke.branch.app.ToastInvokeImpl;

import jfz.webview.js.JsBridge;
import jfz.webview.js.JsInterface;

/**
 * App框架相关
 */
public class AppInvokeImpl extends BranchInvoke {
    public AppInvokeImpl() {
        super();
    }

    @Override
    public String invoke(JsInterface jsInterface, JsBridge bridge) {
        // equals is called on this key, so getKey must not return null here.
        String key = bridge.getKey();
        if (key.equals("app.alert")) {
            //弹出
            mInvoke = new AlertInvokeImpl();
        } else if (key.equals("app.statusHeight")) {
            //状态栏高度
            int statusHeight = ScreenUtil.getStatusHeight(jsInterface.getActivity());
            // The height goes to the page as a number and is returned as text. For example, 72 is
            // sent as 72 and returned as "72".
            sendSuccess(jsInterface, bridge, statusHeight);
            return buildSuccessData(bridge, String.valueOf(statusHeight));
        } else if (key.equals("app.copy")) {
            //复制
            mInvoke = new CopyInvokeImpl();
        } else if (key.equals("app.paste")) {
            //剪切板
            mInvoke = new PasteInvokeImpl();
        } else if (key.equals("app.intent")) {
            //Intent跳转
            mInvoke = new IntentInvokeImpl();
        } else if (key.equals("app.finish")) {
            //销毁
            jsInterface.getActivity().finish();
            sendSuccess(jsInterface, bridge, "success");
            return buildSuccessData(bridge, "success");
        } else if (key.equals("app.toast")) {
            //Toast提示
            mInvoke = new ToastInvokeImpl();
        }
        if (mInvoke != null) {
            return mInvoke.invoke(jsInterface, bridge);
        }
        return new UnknownInvokeImpl().invoke(jsInterface, bridge);
    }
}
