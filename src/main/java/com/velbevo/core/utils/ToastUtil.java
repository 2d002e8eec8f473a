/*
 * Shows short toasts, either the platform look or an inflated custom layout. Each public method
 * drops empty text first, then hands the work to runOnMain. The application context is read inside
 * the runnable, when it runs rather than when it was queued, and a null context skips the toast
 * silently.
 */
package com.velbevo.core.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.velbevo.core.InnerApplication;
import com.velbevo.core.R;

/**
 * Toasts from any thread, shown on the main thread with the application context. Empty texts show
 * nothing.
 */
public class ToastUtil {

    /**
     * Handler bound to the main looper, used to move toasts queued from background threads onto
     * the UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showToast(@StringRes int resId) {
        // The string is resolved on the calling thread; an unknown id throws here, before anything
        // is queued.
        Context context = InnerApplication.getInnerApp();
        if (context == null) return;
        showToast(context.getString(resId));
    }

    public static void showToast(String msg) {
        if (TextUtils.isEmpty(msg)) return;
        runOnMain(() -> {
            Context context = InnerApplication.getInnerApp();
            if (context == null) return;
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * The app's own toast look (R.layout.view_toast), centred on the screen.
     */
    public static void custom(String msg) {
        if (TextUtils.isEmpty(msg)) return;
        runOnMain(() -> {
            Context context = InnerApplication.getInnerApp();
            if (context == null) return;
            // Inflating with a null parent drops the root's layout_ attributes, so the toast's
            // frame takes its size from the content.
            View view = LayoutInflater.from(context).inflate(R.layout.view_toast, null);
            TextView text = view.findViewById(R.id.text);
            text.setText(msg);
            Toast toast = new Toast(context);
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        });
    }

    private static void runOnMain(Runnable runnable) {
        // On the main thread the toast shows at once, with no extra trip through the queue; any
        // other thread posts it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
