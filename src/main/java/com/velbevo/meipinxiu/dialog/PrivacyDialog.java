/*
 * Shows a centered dialog that cannot be cancelled, with a WebView that renders HTML text fetched
 * from the server and two buttons, exit and agree, that hand the dialog to caller-supplied
 * callbacks. The constructor depends on initView having filled the view fields during
 * super(context), and only then sets the size and the listeners. initView configures the WebView
 * and starts the request, and the success handler loads the returned text into that same WebView.
 * Neither button dismisses the dialog, so each callback decides whether to close it.
 */
package com.velbevo.meipinxiu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velbevo.core.common.Function;
import com.velbevo.core.dialog.BaseDialog;
import com.velbevo.core.utils.ScreenUtil;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.utils.ToolsUtils;

import java.util.HashMap;

public class PrivacyDialog extends BaseDialog {
    /**
     * These fields are assigned only in initView, so they stay null until that method has run.
     */
    private TextView exit, agree;
    private WebView web;

    public PrivacyDialog(
            @NonNull Context context,
            Function.Fun1<Dialog> exitCall,
            Function.Fun1<Dialog> agreeCall
    ) {
        super(context);
        gravity(Gravity.CENTER);
        // Width is 80% of the screen width, truncated to an int; a 1080 px screen gives 864 px.
        width((int) (ScreenUtil.getScreenWidth(context) * 0.8f));
        exit.setOnClickListener(view -> exitCall.apply(this));
        agree.setOnClickListener(view -> agreeCall.apply(this));
        // With both flags off, outside taps and the back key leave the dialog open, so only the
        // two button callbacks can close it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public int resLayoutId() {
        return R.layout.dialog_privacy;
    }

    @Override
    public void initView() {
        exit = findViewById(R.id.exit);
        agree = findViewById(R.id.agree);
        web = findViewById(R.id.web);

        // Zero is a fully transparent ARGB color, which lets the dialog's own background show
        // behind the page.
        web.setBackgroundColor(0);
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setBlockNetworkImage(false);
        web.getSettings().setUseWideViewPort(true);
        web.getSettings().setLoadWithOverviewMode(true);

        web.getSettings().setPluginState(WebSettings.PluginState.ON);      // 支持插件
        web.getSettings().setDefaultTextEncodingName("utf-8");
        web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);         // 不加载缓存内容
        web.getSettings().setDomStorageEnabled(true);                      // 开启本地DOM存储
        web.getSettings().setAllowContentAccess(true);                //允许访问content URL
        web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);  // 设置js可以打开窗口
        web.getSettings().setAllowFileAccessFromFileURLs(false);
        web.getSettings().setAllowUniversalAccessFromFileURLs(false);
        web.getSettings().setAllowFileAccess(false);
        web.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        web.clearCache(true);
        web.getSettings().setDisplayZoomControls(false);
        WebView.setWebContentsDebuggingEnabled(false);
        web.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // The parameter map goes through HttpUtils.getMap before the service call, and the type
        // value is sent as given.
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", 16);
        new SubscriberRes<String>(Net.getService().getPrecinctRules(HttpUtils.getMap(map))) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(String bean) {
                // The response first passes through ToolsUtils.setWebVIewImage and is then loaded
                // as UTF-8 HTML. With a null base URL, relative links in the text have no page
                // origin to resolve against.
                web.loadDataWithBaseURL(null, ToolsUtils.setWebVIewImage(bean), "text/html", "UTF-8", null);
            }
        };
    }
}
