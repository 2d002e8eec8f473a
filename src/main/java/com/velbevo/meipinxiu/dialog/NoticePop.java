/*
 * Centered popup with a message and two buttons. Cancel only dismisses it, and sure dismisses it
 * and then calls onClickfirm on the listener passed to the constructor. onViewClicked applies the
 * same rules to a view given by its id.
 */
package com.velbevo.meipinxiu.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.velbevo.meipinxiu.R;

public class NoticePop extends CenterPopupView {

    TextView tv_content;
    public String content;

    OnConfirmListener onConfirmListener;

    public NoticePop(Context context, String content, OnConfirmListener onConfirmListener) {
        super(context);
        this.content = content;
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_content = findViewById(R.id.tv_content);
        tv_content.setText(content);
        findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            dismiss();
        });

        findViewById(R.id.tv_sure).setOnClickListener(view -> {
            dismiss();
            // The listener runs after dismiss and is not null-checked, so one is required whenever
            // the sure button can be tapped.
            onConfirmListener.onClickfirm();

        });
    }


    /**
     * The clicks as NoticePop_ViewBinding wires them: both buttons dismiss, "sure" then confirms.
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


    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_notice;
    }
}
