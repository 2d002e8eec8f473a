/*
 * WebView for pages opened from chat, with all its settings fixed in the constructor.
 */
package io.ylim.kit.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 聊天内打开网页用的 WebView：开启脚本、DOM 存储和自适应缩放。
 */
public class IMBasicWebView extends WebView {

    public IMBasicWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public IMBasicWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Using the page viewport and loading in overview mode make the page fit the screen width
        // when it first loads, and pinch zoom is turned off.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
    }
}
