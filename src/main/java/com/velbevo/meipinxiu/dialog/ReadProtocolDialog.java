/*
 * Shows a view-binding dialog whose cancel button closes it and whose confirm button passes the
 * dialog to the caller's callback without closing it.
 */
package com.velbevo.meipinxiu.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.velbevo.core.common.Function;
import com.velbevo.core.utils.ScreenUtil;
import com.velbevo.meipinxiu.base.v2.ViewBindingDialog;
import com.velbevo.meipinxiu.databinding.DialogReadProtocolBinding;

public class ReadProtocolDialog extends ViewBindingDialog<DialogReadProtocolBinding> {
    public ReadProtocolDialog(
            @NonNull Context context,
            Function.Fun1<ReadProtocolDialog> confirm
    ) {
        super(context);
        // Width is 80% of the value from ScreenUtil.getScreenMinOrientationSize, truncated to an
        // int; a value of 1080 gives 864 px.
        width((int) (ScreenUtil.getScreenMinOrientationSize(context) * 0.8f));
        // binding is already usable here, right after super(context), because the click listeners
        // are attached in the constructor.
        binding.cancel.setOnClickListener(view -> dismiss());
        binding.confirm.setOnClickListener(view -> confirm.apply(this));
    }

    @Override
    protected DialogReadProtocolBinding getBinding(LayoutInflater inflater) {
        return DialogReadProtocolBinding.inflate(inflater);
    }

    @Override
    protected void onBindingCreate() {

    }
}
