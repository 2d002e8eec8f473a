/*
 * Shows a centred confirm popup from ui_pop_delect. onCreate wires both buttons to onViewClicked,
 * which closes the popup and, for delete only, runs the listener the caller passed in.
 */
package com.velbevo.meipinxiu.dialog;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.CenterPopupView;
import com.velbevo.meipinxiu.R;

/**
 * 删除确认弹出框: asks before something (an address) is deleted.
 */
public class DeletePop extends CenterPopupView {

    /**
     * May be null, in which case a delete click only closes the popup.
     */
    OnConfirmListener onConfirmListener;

    public DeletePop(Context context, OnConfirmListener onConfirmListener) {
        super(context);
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_delect;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_cancel).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tv_delete).setOnClickListener(this::onViewClicked);
    }

    /**
     * Cancel only closes the popup; tv_delete closes it, then calls the listener.
     */
    public void onViewClicked(View view) {
        dismiss();
        if (view.getId() == R.id.tv_delete && onConfirmListener != null) {
            onConfirmListener.onClickfirm();
        }
    }

    /**
     * Called once per delete click, after dismiss has been called.
     */
    public interface OnConfirmListener {
        void onClickfirm();
    }
}
