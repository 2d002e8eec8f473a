/*
 * Resets a password by phone verification code. Requesting a code validates the phone number, and
 * `isFlag` blocks repeat requests. The flag stays set from the request until it fails or the
 * 60-second `MyCount` countdown started by `verification` finishes; the countdown shows the
 * remaining seconds on `tvCode`. Submitting checks the fields in order and sends the phone number
 * and both passwords AES-encrypted, with the code in plain text, to `forgetPassword`. `success`
 * then closes the screen. Two eye icons each toggle one password field between hidden and visible.
 */
package com.velbevo.meipinxiu.activity;

import android.os.CountDownTimer;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.base.ToolBarActivity;
import com.velbevo.meipinxiu.presenter.ForgotPresenter;
import com.velbevo.meipinxiu.utils.StringUtil;
import com.velbevo.meipinxiu.utils.TextUtil;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.utils.aes.AESUtil;
import com.velbevo.meipinxiu.view.StateView;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码
 */
public class ForgotActivity extends ToolBarActivity<ForgotPresenter> implements StateView, View.OnClickListener {

    EditText etTel, etPassword, etCode, etPasswords;
    ImageView ivOpen, ivOpens;
    /**
     * `isOpen1` and `isOpen2` record whether each password field is visible. `isFlag` is true
     * while a code request or its countdown is active.
     */
    public boolean isOpen1, isOpen2, isFlag;
    TextView tvCode;
    private MyCount myCount;

    @Override
    public ForgotPresenter createPresenter() {
        return new ForgotPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        etTel = findViewById(R.id.et_tel);
        etCode = findViewById(R.id.et_code);
        tvCode = findViewById(R.id.tv_code);
        etPassword = findViewById(R.id.et_password);
        etPasswords = findViewById(R.id.et_passwords);
        ivOpen = findViewById(R.id.iv_open);
        ivOpens = findViewById(R.id.iv_opens);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
        tvCode.setOnClickListener(this);
        ivOpen.setOnClickListener(this);
        ivOpens.setOnClickListener(this);
    }

    @Override
    public void success() {
        finishActivity();
    }

    @Override
    public void verification() {
        // A 60 000 ms countdown ticking every 1 000 ms; each tick writes whole seconds left, so 45
        // 300 ms shows "45s".
        myCount = new MyCount(60000, 1000);
        myCount.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops `onTick` and `onFinish` from touching views after the screen is
        // destroyed.
        if (myCount != null) {
            myCount.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // The phone number is trimmed, while the code and passwords below are used exactly as
        // typed.
        String tel = etTel.getText().toString().trim();
        switch (v.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.iv_open:
                isOpen1 = !isOpen1;
                if (isOpen1) {
                    ivOpen.setImageResource(R.mipmap.eye_kejian);
                    // Switching the input type to the visible-password variation shows the
                    // characters; the else branch masks them again.
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    ivOpen.setImageResource(R.mipmap.eye_bukejian);
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            case R.id.iv_opens:
                isOpen2 = !isOpen2;
                if (isOpen2) {
                    ivOpens.setImageResource(R.mipmap.eye_kejian);
                    etPasswords.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    ivOpens.setImageResource(R.mipmap.eye_bukejian);
                    etPasswords.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            case R.id.tv_code:
                if (StringUtil.isEmpty(tel)) {
                    ToolsUtils.toast("请输入手机号");
                } else if (!TextUtil.isMobile(tel)) {
                    ToolsUtils.toast("手机号格式不正确");
                } else {
                    // Setting the flag before the call prevents a second tap from sending a
                    // duplicate request while the first is pending.
                    if (!isFlag) {
                        isFlag = true;
                        // Success starts the countdown, and the failure callback clears `isFlag`
                        // so the user can retry at once.
                        presenter.getVerification(tel, 2, this::verification, () -> isFlag = false);
                    }
                }
                break;
            case R.id.tv_sure:
                String code = etCode.getText().toString();
                String password = etPassword.getText().toString();
                String passwords = etPasswords.getText().toString();

                if (StringUtil.isEmpty(tel)) {
                    ToolsUtils.toast("请输入手机号");
                } else if (!TextUtil.isMobile(tel)) {
                    ToolsUtils.toast("手机号格式不正确");
                } else if (StringUtil.isEmpty(code)) {
                    ToolsUtils.toast("请输入验证码");
                } else if (StringUtil.isEmpty(password)) {
                    ToolsUtils.toast("请输入密码");
                } else if (StringUtil.isEmpty(passwords)) {
                    ToolsUtils.toast("请再次输入密码");
                } else if (!password.equals(passwords)) {
                    ToolsUtils.toast("两次密码不一致");
                } else {
                    // The server also receives the repeated password under "confirmPassword".
                    Map<String, String> map = new HashMap<>();
                    map.put("tel", AESUtil.encrypt(tel));
                    map.put("password", AESUtil.encrypt(password));
                    map.put("confirmPassword", AESUtil.encrypt(passwords));
                    map.put("verification", code);
                    presenter.forgetPassword(map);
                }
                break;
        }
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_actiivty_forgot;
    }

    @Override
    protected String provideTitle() {
        return "忘记密码";
    }

    /**
     * 定时器
     */
    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tvCode.setText("重发");
            // Clearing the flag when the countdown ends re-enables the code request, and the label
            // then reads "重发".
            isFlag = false;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Guards against the label not being bound when a tick arrives.
            if (null != tvCode) {
                tvCode.setText((millisUntilFinished / 1000) + "s");
            }
        }
    }
}
