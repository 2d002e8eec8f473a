/*
 * Shows the account cancellation rules in a JS-bridge web view and, on confirmation, cancels the
 * account. The rules are fetched as HTML and loaded straight into the web view. The confirm button
 * calls presenter.userLogout, and the presenter's success callback clears stored user data, closes
 * the open activities and opens the login screen. The back key steps through the web view's
 * history before it leaves the screen.
 */
package com.velbevo.meipinxiu.activity;

import android.view.KeyEvent;
import android.webkit.WebSettings;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.base.ToolBarActivity;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.presenter.ZhuXiaoPresenter;
import com.velbevo.meipinxiu.utils.ActivityUtil;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.utils.UserUtil;
import com.velbevo.meipinxiu.view.StateView;

import java.util.HashMap;

public class ZhuXiaoActivity extends ToolBarActivity<ZhuXiaoPresenter> implements StateView {
    BridgeWebView wv_recharge;

    @Override
    public ZhuXiaoPresenter createPresenter() {
        return new ZhuXiaoPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        wv_recharge = findViewById(R.id.wv_recharge);

        wv_recharge.getSettings().setJavaScriptEnabled(true);
        // The default bridge handler ignores every message the page sends, so the page can't
        // trigger native actions.
        wv_recharge.setDefaultHandler(new myHadlerCallBack());
        wv_recharge.setWebViewClient(new MyWebViewClient(wv_recharge));
        WebSettings wSet = wv_recharge.getSettings();
        wSet.setJavaScriptEnabled(true);

        //设置是否支持手动缩放
        wSet.setSupportZoom(false);
        //设置是否启用内置缩放机制
        wSet.setBuiltInZoomControls(false);
        //设置是否显示缩放工具
        wSet.setDisplayZoomControls(false);
        // The rules are requested as soon as the views are set up, before the user can confirm.
        getPrecinctRules();

        findViewById(R.id.tv_sure).setOnClickListener(v -> presenter.userLogout());
    }

    @Override
    public void verification() {

    }

    @Override
    public void success() {
        ToolsUtils.toast("注销成功");
        UserUtil.cleanInfo();
        ActivityUtil.finishActivitys();//清空当前栈
        startActivity(LoginActivity.class);
    }

    class MyWebViewClient extends BridgeWebViewClient {

        public MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }
    }

    class myHadlerCallBack extends DefaultHandler {

        @Override
        public void handler(String data, CallBackFunction function) {
        }
    }

    public void getPrecinctRules() {
        HashMap<String, Object> params = new HashMap<>();
        // Requests the rules text with type 14.
        params.put("type", 14);
        new SubscriberRes<String>(Net.getService().getPrecinctRules(HttpUtils.getMap(params))) {

            @Override
            public void onSuccess(String data) {
                // The HTML goes through ToolsUtils.setWebVIewImage before loading, with no base
                // URL, so relative links in it have nothing to resolve against.
                wv_recharge.loadDataWithBaseURL(null, ToolsUtils.setWebVIewImage(data), "text/html", "UTF-8", null);
            }

            // No dialog is opened for this request, so there is nothing to dismiss.
            @Override
            public void completeDialog() {
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous web page while there is one; otherwise the default handling
        // leaves the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wv_recharge.canGoBack()) {
            wv_recharge.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_zhuxiao;
    }

    @Override
    protected String provideTitle() {
        return "注销账号";
    }
}
