/*
 * Centered two-button popup: tv_cancel only closes it, and tv_sure closes it and then calls the
 * listener.
 */
package com.velbevo.meipinxiu.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.velbevo.meipinxiu.R;

public class WuMiMaPop extends CenterPopupView {
    OnConfirmListener onConfirmListener;
    public WuMiMaPop(@NonNull Context context, OnConfirmListener onConfirmListener) {
        super(context);
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_cancel).setOnClickListener(view -> dismiss());
        findViewById(R.id.tv_sure).setOnClickListener(view -> {
            // Dismiss is called before the listener, so the popup is already closing when the
            // callback runs.
            dismiss();
            onConfirmListener.onClickfirm();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_wumima;
    }

    public interface OnConfirmListener {
        void onClickfirm();
    }
}
