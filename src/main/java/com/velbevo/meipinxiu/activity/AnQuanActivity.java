/*
 * A security settings screen that shows the bound phone, WeChat and Alipay accounts and links to
 * password changes. Each onResume asks the presenter for securitySetting, and model fills the
 * three labels, showing 未绑定 (not bound) for empty values. Binding WeChat sends an authorization
 * request through the WeChat SDK, and a type 15 EventBus notice carrying a code is passed to
 * bindWx. Binding Alipay runs OpenAuthTask, and on result 9000 it sends the auth_code to bindAli.
 * EventBus registration runs from initAllMembersView to onDestroy.
 */
package com.velbevo.meipinxiu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.OpenAuthTask;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velbevo.core.http.Const;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.base.ToolBarActivity;
import com.velbevo.meipinxiu.beans.BaseNoticeBean;
import com.velbevo.meipinxiu.beans.BindBean;
import com.velbevo.meipinxiu.presenter.AnQuanPresenter;
import com.velbevo.meipinxiu.utils.StringUtil;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.view.EntityView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnQuanActivity extends ToolBarActivity<AnQuanPresenter> implements EntityView<BindBean>, View.OnClickListener {

    TextView tvTel;

    TextView tvWx;

    TextView tvAlipay;

    @Override
    protected String provideTitle() {
        return "安全设置";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_anquan;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public AnQuanPresenter createPresenter() {
        return new AnQuanPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        tvTel = findViewById(R.id.tv_tel);
        tvWx = findViewById(R.id.tv_wx);
        tvAlipay = findViewById(R.id.tv_alipay);
        EventBus.getDefault().register(this);

        findViewById(R.id.ll_password).setOnClickListener(this);
        findViewById(R.id.ll_pay_password).setOnClickListener(this);
        findViewById(R.id.ll_bind_tel).setOnClickListener(this);
        findViewById(R.id.ll_bind_wx).setOnClickListener(this);
        findViewById(R.id.ll_bind_alipay).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched on every resume rather than only at creation, so the labels reflect changes made
        // on the screens opened from here.
        presenter.securitySetting();
    }

    @Override
    public void onClick(View v) {

        Intent intent;
        switch (v.getId()) {
            case R.id.ll_bind_alipay:
                openAuthScheme();
                break;
            case R.id.ll_bind_tel:
                startActivity(ChangeTelActivity.class);
                break;
            case R.id.ll_bind_wx:
                // The true argument asks the WeChat SDK to check the app signature when creating
                // the API object.
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID", true);
                // Without the WeChat app installed the click only shows a toast and sends no
                // request.
                if (!iwxapi.isWXAppInstalled()) {
                    ToolsUtils.toast("您还未安装微信客户端");
                    return;
                }
                SendAuth.Req req = new SendAuth.Req();
                //应用授权作用域，如获取用户个人信息则填写snsapi_userinfo
                req.scope = "snsapi_userinfo";
                //用于保持请求和回调的状态，授权请求或原样带回
                req.state = "wx_login_duzun";
                req.nonAutomatic = true;
                iwxapi.sendReq(req);
                break;
            case R.id.ll_pay_password:
                // ChangePasswordActivity serves both cases. Type 1 with title 设置支付密码 sets the
                // payment password, and type 0 with 修改密码 changes the login password.
                intent = new Intent(getContext(), ChangePasswordActivity.class).putExtra("type", 1).putExtra("title", "设置支付密码");
                startActivity(intent);
                break;
            case R.id.ll_password:
                intent = new Intent(getContext(), ChangePasswordActivity.class).putExtra("type", 0).putExtra("title", "修改密码");
                startActivity(intent);
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBoolean(BaseNoticeBean baseNoticeBean) {
        // Only type 15 notices act here, and their content is sent to bindWx as the code.
        if (baseNoticeBean.type == 15) {

            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("code", baseNoticeBean.content);

            presenter.bindWx(hashMap);

        }
    }


    @Override
    public void model(BindBean data) {
        // Each of the three values falls back to 未绑定 on its own when StringUtil.isEmpty reports it
        // empty.
        if (StringUtil.isEmpty(data.wx)) {
            tvWx.setText("未绑定");
        } else {
            tvWx.setText(data.wx);
        }

        if (StringUtil.isEmpty(data.tel)) {
            tvTel.setText("未绑定");
        } else {
            tvTel.setText(data.tel);
        }

        if (StringUtil.isEmpty(data.ali)) {
            tvAlipay.setText("未绑定");
        } else {
            tvAlipay.setText(data.ali);
        }
    }

    /**
     * Starts Alipay account authorization with OpenAuthTask, using a fixed auth URL and the scheme
     * from Const.AliPayScheme. The callback acts only while the weak reference still yields a
     * context. Result 9000 sends the bundle's auth_code to bindAli. Codes 4000, 4001 and 5000 each
     * show a toast, and any other code is ignored.
     */
    public void openAuthScheme() {

        Map<String, String> authInfoMap = new HashMap<>();
        authInfoMap.put("url", "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=ALIPAY_APP_ID&scope=auth_user&state=init");

        String scheme = Const.AliPayScheme;

        final WeakReference<Context> tmpContext = new WeakReference<Context>(this);
        OpenAuthTask task = new OpenAuthTask(this);

        task.execute(scheme, OpenAuthTask.BizType.AccountAuth, authInfoMap,
                new OpenAuthTask.Callback() {
                    @Override
                    public void onResult(int i, String s, Bundle bundle) {

                        Context context = tmpContext.get();
                        if (context != null) {
                            Log.e("1111112", "i = " + i + "\n  s = " + s);

                            switch (i) {
                                case 9000:
                                    // The presenter call is wrapped in runOnUiThread, so it runs
                                    // on the main thread whichever thread delivers the callback.
                                    runOnUiThread(() -> {
                                        HashMap<String, Object> hashMap = new HashMap<>();
                                        hashMap.put("code", bundle.getString("auth_code"));

                                        presenter.bindAli(hashMap);
                                    });

                                    break;
                                case 4000:
                                    ToolsUtils.toast("其它错误，如参数传递错误。");
                                    break;
                                case 4001:
                                    ToolsUtils.toast("请您安装支付宝");
                                    break;
                                case 5000:
                                    ToolsUtils.toast("3 s 内快速发起了多次支付 / 授权调用。稍后重试即可。");
                                    break;
                                default:
                                    break;

                            }
                        }
                    }
                }, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
