/*
 * Lets the user enter a phone number and a verification code, then confirm. Two text watchers keep
 * isTel and isCode current, and they dim or brighten the code and confirm buttons through
 * background alpha. A code request goes through the presenter, guarded by isFlag. A successful
 * request calls verification(), which starts a 60-second MyCount countdown on the code button.
 * When the countdown ends, or when the presenter's other callback fires, isFlag is cleared so
 * another request can be sent.
 */
package com.velbevo.meipinxiu.activity;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.base.ToolBarActivity;
import com.velbevo.meipinxiu.presenter.BindTelPresenter;
import com.velbevo.meipinxiu.utils.StringUtil;
import com.velbevo.meipinxiu.utils.TextUtil;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.view.StateView;

public class BindTelActivity extends ToolBarActivity<BindTelPresenter> implements StateView, View.OnClickListener {
    EditText etTel;
    EditText etCode;
    TextView tvCode;
    TextView tvSure;
    /**
     * True only when the phone field is non-empty and passes TextUtil.isMobile.
     */
    public boolean isTel;
    /**
     * True whenever the code field is non-empty. No format check is applied.
     */
    public boolean isCode;
    /**
     * Set while a code request or its countdown is active, so repeated taps send no second
     * request.
     */
    public boolean isFlag;
    /**
     * The running countdown. It stays null until the first successful request, and it is cancelled
     * in onDestroy.
     */
    MyCount mc;

    @Override
    public BindTelPresenter createPresenter() {
        return new BindTelPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_bind_tel;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "绑定手机号";
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        etTel = (EditText) findViewById(R.id.et_tel);
        etCode = (EditText) findViewById(R.id.et_code);
        tvCode = (TextView) findViewById(R.id.tv_code);
        tvSure = (TextView) findViewById(R.id.tv_sure);
        tvCode.setOnClickListener(this);
        tvSure.setOnClickListener(this);

        // Alpha 128 is the dimmed look and 255 the full one. Both buttons start dimmed because
        // both fields start empty.
        tvCode.getBackground().setAlpha(128);
        tvSure.getBackground().setAlpha(128);

        etTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isEmpty(s.toString())||!TextUtil.isMobile(s.toString()))
                {
                    tvCode.getBackground().setAlpha(128);
                    isTel = false;
                }else {
                    tvCode.getBackground().setAlpha(255);
                    isTel = true;
                }

                // The confirm button's look is recomputed in both watchers, because an edit to
                // either field can change the combined state.
                if (isTel && isCode)
                {
                    tvSure.getBackground().setAlpha(255);
                }else {
                    tvSure.getBackground().setAlpha(128);
                }
            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isEmpty(s.toString()))
                {
                    isCode = false;
                }else {
                    isCode = true;
                }

                if (isTel && isCode)
                {
                    tvSure.getBackground().setAlpha(255);
                }else {
                    tvSure.getBackground().setAlpha(128);
                }
            }
        });


    }

    @Override
    public void success() {

    }

    @Override
    public void verification() {
        // Runs for 60000 ms with a tick every 1000 ms. Each tick shows whole seconds left, for
        // example 45800 ms shows "45s".
        mc = new MyCount(60000, 1000);
        mc.start();
    }

    @Override
    protected void onDestroy() {
        // mc is null when no code was ever sent. Cancelling stops ticks from reaching a destroyed
        // screen.
        if (mc != null) {
            mc.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Trimmed before the click checks, so surrounding spaces do not fail the mobile check
        // here.
        String tel = etTel.getText().toString().trim();
        int id = view.getId();
        if (id == R.id.tv_code) {
            if (StringUtil.isEmpty(tel))
            {
                ToolsUtils.toast("请输入手机号");
            }else if (!TextUtil.isMobile(tel))
            {
                ToolsUtils.toast("手机号格式不正确");
            }else {
                if (!isFlag)
                {
                    // The flag is raised before the request leaves, which blocks double taps. The
                    // second callback lowers it again.
                    isFlag = true;
                    presenter.getVerification(tel,2,this::verification,()-> isFlag = false);
                }
            }
        } else if (id == R.id.tv_sure) {
            // While either flag is false, taps on confirm are ignored without a message. Otherwise
            // the phone and code are checked once more before closing.
            if (isTel && isCode)
            {
                String code = etCode.getText().toString();
                if (StringUtil.isEmpty(tel))
                {
                    ToolsUtils.toast("请输入手机号");
                }else if (!TextUtil.isMobile(tel))
                {
                    ToolsUtils.toast("账号格式不正确");
                }else if (StringUtil.isEmpty(code))
                {
                    ToolsUtils.toast("请输入验证码");
                }else {
                    finishActivity();
                }
            }
        }
    }



    /**
     * Inner class so it can update tvCode and clear isFlag on this activity.
     */
    class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tvCode.setText("重发");
            // Clearing the flag lets a tap on the code button request a new code.
            isFlag = false;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tvCode != null) {
                tvCode.setText(millisUntilFinished / 1000 + "s");
            }
        }
    }
}
