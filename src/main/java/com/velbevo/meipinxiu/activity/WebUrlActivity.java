/*
 * Shows web content in a BridgeWebView, with the title and the content source chosen by intent
 * extras. initAllMembersView enables JavaScript, DOM storage and wide-viewport zoom, then branches
 * on the "type" extra. The branches load a fixed remote URL, a bundled asset page, rules HTML
 * fetched from the server, or rich HTML held in Data. The back key walks the WebView history
 * before it leaves the screen.
 */
package com.velbevo.meipinxiu.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebSettings;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.velbevo.core.common.BasePresenter;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.base.ToolBarActivity;
import com.velbevo.meipinxiu.helper.instances.Data;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.utils.ToolsUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * web网页
 */
public class WebUrlActivity extends ToolBarActivity {
    /**
     * Type value 0x100 (256), which selects the rich-HTML branch of initAllMembersView.
     */
    public static final int LargeRich = 0X100;
    BridgeWebView wv_recharge;
    public String url;

    @Override
    protected String provideTitle() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_webview;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        wv_recharge = findViewById(R.id.wv_recharge);
        WebSettings settings = wv_recharge.getSettings();
        settings.setBuiltInZoomControls(true);//设置缩放
        // Wide viewport together with overview mode makes the page start zoomed out to fit the
        // screen width.
        settings.setUseWideViewPort(true);//支持双击任意缩放点
        settings.setLoadWithOverviewMode(true);
        //保存密码和表单数据
        settings.setSavePassword(true);
        settings.setSaveFormData(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);//DOM存储API
        settings.setSupportMultipleWindows(true);
        getIntent().getStringExtra("path");

        Log.e("TAG", "进入H5加载页");
        // A missing extra defaults to 0, the remote URL; a type that matches no branch leaves the
        // view empty.
        int type = getIntent().getIntExtra("type", 0);
        if (0 == type) {
            wv_recharge.loadUrl("https://scenery.example/Luckys?token=YOUR_TOKEN");
        } else if (1 == type) {
            wv_recharge.loadUrl("file:////android_asset/zcxy.html");
        } else if (2 == type) {
            // The "from" extra, defaulting to 1, becomes the "type" request parameter of the rules
            // request.
            getPrecinctRules(getIntent().getIntExtra("from", 1));
        } else if (LargeRich == type) {
            String richWeb = Data.get().getWebRich();
            // When no rich HTML is stored, the screen closes instead of showing a blank page.
            if (!TextUtils.isEmpty(richWeb)) {
                // A null base URL loads the string as inline HTML, after it first passes through
                // ToolsUtils.setWebVIewImage.
                wv_recharge.loadDataWithBaseURL(null, ToolsUtils.setWebVIewImage(richWeb), "text/html", "UTF-8", null);
            } else {
                finish();
            }
        }
    }

    public void getPrecinctRules(int from) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", from);
        new SubscriberRes<String>(Net.getService().getPrecinctRules(HttpUtils.getMap(params))) {
            @Override
            public void onSuccess(String bean) {
                // The server returns the HTML as a String, which is loaded inline the same way as
                // the rich-HTML branch.
                wv_recharge.loadDataWithBaseURL(null, ToolsUtils.setWebVIewImage(bean), "text/html", "UTF-8", null);
            }

            @Override
            public void completeDialog() {
            }
        };
    }

    //WebViewClient就是帮助webview处理各种通知、请求事件的。
    class MyWebViewClient extends BridgeWebViewClient {
        public MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }
    }

    /**
     * 拦截返回键，界面中有页面可以返回时，返回，否则退出界面
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true after goBack so the event is consumed; only when there is no history does
        // the activity handle back and close.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wv_recharge.canGoBack()) {
            wv_recharge.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    class myHadlerCallBack extends DefaultHandler {
        @Override
        public void handler(String data, CallBackFunction function) {
        }
    }
}
