/*
 * Bottom popup for picking one of two payment rows and confirming. Each row click sets type and
 * swaps the two check images. The pay button closes the popup and reports the current type, while
 * the close icon reports nothing.
 */
package com.velbevo.meipinxiu.dialog;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.velbevo.meipinxiu.R;

public class ThirdPayPop extends BottomPopupView {
    ImageView ivAlipay, ivWx;
    /**
     * Starts at 2, the value that the ll_alipay row sets, so paying without tapping a row reports
     * 2. The initial check images come from the layout, not from this code.
     */
    public int type = 2;
    OnConfirmListener onConfirmListener;

    public ThirdPayPop(@NonNull Context context, OnConfirmListener onConfirmListener) {
        super(context);
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ivAlipay = findViewById(R.id.iv_alipay);
        ivWx = findViewById(R.id.iv_wx);
        findViewById(R.id.iv_close).setOnClickListener(view -> dismiss());
        findViewById(R.id.ll_alipay).setOnClickListener(view -> {
            type = 2;
            ivAlipay.setImageResource(R.mipmap.xuanzhong);
            ivWx.setImageResource(R.mipmap.weixuanzhong);
        });
        findViewById(R.id.ll_wx).setOnClickListener(view -> {
            type = 1;
            ivAlipay.setImageResource(R.mipmap.weixuanzhong);
            ivWx.setImageResource(R.mipmap.xuanzhong);
        });
        findViewById(R.id.tv_pay).setOnClickListener(view -> {
            dismiss();
            onConfirmListener.onClickfirm(type);
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_third_pay;
    }

    public interface OnConfirmListener {
        void onClickfirm(int type);
    }
}
