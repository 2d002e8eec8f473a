package com.velbevo.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.velbevo.core.R;

/**
 * A dialog made from one layout: the constructor sets resLayoutId() as content and runs
 * initView(), so a subclass can use its views right after super(context).
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(@NonNull Context context) {
        this(context, R.style.core_dialog_custom);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(resLayoutId());
        initView();
    }

    public abstract int resLayoutId();

    public abstract void initView();

    /**
     * Width in px, or a LayoutParams constant (-1 match, -2 wrap).
     */
    public void width(int width) {
        Window window = getWindow();
        if (window == null) return;
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        window.setAttributes(lp);
    }

    public void height(int height) {
        Window window = getWindow();
        if (window == null) return;
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = height;
        window.setAttributes(lp);
    }

    public void gravity(int gravity) {
        Window window = getWindow();
        if (window == null) return;
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = gravity;
        window.setAttributes(lp);
    }
}
