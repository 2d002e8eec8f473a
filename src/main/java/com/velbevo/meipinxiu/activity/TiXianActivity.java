/*
 * Withdrawal form: the user picks a payout method, enters an amount and submits it to the
 * presenter. The click handler records the chosen method in type and shows it with the selected
 * and unselected icons. Submission checks the amount, then sets isClick so a second tap is refused
 * while the request is pending. The presenter reports back through the StateView callbacks:
 * success ends the screen and verification only re-enables submission.
 */
package com.velbevo.meipinxiu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.base.ToolBarActivity;
import com.velbevo.meipinxiu.presenter.TiXianPresenter;
import com.velbevo.meipinxiu.utils.DFUtils;
import com.velbevo.meipinxiu.utils.StringUtil;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.utils.UserUtil;
import com.velbevo.meipinxiu.view.StateView;
import com.velbevo.meipinxiu.widget.dialog.MoneyEditText;

public class TiXianActivity extends ToolBarActivity<TiXianPresenter> implements StateView, View.OnClickListener {


    MoneyEditText etMoney;
    TextView tvTue;

    ImageView ivAlipay, ivWx, ivYinlian;
    /**
     * The method code sent with the request: 1 for ll_wx, 2 for ll_alipay and 3 for ll_yinlian.
     * The default of 2 equals the ll_alipay choice.
     */
    public int type = 2;
    /**
     * Stays true from a submit until success or verification resets it.
     */
    public boolean isClick;

    @Override
    public TiXianPresenter createPresenter() {
        return new TiXianPresenter();
    }

    @Override
    protected String provideTitle() {
        return "提现";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_tixian;
    }


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        etMoney = findViewById(R.id.et_money);
        tvTue = findViewById(R.id.tv_tue);
        ivAlipay = findViewById(R.id.iv_alipay);
        ivWx = findViewById(R.id.iv_wx);
        ivYinlian = findViewById(R.id.iv_yinlian);
        // The balance is read once when the screen opens.
        tvTue.setText("当前余额" + DFUtils.getNumPrice(UserUtil.getUser().getMoney()) + ",");

        findViewById(R.id.tv_all).setOnClickListener(this);
        findViewById(R.id.ll_alipay).setOnClickListener(this);
        findViewById(R.id.ll_wx).setOnClickListener(this);
        findViewById(R.id.ll_yinlian).setOnClickListener(this);
        findViewById(R.id.tv_tixian).setOnClickListener(this);
    }

    @Override
    public void success() {
        isClick = false;
        dismissSmallDialogLoading();
        ToolsUtils.toast("已提交申请");
        finishActivity();
    }

    /**
     * Only clears the guard, so the user can submit again. The loading dialog is closed only in
     * success.
     */
    @Override
    public void verification() {
        isClick = false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Each method option sets type and gives the xuanzhong icon to itself and weixuanzhong
            // to the other two.
            case R.id.ll_alipay:
                type = 2;
                ivAlipay.setImageResource(R.mipmap.xuanzhong);
                ivWx.setImageResource(R.mipmap.weixuanzhong);
                ivYinlian.setImageResource(R.mipmap.weixuanzhong);
                break;
            case R.id.ll_wx:
                type = 1;
                ivAlipay.setImageResource(R.mipmap.weixuanzhong);
                ivWx.setImageResource(R.mipmap.xuanzhong);
                ivYinlian.setImageResource(R.mipmap.weixuanzhong);
                break;
            case R.id.ll_yinlian:
                type = 3;
                ivAlipay.setImageResource(R.mipmap.weixuanzhong);
                ivWx.setImageResource(R.mipmap.weixuanzhong);
                ivYinlian.setImageResource(R.mipmap.xuanzhong);
                break;
            case R.id.tv_all:
                // Fills the field with the same formatted balance shown in the hint above.
                etMoney.setText(DFUtils.getNumPrice(UserUtil.getUser().getMoney()));
                break;
            case R.id.tv_tixian:
                // Checks run in order: empty, below 1, then the repeat guard. For example, "0.5"
                // is refused as below 1, while "1" goes on to the request.
                String money = etMoney.getMoneyText();
                if (StringUtil.isEmpty(money)) {
                    ToolsUtils.toast("请输入提现金额");
                } else {
                    if (Double.parseDouble(etMoney.getMoneyText()) < 1) {
                        ToolsUtils.toast("提现金额不能低于1元");
                    } else {
                        if (!isClick) {
                            isClick = true;
                            smallDialogLoading();
                            // The entered text is sent as is, not the parsed number.
                            presenter.withdrawalBalanceOrder(type, money);
                        } else {
                            ToolsUtils.toast("请勿重复点击");
                        }

                    }
                }
                break;
        }
    }
}
