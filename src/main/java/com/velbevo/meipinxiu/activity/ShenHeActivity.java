/*
 * Static status screen that shows ui_activity_shenhe under a toolbar title taken from the intent's
 * "title" extra, with no toolbar button and no presenter.
 */
package com.velbevo.meipinxiu.activity;

import com.velbevo.core.common.BasePresenter;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.base.ToolBarActivity;

public class ShenHeActivity extends ToolBarActivity {
    @Override
    protected String provideTitle() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_shenhe;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
