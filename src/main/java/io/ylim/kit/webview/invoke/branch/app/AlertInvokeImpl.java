/*
 * Shows a dialog built from the JSON in the bridge data. The work is posted, so invoke returns
 * empty data at once and the page gets its answer later. That answer is cancel or confirm from the
 * button pressed, or an error if building the dialog fails.
 */
package io.ylim.kit.webview.invoke.branch.app;

import android.graphics.Color;

import com.velbevo.core.ext.alert.AlertTip;

import jfz.webview.js.JsBridge;
import jfz.webview.js.JsInterface;
import jfz.webview.js.JsInvokeImpl;

import org.json.JSONObject;

/**
 * 弹窗
 */
public class AlertInvokeImpl extends JsInvokeImpl {
    @Override
    public String invoke(JsInterface jsInterface, JsBridge bridge) {
        jsInterface.post(() -> {
            try {
                // Unparseable data throws here, and the catch sends the exception message as an
                // error, so no dialog is shown.
                JSONObject jsonObject = new JSONObject(bridge.getData());
                AlertTip alert = AlertTip.get(jsInterface.getActivity())
                        .title(jsonObject.optString("title", ""))
                        .message(jsonObject.optString("message", ""));
                //设置通用选项
                if(jsonObject.has("cancel")){
                    alert.cancel(jsonObject.optString("cancel"));
                    // Dismisses the dialog and tells the page which button closed it.
                    alert.cancelListener((dialog) -> {
                        dialog.dismiss();
                        sendSuccess(jsInterface, bridge, "cancel");
                    });
                }
                if(jsonObject.has("confirm")){
                    alert.confirm(jsonObject.optString("confirm"));
                    alert.confirmListener((dialog) -> {
                        dialog.dismiss();
                        sendSuccess(jsInterface, bridge, "confirm");
                    });
                }
                if(jsonObject.has("touchOutSide")){
                    // The fallback true only applies when the value is present but not a boolean.
                    alert.setCanceledOnTouchOutside(jsonObject.optBoolean("touchOutSide", true));
                }
                if(jsonObject.has("cancelAble")){
                    alert.setCancelable(jsonObject.optBoolean("cancelAble", true));
                }
                if(jsonObject.has("confirmColor")){
                    // Color.parseColor throws IllegalArgumentException on a string it cannot read,
                    // such as "#12". The catch then reports it and the dialog is never shown.
                    alert.confirmColorInt(Color.parseColor(jsonObject.optString("confirmColor")));
                }
                if(jsonObject.has("cancelColor")){
                    alert.cancelColorInt(Color.parseColor(jsonObject.optString("cancelColor")));
                }
                if(jsonObject.has("titleTextSize")){
                    // A size that is present but not numeric reads as 0 through optInt.
                    alert.titleTextSize(jsonObject.optInt("titleTextSize"));
                }
                if(jsonObject.has("messageTextSize")){
                    alert.messageTextSize(jsonObject.optInt("messageTextSize"));
                }
                if(jsonObject.has("cancelTextSize")){
                    alert.cancelTextSize(jsonObject.optInt("cancelTextSize"));
                }
                if(jsonObject.has("confirmTextSize")){
                    alert.confirmTextSize(jsonObject.optInt("confirmTextSize"));
                }
                if(jsonObject.has("titleBold")){
                    // A value that is present but not a boolean reads as false.
                    alert.titleBold(jsonObject.optBoolean("titleBold"));
                }
                if(jsonObject.has("messageBold")){
                    alert.messageBold(jsonObject.optBoolean("messageBold"));
                }
                if(jsonObject.has("cancelBold")){
                    alert.cancelBold(jsonObject.optBoolean("cancelBold"));
                }
                if(jsonObject.has("confirmBold")){
                    alert.confirmBold(jsonObject.optBoolean("confirmBold"));
                }
                alert.longMenu();
                // Called last so the dialog appears with every option applied.
                alert.show();
            } catch (Exception e) {
                // Catches failures while building or showing the dialog; button presses are
                // answered by the listeners instead.
                sendError(jsInterface, bridge, e.getMessage());
            }
        });
        return empty(bridge);
    }
}
