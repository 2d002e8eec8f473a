/*
 * Shows a centred confirm dialog with the text given to the constructor. Cancel closes it; sure
 * closes it and then calls the listener's onClickfirm.
 */
package com.velbevo.meipinxiu.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.velbevo.meipinxiu.R;

/**
 * 兑换商品弹出框
 */
public class DuiHuanPop extends CenterPopupView {

    OnConfirmListener onConfirmListener;
    TextView tv_content;
    String content;

    public DuiHuanPop(Context context, String content, OnConfirmListener onConfirmListener) {
        super(context);
        this.onConfirmListener = onConfirmListener;
        this.content = content;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_duihuan;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_content = findViewById(R.id.tv_content);
        tv_content.setText(content);
        // Cancel only dismisses and never calls the listener.
        findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            dismiss();
        });
        findViewById(R.id.tv_sure).setOnClickListener(view -> {
            // Dismisses first and then confirms, the same order onViewClicked uses.
            dismiss();
            onConfirmListener.onClickfirm();
        });
    }

    /**
     * The clicks as DuiHuanPop_ViewBinding wires them: both buttons dismiss, "sure" then confirms.
     */
    public void onViewClicked(View view) {
        dismiss();
        if (view.getId() == R.id.tv_sure) {
            onConfirmListener.onClickfirm();
        }
    }

    public interface OnConfirmListener {
        void onClickfirm();
    }
}
