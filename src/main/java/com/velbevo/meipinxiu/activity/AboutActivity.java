/*
 * Shows the About screen: the app version prefixed with V, plus rows for the user agreement, the
 * privacy policy and platform credentials. initAllMembersView looks up the views, fills the
 * version text and makes this activity the click handler for the three rows, and onClick routes by
 * view id. Tapping the ICP text copies it and passes a fixed web address to Utils.jumpSystem. A
 * long press only copies it and shows a confirmation toast.
 */
package com.velbevo.meipinxiu.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.velbevo.core.common.BasePresenter;
import com.velbevo.core.utils.ToastUtil;
import com.velbevo.core.utils.Utils;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.base.ToolBarActivity;
import com.velbevo.meipinxiu.helper.JumpHelper;
import com.velbevo.meipinxiu.utils.ToolsUtils;

public class AboutActivity extends ToolBarActivity implements View.OnClickListener {


    TextView tvBanben;

    private TextView icp;

    @Override
    protected String provideTitle() {
        return "关于我们";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_about;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        tvBanben = findViewById(R.id.tv_banben);
        icp = findViewById(R.id.icp);
        // The version comes from ToolsUtils.getVerName, so the label reads V followed by that
        // name, e.g. V1.4.4.
        tvBanben.setText("V" + ToolsUtils.getVerName(getContext()));


        findViewById(R.id.ll_xieyi).setOnClickListener(this);
        findViewById(R.id.ll_yinsi).setOnClickListener(this);
        findViewById(R.id.ll_zizhi).setOnClickListener(this);

        icp.setOnClickListener(view -> {
            Utils.copyString(icp.getText().toString(), this);
            String url = "https://beian.miit.gov.cn";
            Utils.jumpSystem(this, url);
        });
        icp.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Utils.copyString(icp.getText().toString(), AboutActivity.this);
                ToastUtil.custom("复制成功!");
                // Returning true consumes the long press, so the normal click, which would also
                // open the web address, does not follow it.
                return true;
            }
        });
    }


    @Override
    public BasePresenter createPresenter() {
        // Returns null, so nothing in this screen may use a presenter.
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_zizhi:
                JumpHelper.platformCert(this);
                break;
            case R.id.ll_xieyi:
                // Both web rows open WebUrlActivity with type 2. They differ only in the from code
                // (15 here, 16 for privacy) and the title shown.
                startActivity(new Intent(getContext(), WebUrlActivity.class).putExtra("type", 2)
                        .putExtra("from", 15).putExtra("title", "用户使用协议"));


                break;
            case R.id.ll_yinsi:
                startActivity(new Intent(getContext(), WebUrlActivity.class).putExtra("type", 2)
                        .putExtra("from", 16).putExtra("title", "隐私政策"));
                break;
        }
    }
}
