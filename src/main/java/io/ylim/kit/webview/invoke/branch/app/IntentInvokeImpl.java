/*
 * Builds an Intent from the JSON in the bridge data and starts it from the page's activity. The
 * work is posted, so invoke returns empty data at once. The page later gets success, or the
 * exception message as an error.
 */
package io.ylim.kit.webview.invoke.branch.app;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Iterator;

import jfz.webview.js.JsBridge;
import jfz.webview.js.JsInterface;
import jfz.webview.js.JsInvokeImpl;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Intent跳转
 */
public class IntentInvokeImpl extends JsInvokeImpl {
    @Override
    public String invoke(JsInterface jsInterface, JsBridge bridge) {
        jsInterface.post(() -> {
            Intent intent = new Intent();
            try {
                JSONObject jsonObject = new JSONObject(bridge.getData());
                // Every field is optional; an empty string counts as absent and leaves the Intent
                // unchanged.
                if (jsonObject.has("action")) {
                    String action = jsonObject.optString("action");
                    if (!TextUtils.isEmpty(action)) {
                        intent.setAction(action);
                    }
                }
                if (jsonObject.has("data")) {
                    String data = jsonObject.optString("data");
                    if (!TextUtils.isEmpty(data)) {
                        intent.setData(Uri.parse(data));
                    }
                }
                // The component is set only when both names are present and non-empty; either one
                // alone is ignored.
                if (jsonObject.has("packageName") && jsonObject.has("className")) {
                    String packageName = jsonObject.optString("packageName");
                    String className = jsonObject.optString("className");
                    if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(className)) {
                        intent.setClassName(packageName, className);
                    }
                }
                if (jsonObject.has("category")) {
                    String category = jsonObject.optString("category");
                    if (!TextUtils.isEmpty(category)) {
                        intent.addCategory(category);
                    }
                }
                if (jsonObject.has("type")) {
                    String type = jsonObject.optString("type");
                    if (!TextUtils.isEmpty(type)) {
                        // In Android, setType and setData each clear the other, so sending both
                        // data and type keeps only the type.
                        intent.setType(type);
                    }
                }
                if (jsonObject.has("flag")) {
                    // -1 marks a missing or non-numeric value, so such a flag is skipped; a real
                    // flag value of -1 is skipped too.
                    int flag = jsonObject.optInt("flag", -1);
                    if (flag != -1) {
                        intent.addFlags(flag);
                    }
                }
                if (jsonObject.has("extra")) {
                    try {
                        // Every extra is stored as a string. For example, {"n": 5} gives extra n
                        // with the value "5".
                        JSONObject extraObject = jsonObject.getJSONObject("extra");
                        Iterator<String> keys = extraObject.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            intent.putExtra(key, extraObject.optString(key));
                        }
                    } catch (JSONException e) {
                        //extra不是对象时忽略
                    }
                }
                // Finds the activity that would be started so it can be checked first. This is
                // null when nothing matches, and then startActivity itself throws and the error is
                // reported.
                ActivityInfo target = intent.resolveActivityInfo(jsInterface.getActivity().getPackageManager(), 0);
                // A target inside this app that is not exported is refused with a
                // SecurityException, which the catch sends to the page as an error.
                if (target != null && !target.exported
                        && jsInterface.getActivity().getPackageName().equals(target.packageName)) {
                    throw new SecurityException("activity not exported");
                }
                jsInterface.getActivity().startActivity(intent);
                sendSuccess(jsInterface, bridge, "success");
            } catch (Exception e) {
                sendError(jsInterface, bridge, e.getMessage());
            }
        });
        return empty(bridge);
    }
}
