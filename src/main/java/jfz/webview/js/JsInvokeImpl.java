package jfz.webview.js;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import java.util.regex.Pattern;

/**
 * Base of the invokes, with the answer format the page gets: a JSON object
 * {"key", "code", "state", "msg", "data"}, code 0 and state "success" on success, code -1 and
 * state "error" on a plain error. Answers sent later go to the page function named by the call's
 * callback, as its one string argument.
 */
public abstract class JsInvokeImpl implements Web.JsInvoke {
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_ERROR = -1;

    protected final Gson gson = new Gson();

    /** A callback is a plain function name, optionally dotted. */
    private static final Pattern CALLBACK_NAME =
            Pattern.compile("[A-Za-z_$][A-Za-z0-9_$]*(\\.[A-Za-z_$][A-Za-z0-9_$]*)*");

    /** No immediate answer: the result, if any, is sent later. */
    @Override
    public String invoke(JsInterface jsInterface, JsBridge bridge) {
        return empty(bridge);
    }

    @Override
    public JsBridge getJsBridge() {
        return null;
    }

    @Override
    public void onActivityResult(JsInterface jsInterface, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onResume(JsInterface jsInterface) {
    }

    @Override
    public void onPause(JsInterface jsInterface) {
    }

    @Override
    public void onStop(JsInterface jsInterface) {
    }

    @Override
    public void onDestroy(JsInterface jsInterface) {
    }

    protected String empty(JsBridge bridge) {
        return "";
    }

    protected String buildSuccessData(JsBridge bridge, Object data) {
        return build(bridge, CODE_SUCCESS, "success", null, data);
    }

    protected String buildErrorData(JsBridge bridge, String msg) {
        return build(bridge, CODE_ERROR, "error", msg, null);
    }

    protected String buildErrorData(JsBridge bridge, int code, String state, String msg, Object data) {
        return build(bridge, code, state, msg, data);
    }

    protected void sendSuccess(JsInterface jsInterface, JsBridge bridge, Object data) {
        send(jsInterface, bridge, buildSuccessData(bridge, data));
    }

    protected void sendError(JsInterface jsInterface, JsBridge bridge, String msg) {
        send(jsInterface, bridge, buildErrorData(bridge, msg));
    }

    protected void sendErrorData(JsInterface jsInterface, JsBridge bridge, String errorData) {
        send(jsInterface, bridge, errorData);
    }

    private String build(JsBridge bridge, int code, String state, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("key", bridge == null ? null : bridge.getKey());
        o.addProperty("code", code);
        o.addProperty("state", state);
        if (msg != null) {
            o.addProperty("msg", msg);
        }
        if (data != null) {
            o.add("data", gson.toJsonTree(data));
        }
        return o.toString();
    }

    /** Calls the page's callback function with the answer; nothing when the call named none or no plain function name. */
    private void send(JsInterface jsInterface, JsBridge bridge, String answer) {
        if (bridge == null || TextUtils.isEmpty(bridge.getCallback()) || jsInterface == null
                || !CALLBACK_NAME.matcher(bridge.getCallback()).matches()) {
            return;
        }
        String script = "javascript:" + bridge.getCallback() + "(" + JSONObject.quote(answer) + ")";
        jsInterface.post(() -> {
            WebView webView = jsInterface.getWebView();
            if (webView != null) {
                webView.evaluateJavascript(script, null);
            }
        });
    }
}
