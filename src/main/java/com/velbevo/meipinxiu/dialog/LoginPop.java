package com.velbevo.meipinxiu.dialog;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.CenterPopupView;
import com.velbevo.meipinxiu.R;

/**
 * 登录提示弹出框: tells the user to log in first; the listener opens the login.
 */
public class LoginPop extends CenterPopupView {

    OnConfirmListener onConfirmListener;

    public LoginPop(Context context, OnConfirmListener onConfirmListener) {
        super(context);
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_login;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_cancel).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tv_login).setOnClickListener(this::onViewClicked);
    }

    /**
     * Cancel only closes the popup; tv_login closes it, then calls the listener.
     */
    public void onViewClicked(View view) {
        dismiss();
        if (view.getId() == R.id.tv_login && onConfirmListener != null) {
            onConfirmListener.onClickfirm();
        }
    }

    public interface OnConfirmListener {
        void onClickfirm();
    }
}
