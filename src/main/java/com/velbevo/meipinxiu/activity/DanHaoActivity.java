/*
 * Form for entering a courier company and tracking number for the record passed as the intent's
 * "id". Submitting checks that the company field and then the number field are non-empty. It then
 * sends both through one of two presenter calls, chosen by `type`. On success it notifies EventBus
 * subscribers, returns RESULT_OK to the caller and closes.
 */
package com.velbevo.meipinxiu.activity;

import android.widget.EditText;

import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.base.ToolBarActivity;
import com.velbevo.meipinxiu.beans.event.AppBaseEvent;
import com.velbevo.meipinxiu.presenter.DanHaoPresenter;
import com.velbevo.meipinxiu.utils.StringUtil;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.view.StateView;

import org.greenrobot.eventbus.EventBus;

/**
 * 填写物流单号
 */
public class DanHaoActivity extends ToolBarActivity<DanHaoPresenter> implements StateView {

    public String id;
    EditText etName, etDanhao;
    public int type;

    @Override
    public DanHaoPresenter createPresenter() {
        return new DanHaoPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        etName = findViewById(R.id.et_name);
        etDanhao = findViewById(R.id.et_danhao);
        id = getIntent().getStringExtra("id");
        // With no "type" extra the value is 1, which selects the `putFillLogisticsNumber` request.
        type = getIntent().getIntExtra("type", 1);
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            String name = etName.getText().toString();
            String danhao = etDanhao.getText().toString();
            // The company is checked first, so a form with both fields empty only prompts for the
            // company.
            if (StringUtil.isEmpty(name)) {
                ToolsUtils.toast("请输入物流公司");
            } else if (StringUtil.isEmpty(danhao)) {
                ToolsUtils.toast("请输入物流单号");
            } else {
                if (type == 1) {
                    presenter.putFillLogisticsNumber(id, danhao, name);
                } else {
                    presenter.fillLogisticsNumber(id, danhao, name);
                }
            }
        });
    }


    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_input_danhao;
    }

    @Override
    protected String provideTitle() {
        return "填写物流单号";
    }


    @Override
    public void verification() {

    }

    @Override
    public void success() {
        // Posts event code 17 before setting the result and finishing.
        EventBus.getDefault().post(new AppBaseEvent(17));
        setResult(RESULT_OK);
        finishActivity();

    }
}
