package com.velbevo.meipinxiu.dialog;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.CenterPopupView;
import com.velbevo.meipinxiu.R;

/**
 * 异地登录弹出框: the account was logged in elsewhere; the listener opens the password change.
 */
public class OtherPop extends CenterPopupView {

    OnConfirmListener onConfirmListener;

    public OtherPop(Context context, OnConfirmListener onConfirmListener) {
        super(context);
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_other;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_cancel).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tv_go).setOnClickListener(this::onViewClicked);
    }

    /**
     * Cancel only closes the popup; tv_go closes it, then calls the listener.
     */
    public void onViewClicked(View view) {
        dismiss();
        if (view.getId() == R.id.tv_go && onConfirmListener != null) {
            onConfirmListener.onClickfirm();
        }
    }

    public interface OnConfirmListener {
        void onClickfirm();
    }
}
