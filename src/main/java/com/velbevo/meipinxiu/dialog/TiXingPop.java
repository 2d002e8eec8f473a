/*
 * Centered confirmation popup showing a caller-given title and message. Cancel only closes it,
 * while tv_delete closes it and then calls the listener with no arguments.
 */
package com.velbevo.meipinxiu.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.velbevo.meipinxiu.R;

public class TiXingPop extends CenterPopupView {
    /**
     * title and content are copied into the text views only in onCreate, so later changes to these
     * public fields do not show.
     */
    public String title;
    public String content;
    TextView tv_content, tv_title;
    OnConfirmListener onConfirmListener;

    public TiXingPop(@NonNull Context context, String title, String content, OnConfirmListener onConfirmListener) {
        super(context);
        this.onConfirmListener = onConfirmListener;
        this.title=title;
        this.content = content;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        tv_title.setText(title);
        tv_content.setText(content);
        findViewById(R.id.tv_cancel).setOnClickListener(view -> dismiss());
        findViewById(R.id.tv_delete).setOnClickListener(view -> {
            dismiss();
            onConfirmListener.onClickfirm();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_tixing;
    }

    public interface OnConfirmListener {
        void onClickfirm();
    }
}
