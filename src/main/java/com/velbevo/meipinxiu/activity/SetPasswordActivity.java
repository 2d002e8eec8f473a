/*
 * Lets the user set a password by typing it twice. Once both fields are filled and match, each is
 * AES-encrypted with AESUtil and sent through presenter.addPassword. The StateView success
 * callback then fetches and stores the user profile, closes earlier screens, sends a login_success
 * broadcast and starts MainActivity anew.
 */
package com.velbevo.meipinxiu.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.velbevo.core.ActivityManager;
import com.velbevo.core.bean.UserBean;
import com.velbevo.core.ext.receive.SendReceiverHelper;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.base.ToolBarActivity;
import com.velbevo.meipinxiu.network.CompatMap;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.presenter.SetPasswordPresenter;
import com.velbevo.meipinxiu.utils.ActivityUtil;
import com.velbevo.meipinxiu.utils.StringUtil;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.utils.UserUtil;
import com.velbevo.meipinxiu.utils.aes.AESUtil;
import com.velbevo.meipinxiu.view.StateView;

import java.util.HashMap;

public class SetPasswordActivity extends ToolBarActivity<SetPasswordPresenter> implements StateView, View.OnClickListener {

    EditText etPassword;
    EditText etPasswords;

    @Override
    protected String provideTitle() {
        // No toolbar title; the layout has its own back button, iv_back, handled in onClick.
        return null;
    }

    @Override
    protected void initChildView() {
        super.initChildView();
        etPassword = findViewById(R.id.et_password);
        etPasswords = findViewById(R.id.et_passwords);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_login).setOnClickListener(this);

    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_set_password;
    }

    @Override
    public SetPasswordPresenter createPresenter() {
        return new SetPasswordPresenter();
    }

    @Override
    public void verification() {
    }

    @Override
    public void success() {
        //请求用户信息
        getUserInfo();
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        new SubscriberRes<UserBean>(Net.getService().getUserInfo(CompatMap.get())) {
            @Override
            public void onSuccess(UserBean userBean) {
                // The profile is stored first, so the steps that follow run with it already saved.
                UserUtil.putUser(userBean);
                // The existing MainActivity is finished before a new one is started at the end of
                // this callback.
                ActivityManager.getAppInstance()
                        .finishActivity(MainActivity.class);
                ActivityUtil.finishActivitys();
                SendReceiverHelper.send(SetPasswordActivity.this, "login_success");
                startActivity(new Intent(getBaseContext(), MainActivity.class));
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finishActivity();
        } else if (id == R.id.tv_login) {
            String psw = etPassword.getText().toString();
            String psws = etPasswords.getText().toString();
            // Checks run in order: first field empty, then second field empty, then mismatch. Only
            // the first failing check shows a toast, and no request is sent.
            if (StringUtil.isEmpty(psw)) {
                ToolsUtils.toast("请输入密码");
            } else if (StringUtil.isEmpty(psws)) {
                ToolsUtils.toast("请再次输入密码");
            } else if (!psw.equals(psws)) {
                ToolsUtils.toast("两次密码不一致");
            } else {
                HashMap map = new HashMap<>();
                // Both values are encrypted and sent separately, even though they are equal at
                // this point.
                map.put("password", AESUtil.encrypt(psw));
                map.put("confirmPassword", AESUtil.encrypt(psws));
                presenter.addPassword(map);
            }
        }
    }
}
