/*
 * Bottom sheet where the user picks how to pay an order: WeChat, Alipay, or the account balance
 * read from UserUtil. When the balance is below the order's payPrice it can only be combined with
 * another method; when it covers the price it can be used alone. The pay button dismisses the
 * sheet and reports the chosen type, and whether the balance is used, to the listener.
 */
package com.velbevo.meipinxiu.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.presenter.OrderBean;
import com.velbevo.meipinxiu.utils.DFUtils;
import com.velbevo.meipinxiu.utils.UserUtil;

/**
 *
 * 功能描述：支付弹窗
 */
public class PayPop extends BottomPopupView implements View.OnClickListener {


    OnConfirmListener onConfirmListener;
    /**
     * Whether the balance row is ticked. It is sent as useBalance, and it stays independent of
     * type when the balance falls short.
     */
    public boolean selectYue;
    ImageView ivAlipay;
    ImageView ivWx;
    ImageView ivYinlian;
    ImageView ivWallet;
    TextView tvYue;
    TextView tv_pay_yue;
    public OrderBean orderBean;

    public int type = 2; //1 微信，2 支付宝，3 余额

    public PayPop(Context context, OrderBean orderBean, OnConfirmListener onConfirmListener) {
        super(context);
        this.orderBean = orderBean;
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ivAlipay = findViewById(R.id.iv_alipay);
        ivWx = findViewById(R.id.iv_wx);
        ivYinlian = findViewById(R.id.iv_yinlian);
        tvYue = findViewById(R.id.tv_yue);
        tv_pay_yue = findViewById(R.id.tv_pay_yue);
        ivWallet = findViewById(R.id.iv_wallet);

        tvYue.setText("余额¥ " + DFUtils.getNumPrice(UserUtil.getUser().getMoney()));


        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.ll_alipay).setOnClickListener(this);
        findViewById(R.id.ll_wx).setOnClickListener(this);
        findViewById(R.id.ll_yinlian).setOnClickListener(this);
        findViewById(R.id.ll_wallet).setOnClickListener(this);
        findViewById(R.id.tv_pay).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_close:
                dismiss();
                break;
            case R.id.ll_alipay:
                type = 2;
                ivAlipay.setImageResource(R.mipmap.xuanzhong);
                ivWx.setImageResource(R.mipmap.weixuanzhong);

                // When payPrice exceeds the balance, the wallet tick stays, so the balance can
                // still cover part of the order. Otherwise choosing Alipay replaces the balance.
                if (orderBean.payPrice > UserUtil.getUser().getMoney())
                    break;
                ivWallet.setImageResource(R.mipmap.weixuanzhong);
                selectYue = false;
                tv_pay_yue.setVisibility(View.GONE);
                break;
            case R.id.ll_wallet:
                // Ticking compares payPrice with the balance. With price 100 and balance 30, the
                // label shows "- ¥ " plus 30 formatted and type stays 1 or 2, so pay sends that
                // type with true. With price 20 and balance 30, type becomes 3, the label shows
                // 20, and the other two ticks are cleared.
                selectYue = !selectYue;
                if (selectYue) {
                    ivWallet.setImageResource(R.mipmap.xuanzhong);
                    tv_pay_yue.setVisibility(View.VISIBLE);
                    if (orderBean.payPrice > UserUtil.getUser().getMoney()) {
                        tv_pay_yue.setText("- ¥ " + DFUtils.getNumPrice(UserUtil.getUser().getMoney()));
                        break;
                    }
                    type = 3;
                    tv_pay_yue.setText("- ¥ " + DFUtils.getNumPrice(orderBean.payPrice));

                    ivAlipay.setImageResource(R.mipmap.weixuanzhong);
                    ivWx.setImageResource(R.mipmap.weixuanzhong);
                } else {
                    tv_pay_yue.setVisibility(View.GONE);
                    ivWallet.setImageResource(R.mipmap.weixuanzhong);
                    // Unticking falls back to Alipay only when the balance had been the sole
                    // method.
                    if (type == 3) {
                        type = 2;
                        ivAlipay.setImageResource(R.mipmap.xuanzhong);
                    }
                }
                break;
            case R.id.ll_wx:
                type = 1;
                ivAlipay.setImageResource(R.mipmap.weixuanzhong);
                ivWx.setImageResource(R.mipmap.xuanzhong);

                // Same rule as for Alipay: a short balance keeps its tick alongside WeChat.
                if (orderBean.payPrice > UserUtil.getUser().getMoney())
                    break;
                ivWallet.setImageResource(R.mipmap.weixuanzhong);
                selectYue = false;
                tv_pay_yue.setVisibility(View.GONE);
                break;
            case R.id.tv_pay:
                dismiss();
                // The callback runs after dismiss. Type 3 means the balance alone; any other type
                // arrives with useBalance true only when the balance is below payPrice.
                onConfirmListener.onClickfirm(type, selectYue);
                break;
        }
    }

    public interface OnConfirmListener {
        void onClickfirm(int type, boolean useBalance);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_pay;
    }
}
