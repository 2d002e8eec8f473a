package com.velbevo.meipinxiu.dialog;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.CenterPopupView;
import com.velbevo.meipinxiu.R;

/**
 * 支付失败弹出框: the balance cannot pay the order; the listener opens the wallet to top up.
 */
public class PayFaildPop extends CenterPopupView {

    OnConfirmListener onConfirmListener;

    public PayFaildPop(Context context, OnConfirmListener onConfirmListener) {
        super(context);
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_payfaild;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_cancel).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tv_sure).setOnClickListener(this::onViewClicked);
    }

    /**
     * Cancel only closes the popup; tv_sure closes it, then calls the listener.
     */
    public void onViewClicked(View view) {
        dismiss();
        if (view.getId() == R.id.tv_sure && onConfirmListener != null) {
            onConfirmListener.onClickfirm();
        }
    }

    public interface OnConfirmListener {
        void onClickfirm();
    }
}
