/*
 * Shows the detail of one announcement: its title, time and HTML body in a web view. The content
 * comes from one of two sources. If a JiaoYiBean is passed in the intent, it is rendered at once
 * and the author line is hidden. Otherwise the author line is shown and the presenter loads the
 * detail by the intent's "id" string, then calls model() with a GongGaoBean, which fills the same
 * views.
 */
package com.velbevo.meipinxiu.activity;

import android.view.View;
import android.webkit.WebSettings;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.base.ToolBarActivity;
import com.velbevo.meipinxiu.beans.GongGaoBean;
import com.velbevo.meipinxiu.beans.JiaoYiBean;
import com.velbevo.meipinxiu.presenter.GongGaoPresenter;
import com.velbevo.meipinxiu.utils.TimeUtil;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.view.EntityView;

public class GongGaoActivity extends ToolBarActivity<GongGaoPresenter> implements EntityView<GongGaoBean> {

    TextView  tvTitle;
    BridgeWebView  wvRecharge;
    TextView  tvName;
    TextView  tvTime;
    @Override
    public GongGaoPresenter createPresenter() {
        return new GongGaoPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvTime = (TextView) findViewById(R.id.tv_time);
        wvRecharge = (BridgeWebView) findViewById(R.id.wv_recharge);

        // A wide viewport with overview mode scales the page to the screen width, and the built-in
        // zoom controls let the user enlarge it.
        WebSettings webSettings = wvRecharge.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //表单数据
        webSettings.setSaveFormData(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportMultipleWindows(true);
        // The id is only used when no bean was passed in.
        String id = getIntent().getStringExtra("id");
        bean = (JiaoYiBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {

            tvName.setVisibility(View.GONE);
            tvTitle.setText(bean.title);
            tvTime.setText(TimeUtil.timeFormat2(bean.createTime));
            // Both branches send the body through ToolsUtils.setWebVIewImage before loading it.
            // With a null base URL the HTML loads as about:blank, so relative links in it have
            // nothing to resolve against.
            String webData = ToolsUtils.setWebVIewImage(bean.description);
            wvRecharge.loadDataWithBaseURL(null, webData, "text/html", "UTF-8", null);
        }else {
            tvName.setVisibility(View.VISIBLE);
            presenter.announcementDetail(id);
        }
    }

    /**
     * This field is set from the intent in initAllMembersView. When it is null, the detail is
     * fetched by id instead.
     */
    public JiaoYiBean bean;

    @Override
    protected String provideTitle() {
        return "详情";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_gonggao;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public void model(GongGaoBean data) {
        // This runs only after announcementDetail succeeds. It fills the author line that the else
        // branch made visible.
        tvTitle.setText(data.titile);
        tvName.setText(data.createBy);
        tvTime.setText(TimeUtil.timeFormat2(data.createTime));
        String webData = ToolsUtils.setWebVIewImage(data.msgContent);
        wvRecharge.loadDataWithBaseURL(null, webData, "text/html", "UTF-8", null);
    }
}
