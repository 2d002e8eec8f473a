package com.velbevo.core.ext.alert;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import androidx.okhttp.core.inner.Loading;

import com.velbevo.core.R;
import com.velbevo.core.databinding.DialogCircleLoadingBinding;

/**
 * The round progress dialog a request shows while it runs (OkHttpBuilder.loading). Back closes
 * it; a tap outside does not.
 */
public class HttpLoading implements Loading {

    private final Context context;
    private final Dialog dialog;

    private HttpLoading(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.core_dialog_custom);
        dialog.setContentView(DialogCircleLoadingBinding.inflate(dialog.getLayoutInflater()).getRoot());
        dialog.setCanceledOnTouchOutside(false);
    }

    public static HttpLoading use(Context context) {
        return new HttpLoading(context);
    }

    public Dialog getDialog() {
        return dialog;
    }

    @Override
    public void show() {
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        if (!dialog.isShowing()) dialog.show();
    }

    @Override
    public void dismiss() {
        if (dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception ignored) {
                // the window is already gone with its activity
            }
        }
    }
}
