/*
 * Shows a page's JavaScript alert as a native two-button dialog whose title names the page's
 * scheme and host, and answers the pending JsResult once. The isTouch flag is set true before
 * showing and cleared by either button, so the dismiss listener cancels the result only when the
 * dialog closed without a button.
 */
package io.ylim.kit.webview.invoke.branch.inner;

import android.app.Activity;
import android.net.Uri;
import android.webkit.JsResult;

import com.velbevo.core.ext.alert.AlertTip;

import io.ylim.res.R;

import jfz.webview.js.JsInvokeImpl;

public class InnerOnJsAlert extends JsInvokeImpl {

    /**
     * Shared by the listeners of the dialog now showing; each new alert sets it back to true.
     */
    boolean isTouch = true;

    public boolean onJsAlert(Activity activity, String url, String message, JsResult result) {

        Uri uri = Uri.parse(url);
        isTouch = true;

        AlertTip tip = AlertTip.get(activity)
                .title("网址为“" + uri.getScheme() + "://" + uri.getHost() + "”的显示为：")
                .message(message)
                .cancel("取消").buttonColor(R.color.yl_im_theme).cancelListener((dialog) -> {
                    isTouch = false;
                    result.cancel();
                    dialog.dismiss();
                }).confirm("确定").confirmListener((dialog) -> {
                    // Cleared before dismiss(), because dismiss() runs the dismiss listener, which
                    // would otherwise cancel an already confirmed result.
                    isTouch = false;
                    result.confirm();
                    dialog.dismiss();
                });
        tip.longMenu();
        // Dismissed without pressing a button: the JS alert still has to be answered
        tip.setOnDismissListener((dialog) -> {
            if (isTouch) {
                result.cancel();
            }
        });
        tip.show();

        return true;
    }

}
