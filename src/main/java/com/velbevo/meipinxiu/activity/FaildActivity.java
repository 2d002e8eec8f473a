/*
 * Shows why an agent application was rejected, using the `remarks` of the user returned by
 * `UserUtil.getUser()` when the views are set up. The screen makes no requests of its own, so it
 * creates no presenter.
 */
package com.velbevo.meipinxiu.activity;

import android.widget.TextView;

import com.velbevo.core.common.BasePresenter;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.base.ToolBarActivity;
import com.velbevo.meipinxiu.utils.UserUtil;

/**
 *申请状态：申请失败
 */
public class FaildActivity extends ToolBarActivity {

    TextView tv_reason;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        tv_reason =findViewById(R.id.tv_reason);
        tv_reason.setText(UserUtil.getUser().getRemarks());
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_faild;
    }

    @Override
    protected String provideTitle() {
        return "申请成为代理";
    }

    /**
     * Returns null because the screen makes no requests of its own.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
