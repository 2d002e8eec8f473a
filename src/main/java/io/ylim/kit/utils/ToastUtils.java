/*
 * Both overloads end in the string version, which shows the toast with the application context and
 * moves the call onto the main thread when invoked from another thread.
 */
package io.ylim.kit.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 短提示；可在任意线程调用，空文字不提示。
 */
public class ToastUtils {

    public static void s(Context context, String text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        // Using the application context keeps the toast from holding on to a page context that may
        // be closing.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(app, text, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(app, text, Toast.LENGTH_SHORT).show());
        }
    }

    /**
     * A null context is ignored, and a resource that resolves to empty text shows nothing.
     */
    public static void s(Context context, int resId) {
        if (context != null) {
            s(context, context.getString(resId));
        }
    }
}
