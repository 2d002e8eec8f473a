/*
 * Bottom popup with three share rows, each of which reports a fixed code to the listener and then
 * closes: ll_wx gives 1, ll_pyq gives 2 and ll_copy gives 3. The close icon dismisses without
 * calling the listener.
 */
package com.velbevo.meipinxiu.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.velbevo.meipinxiu.R;

public class SharePop extends BottomPopupView {
    OnConfirmListener onConfirmListener;

    public SharePop(@NonNull Context context, OnConfirmListener onConfirmListener) {
        super(context);
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.iv_close).setOnClickListener(view -> dismiss());
        findViewById(R.id.ll_wx).setOnClickListener(view -> {
            // Here the listener runs before dismiss, the reverse of the order used by the other
            // popups in this package that do both.
            onConfirmListener.onClickfirm(1);
            dismiss();
        });
        findViewById(R.id.ll_pyq).setOnClickListener(view -> {
            onConfirmListener.onClickfirm(2);
            dismiss();
        });
        findViewById(R.id.ll_copy).setOnClickListener(view -> {
            onConfirmListener.onClickfirm(3);
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_share;
    }

    public interface OnConfirmListener {
        void onClickfirm(int type);
    }
}
