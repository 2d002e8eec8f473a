package jfz.webview.js;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The object the page talks to (added to the WebView as a JavaScript interface): the page calls
 * invoke(key, data, callback); the invoke for the key (from getInvoke) handles it and is kept under
 * its key, so that it hears the host's lifecycle and activity results until clearInvoke or
 * onDestroy.
 */
public abstract class JsInterfaceHelper implements JsInterface {
    protected final Map<String, Web.JsInvoke> invokeMap = Collections.synchronizedMap(new LinkedHashMap<>());
    private final WebView webView;
    private final Handler main = new Handler(Looper.getMainLooper());

    public JsInterfaceHelper(WebView webView) {
        this.webView = webView;
    }

    /** The invoke that handles key, or null for none. */
    public abstract Web.JsInvoke getInvoke(String key);

    @Override
    public abstract Fragment getFragment();

    @Override
    public abstract Web.JsUI getJsUI();

    /** Drops the invokes that should not outlive the current page. */
    public abstract void clearInvoke();

    /** Called by the page, on the WebView's JavaScript thread. */
    @JavascriptInterface
    public String invoke(String key, String data, String callback) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        Web.JsInvoke invoke = getInvoke(key);
        if (invoke == null) {
            return "";
        }
        invokeMap.put(key, invoke);
        return invoke.invoke(this, new JsBridge(key, data, callback));
    }

    /** Registers an invoke the app itself drives (no page call) and runs it once. */
    public void innerInvoke(String key, Web.JsInvoke invoke) {
        invokeMap.put(key, invoke);
        invoke.invoke(this, new JsBridge(key, null, null));
    }

    public Web.JsInvoke getMapInvoke(String key) {
        return invokeMap.get(key);
    }

    @Override
    public Activity getActivity() {
        Context c = webView == null ? null : webView.getContext();
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    @Override
    public void post(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            main.post(r);
        }
    }

    public void onResume() {
        for (Web.JsInvoke i : invokes()) {
            i.onResume(this);
        }
    }

    public void onPause() {
        for (Web.JsInvoke i : invokes()) {
            i.onPause(this);
        }
    }

    public void onStop() {
        for (Web.JsInvoke i : invokes()) {
            i.onStop(this);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (Web.JsInvoke i : invokes()) {
            i.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    public void onDestroy() {
        for (Web.JsInvoke i : invokes()) {
            i.onDestroy(this);
        }
        invokeMap.clear();
    }

    private List<Web.JsInvoke> invokes() {
        synchronized (invokeMap) {
            return new ArrayList<>(invokeMap.values());
        }
    }
}
