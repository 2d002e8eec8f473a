/*
 * Launch screen that decides where the app goes first. onCreate lets it proceed only when it is
 * opened by its deep link or as the task root; into then checks the network and the stored privacy
 * consent. With consent, jumpToMain runs the HTTP configuration and waits TIME ms. It then opens
 * MainActivity directly or, when a token is stored, first refreshes the cached user through
 * getUserInfo. Without a network, a dialog offers the system network settings or closes the
 * screen.
 */
package com.velbevo.meipinxiu.activity;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.velbevo.core.ActivityManager;
import com.velbevo.core.bean.UserBean;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.base.BaseApp;
import com.velbevo.meipinxiu.dialog.PrivacyDialog;
import com.velbevo.meipinxiu.helper.CommonHelper;
import com.velbevo.meipinxiu.helper.HttpConfigHelper;
import com.velbevo.meipinxiu.network.CompatMap;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.utils.NetManager;
import com.velbevo.meipinxiu.utils.StringUtil;
import com.velbevo.meipinxiu.utils.UserUtil;

/**
 * 欢迎页面
 */
public class WelcomeActivity extends AppCompatActivity {
    /**
     * Delay in milliseconds between the end of HTTP configuration and the next navigation step.
     */
    private static int TIME = 500;
    private Context context;
    private NetManager netManager;
    private View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view = View.inflate(this, R.layout.ui_activity_welcome, null));
        if ((getIntent().getData() != null && getIntent().getData().toString().equals("meipinxiu://welcomeactivity")) || isTaskRoot()) {
            ActivityManager.getAppInstance().addActivity(this);
            ImmersionBar.with(this).
                    reset().
                    statusBarDarkFont(true).
                    keyboardEnable(true).
                    keyboardMode(
                            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                    ).init();
            context = this;
            netManager = new NetManager(context);
            into();
        } else {
            finish();
            return;
        }
    }

    private void jumpToMain() {
        // The delay is posted only from the callback given to HttpConfigHelper.config, so the
        // token check and any request run after configuration.
        HttpConfigHelper.config(() -> new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A non-empty token means a stored login, so the user profile is reloaded before
                // the main screen opens.
                if (!StringUtil.isEmpty(UserUtil.getToken())) {
                    getUserInfo();
                } else {
                    startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                    finish();
                }
            }
        }, TIME));
    }

    private void into() {
        if (netManager.isOpenNetwork()) {
            //用户同意隐私声明
            if (CommonHelper.getInstance().isAgree()) {
                jumpToMain();
            } else {
                // The first lambda handles refusal: the choice is saved as false and the whole
                // process exits. The second saves consent, initialises the third-party SDKs, and
                // only then continues to jumpToMain.
                new PrivacyDialog(this, dialog -> {
                    dialog.dismiss();
                    CommonHelper.getInstance().setAgree(false);
                    System.exit(0);
                }, dialog -> {
                    dialog.dismiss();
                    CommonHelper.getInstance().setAgree(true);
                    BaseApp.getInstance().initThirdSDK();
                    jumpToMain();
                }).show();
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("没有可用的网络");
            builder.setMessage("是否对网络进行设置?");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        Intent intent = null;
                        // 判断手机系统的版本  即API大于10 就是3.0或以上版本
                        if (Integer.valueOf(android.os.Build.VERSION.SDK) > 10) {
                            intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                        } else {
                            intent = new Intent();
                            ComponentName component = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
                            intent.setComponent(component);
                            intent.setAction("android.intent.action.VIEW");
                        }
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            builder.show();
        }
    }

    public void getUserInfo() {
        new SubscriberRes<UserBean>(Net.getService().getUserInfo(CompatMap.get())) {
            @Override
            public void onSuccess(UserBean bean) {
                // The fetched user is cached before MainActivity starts. completeDialog opens
                // MainActivity too, so the app moves on through either callback.
                UserUtil.putUser(bean);
                WelcomeActivity.this.startActivity(new Intent(WelcomeActivity.this.getBaseContext(), MainActivity.class));
                WelcomeActivity.this.finish();
            }

            @Override
            public void completeDialog() {
                WelcomeActivity.this.startActivity(new Intent(WelcomeActivity.this.getBaseContext(), MainActivity.class));
                WelcomeActivity.this.finish();
            }
        };
    }

    @Override
    protected void onDestroy() {
        ActivityManager.getAppInstance().removeActivity(this);
        super.onDestroy();
    }
}
