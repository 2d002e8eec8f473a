// Stand-in for JsBridge (com.github.lzyzsd.jsbridge): a WebView with a two-way message bridge.
// The page calls WebViewJavascriptBridge.callHandler(name, data, callback) (or send(data, callback)
// for the default handler); the message reaches the Java handler registered under that name, or the
// default handler, on the main thread, and its answer goes back to the page's callback. Java calls
// page handlers the same way with callHandler.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    private static final String PAGE_SIDE = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var cbs={},hs={},n=0;function s(d){return typeof d==='string'?d:JSON.stringify(d);}"
            + "window.WebViewJavascriptBridge={"
            + "callHandler:function(name,data,cb){var id='';if(cb){id='js_'+(++n);cbs[id]=cb;}"
            + "AndroidBridge.send(name||'',data==null?'':s(data),id);},"
            + "send:function(data,cb){this.callHandler('',data,cb);},"
            + "registerHandler:function(name,h){hs[name]=h;},"
            + "_fromNative:function(m){if(m.responseId){var c=cbs[m.responseId];if(c){delete cbs[m.responseId];c(m.responseData);}return;}"
            + "var h=hs[m.handlerName];if(h)h(m.data,function(r){if(m.callbackId)AndroidBridge.respond(m.callbackId,s(r));});}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private BridgeHandler defaultHandler = new DefaultHandler();
    private int lastId;

    public BridgeWebView(Context context) {
        this(context, null);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new PageReceiver(), "AndroidBridge");
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    public void registerHandler(String name, BridgeHandler handler) {
        handlers.put(name, handler);
    }

    /** Calls the page handler registered under name; callback gets its answer. */
    public void callHandler(String name, String data, CallBackFunction callback) {
        JSONObject m = new JSONObject();
        try {
            m.put("handlerName", name);
            m.put("data", data);
            if (callback != null) {
                String id = "java_" + (++lastId);
                responseCallbacks.put(id, callback);
                m.put("callbackId", id);
            }
        } catch (JSONException ignore) {
        }
        toPage(m);
    }

    void injectBridge() {
        evaluateJavascript(PAGE_SIDE, null);
    }

    /** A message from the page: to the named handler, else to the default handler. */
    void dispatch(String handlerName, String data, String callbackId) {
        // An unregistered name falls back to the default handler here. In the library's
        // BridgeWebView only an empty name reaches the default handler, and a message to an
        // unknown name gets no handler.
        BridgeHandler h = TextUtils.isEmpty(handlerName) ? null : handlers.get(handlerName);
        if (h == null) {
            h = defaultHandler;
        }
        if (h == null) {
            return;
        }
        h.handler(data, answer -> {
            if (TextUtils.isEmpty(callbackId)) {
                return;
            }
            JSONObject m = new JSONObject();
            try {
                m.put("responseId", callbackId);
                m.put("responseData", answer);
            } catch (JSONException ignore) {
            }
            toPage(m);
        });
    }

    /**
     * The page-side call is guarded by window.WebViewJavascriptBridge, so messages sent before a
     * page has loaded are lost. The library's BridgeWebView queues them until the first page has
     * finished loading.
     */
    private void toPage(JSONObject message) {
        main.post(() -> evaluateJavascript("window.WebViewJavascriptBridge&&WebViewJavascriptBridge._fromNative(" + message + ");", null));
    }

    private final class PageReceiver {
        @JavascriptInterface
        public void send(String handlerName, String data, String callbackId) {
            main.post(() -> dispatch(handlerName, data, callbackId));
        }

        @JavascriptInterface
        public void respond(String callbackId, String data) {
            main.post(() -> {
                CallBackFunction f = responseCallbacks.remove(callbackId);
                if (f != null) {
                    f.onCallBack(data);
                }
            });
        }
    }
}
