/*
 * Centered popup that shows the amount to pay and takes a six-digit payment password. Once the
 * entry reaches six characters, it dismisses itself and passes the text to onClickfirm. The forgot
 * link calls onClickChange without dismissing. The soft keyboard is raised after a short delay,
 * once the field has focus.
 */
package com.velbevo.meipinxiu.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.utils.DFUtils;
import com.velbevo.meipinxiu.widget.NumPswView;

import java.util.Timer;
import java.util.TimerTask;

/**
 *
 * 功能描述：支付密码弹窗
 */
public class PayPasswordPop extends CenterPopupView {


    NumPswView etPassword;
    TextView tvMoney;

    public double payPrice;

    OnConfirmListener onConfirmListener;

    public PayPasswordPop(Context context, double payPrice, OnConfirmListener onConfirmListener) {
        super(context);
        this.payPrice = payPrice;
        this.onConfirmListener = onConfirmListener;

    }

    @Override
    protected void onCreate() {
        super.onCreate();

        tvMoney = findViewById(R.id.tv_money);
        etPassword = findViewById(R.id.et_password);

        tvMoney.setText(DFUtils.getNumPrice(payPrice));

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires whenever the text becomes exactly six characters long, so a shorter entry
                // never triggers payment and the callback always gets the whole entry.
                if (s.toString().length() == 6) {
                    dismiss();
                    onConfirmListener.onClickfirm(s.toString());
                }
            }
        });
        etPassword.setFocusable(true);
        etPassword.setFocusableInTouchMode(true);
        // Focus is taken first so the keyboard shown later has a target.
        etPassword.requestFocus();
        Timer timer = new Timer();
        // The keyboard request waits 500 ms. The timer cancels itself inside run, so this one-shot
        // task also ends the timer's thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                InputMethodManager inputManager = (InputMethodManager) etPassword.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etPassword, 0);
            }
        }, 500);

        findViewById(R.id.iv_close).setOnClickListener(view -> {
            dismiss();
        });
        findViewById(R.id.tv_forgot).setOnClickListener(view -> {
            // Unlike the other controls, this one keeps the popup open.
            onConfirmListener.onClickChange();
        });
    }

    public interface OnConfirmListener {
        void onClickfirm(String paypwd);

        void onClickChange();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_paypassword;
    }
}
