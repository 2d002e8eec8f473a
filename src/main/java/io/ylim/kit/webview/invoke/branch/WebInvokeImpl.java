/*
 * Routes bridge keys that start with web.: reload is done inline, the URL loading and cache mode
 * keys are delegated through mInvoke, and other keys get an unknown-key error.
 */
package io.ylim.kit.webview.invoke.branch;

import io.ylim.kit.webview.invoke.BranchInvoke;
import io.ylim.kit.webview.invoke.UnknownInvokeImpl;
import io.ylim.kit.webview.invoke.branch.web.UrlLoadingInvoke;
import io.ylim.kit.webview.invoke.branch.web.WebCacheInvoke;

import jfz.webview.js.JsBridge;
import jfz.webview.js.JsInterface;

/**
 * Web框架相关
 */
public class WebInvokeImpl extends BranchInvoke {
    public WebInvokeImpl() {
        super();
    }

    @Override
    public String invoke(JsInterface jsInterface, JsBridge bridge) {
        String key = bridge.getKey();
        if (key.equals("web.reload")) {
            //重新刷新
            jsInterface.post(() -> {
                jsInterface.getWebView().reload();
                sendSuccess(jsInterface, bridge, "");
            });
            return empty(bridge);
        } else if (key.equals("web.urlLoading")) {
            //URL加载
            mInvoke = new UrlLoadingInvoke();
        } else if (key.equals("web.cacheMode")) {
            //缓存模式
            mInvoke = new WebCacheInvoke();
        }
        if (mInvoke != null) {
            return mInvoke.invoke(jsInterface, bridge);
        }
        return new UnknownInvokeImpl().invoke(jsInterface, bridge);
    }
}
