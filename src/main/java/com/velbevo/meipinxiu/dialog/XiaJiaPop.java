/*
 * Centered popup that shows the given message with a single tv_sure button, which closes the popup
 * and then calls the listener. No other control in this code closes it.
 */
package com.velbevo.meipinxiu.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.velbevo.meipinxiu.R;

public class XiaJiaPop extends CenterPopupView {
    public String content;
    TextView tv_content;
    OnConfirmListener onConfirmListener;

    public XiaJiaPop(@NonNull Context context, String content, OnConfirmListener onConfirmListener) {
        super(context);
        this.onConfirmListener = onConfirmListener;
        this.content = content;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_content = findViewById(R.id.tv_content);
        // content is read only here, so setting the public field after onCreate has no visible
        // effect.
        tv_content.setText(content);
        findViewById(R.id.tv_sure).setOnClickListener(view -> {
            dismiss();
            onConfirmListener.onClickfirm();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_xiajia;
    }

    public interface OnConfirmListener {
        void onClickfirm();
    }
}
