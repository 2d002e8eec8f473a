/*
 * Shows one notice in a dialog: its title, its author and formatted creation time, and its HTML
 * body in a web view. initView looks up the views and sets up the web view, and the constructor
 * then fills them from the notice through initData.
 */
package com.velbevo.meipinxiu.dialog;

import android.content.Context;
import android.webkit.WebSettings;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.velbevo.core.dialog.BaseDialog;
import com.velbevo.core.utils.ScreenUtil;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.NoticeListBean;
import com.velbevo.meipinxiu.utils.TimeUtil;
import com.velbevo.meipinxiu.utils.ToolsUtils;

/**
 * 功能描述：消息详情
 */
public class NoticeDialog extends BaseDialog {

    private NoticeListBean notice;

    private TextView title, time, confirm;

    private BridgeWebView web;

    public NoticeDialog(@NonNull Context context, NoticeListBean notice) {
        super(context);
        this.notice = notice;
        this.setCanceledOnTouchOutside(false);
        // 80% of the screen width, so a 1080-pixel-wide screen gives 864.
        this.width((int) (ScreenUtil.getScreenWidth(context) * 0.8f));

        // initData reads title, time and web, which initView assigns, so those fields must already
        // be set when super(context) returns.
        initData();
    }

    private void initData() {
        title.setText(notice.titile);
        time.setText(notice.createBy + " | " + TimeUtil.timeFormatTwo(notice.createTime));
        String html = ToolsUtils.setWebVIewImage(notice.msgContent);
        // The body first passes through ToolsUtils.setWebVIewImage. With a null base URL, relative
        // links in the HTML have no page address to resolve against.
        web.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    @Override
    public void initView() {
        title = findViewById(R.id.title);
        time = findViewById(R.id.time);
        confirm = findViewById(R.id.confirm);
        web = findViewById(R.id.web);
        WebSettings webSettings = web.getSettings();
        webSettings.setBuiltInZoomControls(true);
        // Wide viewport with overview mode fits wide content to the dialog's width at first, and
        // the built-in zoom lets the reader enlarge it.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSaveFormData(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportMultipleWindows(true);

        confirm.setOnClickListener(v -> {
            this.dismiss();
        });
    }

    @Override
    public int resLayoutId() {
        return R.layout.dialog_notice_new;
    }
}
