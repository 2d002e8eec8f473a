/*
 * Holds the handler and error of a failed SSL check; when invoked through the bridge, it asks the
 * user in a dialog whether to continue. The dialog does not close on a touch outside it. Each
 * button calls cancel() on the handler and closes the dialog, and invoke returns an empty string
 * at once.
 */
package io.ylim.kit.webview.invoke.branch.inner;

import android.graphics.Color;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;

import com.velbevo.core.ext.alert.AlertTip;

import jfz.webview.js.JsBridge;
import jfz.webview.js.JsInterface;
import jfz.webview.js.JsInvokeImpl;

public class InnerOnReceivedSslError extends JsInvokeImpl {

    private SslErrorHandler handler;

    private SslError error;

    /**
     * Both values are kept until invoke builds the dialog; the handler is what each button
     * answers.
     */
    public InnerOnReceivedSslError(SslErrorHandler handler, SslError error) {
        this.handler = handler;
        this.error = error;
    }

    @Override
    public String invoke(JsInterface js, JsBridge bridge) {
        // The activity comes from the JsInterface passed to invoke, so the dialog only appears
        // once the bridge calls in.
        AlertTip.get(js.getActivity())
                .title("提示")
                .message("SSL authentication failed, whether to continue access?")
                .canceledOnTouchOutside(false)
                .cancel(false)
                .cancelColorInt(Color.BLACK)
                .confirmColorInt(Color.BLACK)
                .cancel("取消").cancelListener((dialog) -> {
                    handler.cancel();
                    dialog.dismiss();
                })
                .confirm("确定").confirmListener((dialog -> {
                    handler.cancel();
                    dialog.dismiss();
                }))
                .show();
        return "";
    }

}
