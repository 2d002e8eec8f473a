/*
 * Covers three password flows, chosen by the "type" intent extra: 0 changes the login password, 1
 * sets a pay password and 2 changes it. initAllMembersView sets the hints, input types and length
 * limits for the chosen type. Three TextWatchers keep a flag for each required field and dim the
 * confirm button until all three hold text. Tapping the code button requests an SMS code and
 * starts a 60-second countdown. Confirming checks the inputs, AES-encrypts the phone and both
 * passwords, and sends them to the presenter method for the type. success() then either goes to
 * login (type 0) or closes the screen.
 */
package com.velbevo.meipinxiu.activity;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.base.ToolBarActivity;
import com.velbevo.meipinxiu.presenter.ChangePasswordPresenter;
import com.velbevo.meipinxiu.utils.ActivityUtil;
import com.velbevo.meipinxiu.utils.StringUtil;
import com.velbevo.meipinxiu.utils.TextUtil;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.utils.UserUtil;
import com.velbevo.meipinxiu.utils.aes.AESUtil;
import com.velbevo.meipinxiu.view.StateView;

import java.util.HashMap;

/**
 * 修改登录密码、设置或修改支付密码
 */
public class ChangePasswordActivity extends ToolBarActivity<ChangePasswordPresenter> implements StateView
        , View.OnClickListener {


    /**
     * Holds 0, 1 or 2 as read from the intent, and defaults to 0 when the extra is absent. Every
     * branch below tests these three values only.
     */
    public int type;
    /**
     * isCode, isPassword and isPasswords are each true while their field is non-empty. They are
     * kept only by the TextWatchers and read by the button alpha logic and by the submit check.
     */
    public boolean isCode;
    public boolean isPassword;
    public boolean isPasswords;
    EditText etTel;
    EditText etCode;
    TextView tvCode;
    ImageView ivOpen;
    EditText etPassword;
    ImageView ivOpen2;
    EditText etPasswords;
    TextView tvSure;
    TextView tv_text;
    /**
     * Guards against repeat code requests. It is set when a request starts and cleared by the
     * failure callback or when the countdown ends.
     */
    public boolean isFlag;
    /**
     * isOpen1 and isOpen2 track whether each password field currently shows its text in plain
     * form.
     */
    public boolean isOpen1;
    public boolean isOpen2;
    /**
     * Kept as a field so onDestroy can cancel a countdown that is still running.
     */
    private MyCount myCount;

    @Override
    protected String provideTitle() {
        // The title comes from the caller's "title" extra, so the same screen can be labelled for
        // each flow.
        return getIntent().getStringExtra("title");
    }

    @Override
    public ChangePasswordPresenter createPresenter() {
        return new ChangePasswordPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_change_password;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        etTel = findViewById(R.id.et_tel);
        etCode = findViewById(R.id.et_code);
        tvCode = findViewById(R.id.tv_code);
        etPassword = findViewById(R.id.et_password);
        ivOpen = findViewById(R.id.iv_open);
        etPasswords = findViewById(R.id.et_passwords);
        ivOpen2 = findViewById(R.id.iv_open2);
        tvSure = findViewById(R.id.tv_sure);
        tv_text = findViewById(R.id.tv_text);
        tvCode.setOnClickListener(this);
        ivOpen.setOnClickListener(this);
        ivOpen2.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        type = getIntent().getIntExtra("type", 0);
        // The phone field is only for display. onClick reads the number from UserUtil again, so
        // edits typed here are never sent.
        etTel.setText(UserUtil.getUser().getTel());
        if (type == 0) {
            tv_text.setText("新密码");
            etPassword.setHint("请输入新的登录密码");
            etPasswords.setHint("请再次输入新的登录密码");
            etPassword.setSingleLine();
            // Login passwords are single-line masked text capped at 30 characters by the
            // LengthFilter.
            etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            etPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
            etPasswords.setSingleLine();
            etPasswords.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            etPasswords.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        } else if (type == 1) {
            tv_text.setText("支付密码");
            etPassword.setHint("请输入支付密码");
            etPasswords.setHint("请再次输入支付密码");
            etPassword.setSingleLine();
            // Pay passwords are masked digits capped at 6. Types 1 and 2 differ only in labels and
            // in the presenter call.
            etPassword.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            etPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            etPasswords.setSingleLine();
            etPasswords.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            etPasswords.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        } else if (type == 2) {
            tv_text.setText("新支付密码");
            etPassword.setHint("请输入新的支付密码");
            etPasswords.setHint("请再次输入新的支付密码");
            etPassword.setSingleLine();
            etPassword.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            etPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            etPasswords.setSingleLine();
            etPasswords.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            etPasswords.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        }
        // Alpha 128 draws the button half-transparent as a "not ready" cue. It stays clickable,
        // and onClick checks the three flags itself.
        tvSure.getBackground().setAlpha(128);
        // Each watcher updates its own flag and then recomputes the alpha from all three. For
        // example, with code and first password filled but the confirmation empty, the alpha stays
        // 128, and typing one character into the confirmation raises it to 255.
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtil.isEmpty(editable.toString())) {
                    isCode = false;
                } else {
                    isCode = true;
                }
                if (isCode && isPassword && isPasswords) {
                    tvSure.getBackground().setAlpha(255);
                } else {
                    tvSure.getBackground().setAlpha(128);
                }
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtil.isEmpty(editable.toString())) {
                    isPassword = false;
                } else {
                    isPassword = true;
                }
                if (isCode && isPassword && isPasswords) {
                    tvSure.getBackground().setAlpha(255);
                } else {
                    tvSure.getBackground().setAlpha(128);
                }
            }
        });
        etPasswords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtil.isEmpty(editable.toString())) {
                    isPasswords = false;
                } else {
                    isPasswords = true;
                }
                if (isCode && isPassword && isPasswords) {
                    tvSure.getBackground().setAlpha(255);
                } else {
                    tvSure.getBackground().setAlpha(128);
                }
            }
        });

    }

    @Override
    public void success() {
        // For type 0 this clears the stored user through UserUtil.cleanInfo, calls
        // ActivityUtil.finishActivitys, and then opens LoginActivity. Types 1 and 2 only close
        // this screen.
        if (type == 0) {
            UserUtil.cleanInfo();
            ActivityUtil.finishActivitys();
            startActivity(LoginActivity.class);
        } else if (type == 1) {
            finishActivity();
        }
        else if (type == 2) {
            finishActivity();
        }
    }

    @Override
    public void verification() {
        // Runs for 60000 ms with a tick every 1000 ms. This method is the first callback passed to
        // getVerification, so the countdown starts only on that path.
        myCount = new MyCount(60000, 1000);
        myCount.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick calls from touching views once the activity is gone.
        if (myCount != null) {
            myCount.cancel();
            myCount = null;
        }
        super.onDestroy();
    }

    class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the label switches to "重发" and isFlag is cleared, so the
            // next tap on the code button can send a new request.
            tvCode.setText("重发");
            isFlag = false;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Seconds come from integer division, so 42500 ms left shows "42s".
            if (tvCode != null) {
                tvCode.setText((millisUntilFinished / 1000) + "s");
            }
        }
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public void onClick(View view) {
        // The phone number is taken from the stored user on each click and used by both the code
        // request and the submit branch.
        String tel = UserUtil.getUser().getTel();
        switch (view.getId()) {
            case R.id.tv_code:
                if (StringUtil.isEmpty(tel)) {
                    ToolsUtils.toast("请输入手机号");
                } else {
                    if (!TextUtil.isMobile(tel)) {
                        ToolsUtils.toast("手机号格式不正确");
                    } else {
                        if (!isFlag) {
                            isFlag = true;
                            // isFlag is set before the call so quick repeat taps cannot send two
                            // requests. The second lambda clears it again, so the user can retry
                            // after a failure. The second argument is 2.
                            presenter.getVerification(tel, 2, this::verification, () -> isFlag = false);
                        }
                    }
                }
                break;
            case R.id.iv_open:
                // When shown, pay types switch to plain numeric input and the login type switches
                // to visible-password text. When hidden, the field returns to the same masked
                // input type that initAllMembersView set.
                isOpen1 = !isOpen1;
                if (isOpen1) {
                    ivOpen.setImageResource(R.mipmap.eye_kejian);
                    etPassword.setInputType(type == 1 || type == 2 ? InputType.TYPE_CLASS_NUMBER
                            : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    ivOpen.setImageResource(R.mipmap.eye_bukejian);
                    etPassword.setInputType(type == 1 || type == 2
                            ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD
                            : InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                break;
            case R.id.iv_open2:
                // Same toggle as above, applied to the confirmation field with its own isOpen2
                // state.
                isOpen2 = !isOpen2;
                if (isOpen2) {
                    ivOpen2.setImageResource(R.mipmap.eye_kejian);
                    etPasswords.setInputType(type == 1 || type == 2 ? InputType.TYPE_CLASS_NUMBER
                            : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    ivOpen2.setImageResource(R.mipmap.eye_bukejian);
                    etPasswords.setInputType(type == 1 || type == 2
                            ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD
                            : InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                break;
            case R.id.tv_sure:
                // If any field is empty, the tap does nothing and no toast appears. Otherwise the
                // checks run in order (phone, phone format, code, password, confirmation, match),
                // and the first failure shows its toast and stops.
                if (isCode && isPassword && isPasswords) {
                    String verification = etCode.getText().toString();
                    String password = etPassword.getText().toString();
                    String passwords = etPasswords.getText().toString();
                    if (StringUtil.isEmpty(tel)) {
                        ToolsUtils.toast("请输入手机号");
                    } else {
                        if (!TextUtil.isMobile(tel)) {
                            ToolsUtils.toast("账号格式不正确");
                        } else {
                            if (StringUtil.isEmpty(verification)) {
                                ToolsUtils.toast("请输入验证码");
                            } else {
                                if (StringUtil.isEmpty(password)) {
                                    if (type == 0) {
                                        ToolsUtils.toast("请输入新的登录密码");
                                    } else if (type == 1) {
                                        ToolsUtils.toast("请输入支付密码");
                                    }
                                    else if (type == 2) {
                                        ToolsUtils.toast("请输入新的支付密码");
                                    }
                                } else {
                                    if (StringUtil.isEmpty(passwords)) {
                                        if (type == 0) {
                                            ToolsUtils.toast("请再次输入新的登录密码");
                                        } else if (type == 1) {
                                            ToolsUtils.toast("请再次输入支付密码");
                                        }
                                        else if (type == 2) {
                                            ToolsUtils.toast("请再次输入新的支付密码");
                                        }
                                    } else {
                                        // The two entries must match exactly, compared
                                        // case-sensitively. There is no length or strength check
                                        // beyond the input filters.
                                        if (!password.equals(passwords)) {
                                            ToolsUtils.toast("两次密码不一致");
                                        } else {
                                            // The phone and both passwords are AES-encrypted, but
                                            // the verification code is sent as typed. The new
                                            // password goes under "password" for type 0 and under
                                            // "payPassword" for types 1 and 2, while
                                            // "confirmPassword" is always set.
                                            HashMap<String, String> map = new HashMap<>();
                                            map.put("tel", AESUtil.encrypt(tel));
                                            if (type == 0) {
                                                map.put("password",  AESUtil.encrypt(password));
                                            } else if (type == 1) {
                                                map.put("payPassword",  AESUtil.encrypt(password));
                                            }
                                            else if (type == 2) {
                                                map.put("payPassword",  AESUtil.encrypt(password));
                                            }
                                            map.put("confirmPassword", AESUtil.encrypt(passwords));
                                            map.put("verification", verification);
                                            // Each type goes to its own presenter call:
                                            // editPassword for 0, addPayPassword for 1 and
                                            // editPayPassword for 2.
                                            if (type == 0) {
                                                presenter.editPassword(map);
                                            } else if (type == 1) {
                                                presenter.addPayPassword(map);
                                            }
                                            else if (type == 2) {
                                                presenter.editPayPassword(map);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
        }
    }
}
