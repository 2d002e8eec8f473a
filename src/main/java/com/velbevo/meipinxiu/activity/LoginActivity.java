/*
 * Runs the login screen. It takes a phone number plus either a password or an SMS code, encrypts
 * the fields with AESUtil and passes them to LoginPresenter. The presenter's model() callback then
 * opens MainActivity. WeChat login sends a SendAuth request, and onGetBoolean later forwards a
 * code from a type-15 BaseNoticeBean to presenter.authorizationCode. Alipay login runs
 * OpenAuthTask and passes the returned auth code to presenter.appBindAli. The boolean fields hold
 * the screen's toggles and gate the onClick branches, and EventBus registration in
 * initAllMembersView is paired with unregistering in onDestroy.
 */
package com.velbevo.meipinxiu.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.OpenAuthTask;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velbevo.core.ActivityManager;
import com.velbevo.core.bean.UserBean;
import com.velbevo.core.config.Channel;
import com.velbevo.core.http.BaseHttpUrl;
import com.velbevo.core.http.Const;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.base.BaseActivity;
import com.velbevo.meipinxiu.beans.BaseNoticeBean;
import com.velbevo.meipinxiu.dialog.OtherPop;
import com.velbevo.meipinxiu.dialog.ReadProtocolDialog;
import com.velbevo.meipinxiu.dialog.zzzUDialog;
import com.velbevo.meipinxiu.helper.AppSp;
import com.velbevo.meipinxiu.helper.JumpHelper;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.presenter.LoginPresenter;
import com.velbevo.meipinxiu.push.JPushHelper;
import com.velbevo.meipinxiu.utils.AuthResult;
import com.velbevo.meipinxiu.utils.StringUtil;
import com.velbevo.meipinxiu.utils.TextUtil;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.utils.aes.AESUtil;
import com.velbevo.meipinxiu.view.EntityView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements EntityView<UserBean>, View.OnClickListener {
    EditText  etTel, etCode;
    TextView tvCode, tvForgot, tvRegister, tvChange;
    LinearLayout llCode, llPassword;
    ImageView ivSelect, ivOpen;
    EditText etPassword;
    /**
     * isOpen tracks whether the password is shown. isCode selects SMS-code login when true and
     * password login when false. isAgree must be true before any login button proceeds.
     */
    public boolean isOpen, isCode, isAgree;
    /**
     * Set true as soon as a code request is sent and cleared by the request's second callback or
     * when the countdown finishes, so only one request can be pending or counting down at a time.
     */
    public boolean isFlag;
    private TextView login_debug;
    /**
     * Counts taps on the debug label. It only grows under a local channel config and is reset to 0
     * on the fifth tap.
     */
    private int debugCount = 0;
    /**
     * Kept as a field so onDestroy can cancel the running countdown.
     */
    private MyCount myCount;

    /**
     * 返回绑定结果的编码
     */
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * 返回绑定结果
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    // msg.obj is cast unchecked, so a message of this type whose obj is not a Map
                    // fails here with ClassCastException.
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    // 判断resultStatus 为9000且result_code为200则代表授权成功
                    if (TextUtils.equals(authResult.getResultStatus(), "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // Success needs both fields to match: resultStatus "9000" and result_code
                        // "200". A 9000 status with any other code takes the failure branch.
                        Toast.makeText(LoginActivity.this, "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(LoginActivity.this, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_login;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * Binds every view used later, routes all clicks to onClick, clears the push-alias flag,
     * zeroes the launcher badge, registers for EventBus events and underlines the register link.
     */
    @Override
    protected void initAllMembersView() {
        etTel = (EditText) findViewById(R.id.et_tel);
        etCode = (EditText) findViewById(R.id.et_code);
        tvCode = (TextView) findViewById(R.id.tv_code);
        llCode = (LinearLayout) findViewById(R.id.ll_code);
        etPassword = (EditText) findViewById(R.id.et_password);
        llPassword = (LinearLayout) findViewById(R.id.ll_password);
        tvForgot = (TextView) findViewById(R.id.tv_forgot);
        ivSelect = (ImageView) findViewById(R.id.iv_select);
        tvRegister = (TextView) findViewById(R.id.tv_register);
        ivOpen = (ImageView) findViewById(R.id.iv_open);
        tvChange = (TextView) findViewById(R.id.tv_change);
        login_debug = findViewById(R.id.login_debug);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_login).setOnClickListener(this);
        findViewById(R.id.iv_weixin).setOnClickListener(this);
        findViewById(R.id.iv_zfb).setOnClickListener(this);
        findViewById(R.id.tv_xieyi).setOnClickListener(this);
        findViewById(R.id.tv_yinsi).setOnClickListener(this);
        tvCode.setOnClickListener(this);
        tvForgot.setOnClickListener(this);
        ivSelect.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        ivOpen.setOnClickListener(this);
        tvChange.setOnClickListener(this);
        AppSp.getInstance().setIsPushAlias(false);
        JPushHelper.instance().setBadgeNumber(LoginActivity.this, 0);
        // Must be matched by the unregister in onDestroy, or the bus keeps delivering to, and
        // referencing, a destroyed activity.
        EventBus.getDefault().register(this);
        tvRegister.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        //带 type 进入时弹窗提示修改密码
        String type = getIntent().getStringExtra("type");
        // A non-empty "type" extra means the screen was opened from elsewhere. A popup then offers
        // ChangePasswordActivity, and the same extra makes the back button return to the main
        // screen first.
        if (!StringUtil.isEmpty(type)) {
            new XPopup.Builder(getContext()).asCustom(new OtherPop(getContext(), new OtherPop.OnConfirmListener() {
                @Override
                public void onClickfirm() {
                    startActivity(new Intent(getContext(), ChangePasswordActivity.class).putExtra("type", 0).putExtra("title", "修改密码"));
                }
            })).show();
        }


        //切换测试环境
        login_debug.setOnClickListener(v -> {
            // Because && short-circuits, debugCount only increments under a local config. Taps one
            // to four just count, and the fifth resets the counter and shows the dialog.
            if (Channel.isLocalConfig() && ++debugCount == 5) {
                debugCount = 0;
                // On confirm, the dialog callback resets the resource constants and the base HTTP
                // URL, keeps LoginActivity in ActivityManager, restarts from the splash screen and
                // finishes this screen.
                new zzzUDialog(this, () -> {
                    Const.resetResources();
                    BaseHttpUrl.reset();
                    ActivityManager.getAppInstance().keepActivity(LoginActivity.class);
                    JumpHelper.goSplash(this);
                    finish();
                }).show();
            }
        });
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    /**
     * Called with the logged-in user after a password, code or authorization login succeeds. It
     * keeps LoginActivity in ActivityManager, opens MainActivity and closes this screen.
     */
    @Override
    public void model(UserBean data) {
        ActivityManager.getAppInstance().keepActivity(LoginActivity.class);
        startActivity(MainActivity.class);
        finishActivity();
    }

    /**
     * Delivered on the main thread. Only type 15 is handled, and its content is sent to the
     * presenter as the "code" parameter; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBoolean(BaseNoticeBean baseNoticeBean) {
        if (baseNoticeBean.type == 15) {
            Map<String, String> params = new HashMap<>();
            params.put("code", baseNoticeBean.content);
            presenter.authorizationCode(params);
        }
    }


    @Override
    public void onClick(View v) {
        // Read and trimmed once before the switch, so the tv_code and tv_login branches check the
        // same value. It is computed on every click, even where unused.
        String tel = etTel.getText().toString().trim();
        switch (v.getId()) {
            //协议
            case R.id.tv_xieyi:
                startActivity(new Intent(getContext(), WebUrlActivity.class).putExtra("type", 2).putExtra("from", 15).putExtra("title", "用户使用协议"));
                break;
            //政策
            case R.id.tv_yinsi:
                startActivity(new Intent(getContext(), WebUrlActivity.class).putExtra("type", 2).putExtra("from", 16).putExtra("title", "隐私政策"));
                break;
            case R.id.iv_back:
                // With a "type" extra present, back first goes to the main screen and then
                // finishes; without it, back only finishes.
                if (!StringUtil.isEmpty(getIntent().getStringExtra("type"))) {
                    JumpHelper.goMain(LoginActivity.this);
                }
                finishActivity();
                break;
            case R.id.iv_weixin:
                // Both third-party login buttons require consent first and return with a toast
                // otherwise.
                if (!isAgree) {
                    ToolsUtils.toast("登录需同意隐私政策");
                    return;
                }
                IWXAPI mApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
                // Stops with a toast when the WeChat client is not installed, so no request is
                // sent.
                if (!mApi.isWXAppInstalled()) {
                    ToolsUtils.toast("您还未安装微信客户端");
                    return;
                }
                final SendAuth.Req req = new SendAuth.Req();
                // Requests the user-info scope. The state string is echoed back in the
                // authorization response.
                req.scope = "snsapi_userinfo";
                req.state = "wx_login_duzun";
                req.nonAutomatic = true;
                mApi.sendReq(req);
                break;
            case R.id.iv_zfb:
                if (!isAgree) {
                    ToolsUtils.toast("登录需同意隐私政策");
                    return;
                }
                openAuthScheme();
                break;

            case R.id.iv_select:
                // Flips consent and swaps the checkbox image to match. The ReadProtocolDialog
                // callback also reuses this branch.
                isAgree = !isAgree;
                if (isAgree) {
                    ivSelect.setImageResource(R.mipmap.icon_select);
                } else {
                    ivSelect.setImageResource(R.mipmap.icon_unselect);
                }
                break;
            case R.id.iv_open:
                // Showing the password switches to visible-password text input. Hiding it restores
                // the masked input type and eye icon.
                isOpen = !isOpen;
                if (isOpen) {
                    ivOpen.setImageResource(R.mipmap.eye_kejian);
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    ivOpen.setImageResource(R.mipmap.eye_bukejian);
                    etPassword.setInputType(129);
                }
                break;
            case R.id.tv_change:
                // Code mode shows the code panel and hides both the password panel and the forgot
                // link. The toggle's label always names the other mode.
                isCode = !isCode;
                if (isCode) {
                    llCode.setVisibility(View.VISIBLE);
                    llPassword.setVisibility(View.GONE);
                    tvForgot.setVisibility(View.GONE);
                    tvChange.setText("密码登录");
                } else {
                    llCode.setVisibility(View.GONE);
                    llPassword.setVisibility(View.VISIBLE);
                    tvForgot.setVisibility(View.VISIBLE);
                    tvChange.setText("验证码登录");
                }
                break;
            case R.id.tv_code:
                // Validates the number in two steps: empty first, then format via
                // TextUtil.isMobile. Either failure stops before any request.
                if (StringUtil.isEmpty(tel)) {
                    ToolsUtils.toast("请输入手机号");
                    return;
                } else {
                    if (!TextUtil.isMobile(tel)) {
                        ToolsUtils.toast("手机号格式不正确");
                        return;
                    }
                }
                // isFlag is set before the request goes out, so a second tap during a pending
                // request or countdown does nothing. Type 2 is passed through to the presenter.
                if (!isFlag) {
                    isFlag = true;
                    getVerification(tel, 2);
                }
                break;
            case R.id.tv_forgot:
                startActivity(ForgotActivity.class);
                break;
            case R.id.tv_register:
                startActivity(RegisterActivity.class);
                break;
            case R.id.tv_login:
                //同意隐私政策后才可以进行登录
                if (!isAgree) {
                    // The dialog callback sets isAgree to false and then calls onClick(ivSelect),
                    // which flips it to true and shows the selected image. Consent ends up
                    // granted, but login is not retried, so the user must tap login again.
                    ReadProtocolDialog readProtocolDialog = new ReadProtocolDialog(LoginActivity.this, dialog -> {
                        isAgree = false;
                        onClick(ivSelect);
                        dialog.dismiss();
                    });
                    readProtocolDialog.show();
                    return;
                }
                // Code and password are not trimmed, unlike tel, so surrounding spaces are sent as
                // typed.
                String code = etCode.getText().toString();
                String password = etPassword.getText().toString();
                if (StringUtil.isEmpty(tel)) {
                    ToolsUtils.toast("请输入手机号");
                    return;
                } else {
                    if (!TextUtil.isMobile(tel)) {
                        ToolsUtils.toast("手机号格式不正确");
                        return;
                    }
                }
                if (!isCode) {  //密码登录
                    if (StringUtil.isEmpty(password)) {
                        ToolsUtils.toast("请输入密码");
                        return;
                    } else {
                        Map<String, String> params = new HashMap<>();
                        // In password mode both tel and password are AES-encrypted.
                        params.put("tel", AESUtil.encrypt(tel));
                        params.put("password", AESUtil.encrypt(password));
                        smallDialogLoading();
                        presenter.accountLogin(HttpUtils.getMap(params));
                    }
                } else {   //验证码登录
                    if (StringUtil.isEmpty(code)) {
                        ToolsUtils.toast("请输入验证码");
                        return;
                    } else {
                        // In code mode only tel is encrypted, and the verification code goes in
                        // plain. Each mode shows the loading dialog before calling its own
                        // presenter method.
                        Map<String, String> params = new HashMap<>();
                        params.put("tel", AESUtil.encrypt(tel));
                        params.put("verification", code);
                        smallDialogLoading();
                        presenter.VerificationLogin(HttpUtils.getMap(params));
                    }
                }
                break;
            default:
                break;
        }
    }




    /**
     * 验证码
     */
    public void getVerification(String tel, int type) {
        // The first callback starts a fresh 60-second countdown. The second clears isFlag so the
        // user can request again without waiting.
        presenter.getVerification(tel, type, () -> {
            // 60000 ms total with 1000 ms ticks, so the label counts down roughly from 59s until
            // onFinish fires.
            myCount = new MyCount(60000, 1000);
            myCount.start();
        }, () -> {
            isFlag = false;
        });
    }

    /**
     * Inner class, so it updates tvCode and clears the activity's isFlag directly.
     */
    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }    //参数依次为总时长,和计时的时间间隔

        @Override
        public void onFinish() {        //计时完毕时触发
            // Shows the resend label and clears isFlag, which lets tv_code send a new request.
            tvCode.setText("重发");
            isFlag = false;
        }

        @Override
        public void onTick(long millisUntilFinished) {    //计时过程显示
            // Integer division truncates, e.g. 59400 ms shows "59s" and 999 ms shows "0s".
            if (tvCode != null)
                tvCode.setText(millisUntilFinished / 1000 + "s");
        }
    }

    /**
     * Starts Alipay account authorization: the auth URL goes in params under "url", and
     * OpenAuthTask runs it with the app's scheme as BizType.AccountAuth.
     */
    public void openAuthScheme() {
        Map<String, String> params = new HashMap<>();
        // 授权跳转URL
        String url = "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=auth_user&state=init";

        params.put("url", url);

        // 支付宝URL scheme
        String scheme = Const.AliPayScheme;

        // 这里用WeakReference是为了防止Context内存泄漏
        WeakReference<Context> reference = new WeakReference<>(LoginActivity.this);

        new OpenAuthTask(LoginActivity.this).execute(
                scheme,
                OpenAuthTask.BizType.AccountAuth,
                params,
                (resultCode, resultStr, bundle) -> {
                    if (reference.get() != null) {
                        Log.e("1111112", "i = " + resultCode + "\n  s = " + resultStr);

                        // 9000 leads to binding. 5000, 4000 and 4001 each show a toast, and any
                        // other code is ignored silently.
                        switch (resultCode) {
                            case 9000:
                                // 该流程成功时，包含一个支付宝code
                                runOnUiThread(() -> {
                                    if (bundle != null) {
                                        Map<String, String> params1 = new HashMap<>();
                                        params1.put("code", bundle.getString("auth_code"));
                                        presenter.appBindAli(params1);
                                    }
                                });
                                break;
                            case 5000:
                                ToolsUtils.toast("3 s 内快速发起了多次支付 / 授权调用。稍后重试即可。");
                                break;
                            case 4000:
                                ToolsUtils.toast("其它错误，如参数传递错误。");
                                break;
                            case 4001:
                                ToolsUtils.toast("请您安装支付宝");
                                break;
                        }

                    }
                }, true);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching tvCode after destroy. The EventBus
        // unregister balances the register in initAllMembersView.
        if (myCount != null) {
            myCount.cancel();
        }
        EventBus.getDefault().unregister(this);
    }


}
