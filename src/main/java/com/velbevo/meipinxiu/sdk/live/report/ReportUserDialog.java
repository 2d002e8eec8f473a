/*
 * Bottom dialog offering a report action and a cancel button; the report button runs the given
 * callback and then closes the dialog.
 */
package com.velbevo.meipinxiu.sdk.live.report;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.velbevo.core.common.Function;
import com.velbevo.core.utils.ScreenUtil;
import com.velbevo.meipinxiu.base.v2.ViewBindingDialog;
import com.velbevo.meipinxiu.databinding.V2DialogReportUserBinding;

import io.velbevo.livecommon.listener.LiveClickListener;

public class ReportUserDialog extends ViewBindingDialog<V2DialogReportUserBinding> {


    public ReportUserDialog(Context context,Function.Fun call) {
        super(context);
        // The dialog sits at the bottom and is as wide as the smaller screen dimension, so it fits
        // in both orientations.
        gravity(Gravity.BOTTOM);
        alpha(0.0F);
        width(ScreenUtil.getScreenMinOrientationSize(context));
        animStyle(2132018603);
        // binding is already usable in the constructor, so the report button is wired here and
        // cancel in onBindingCreate.
        binding.report.setOnClickListener(new LiveClickListener() {
            @Override
            protected void onViewClick(View v) {
                // The callback runs before the dialog is dismissed.
                call.apply();
                dismiss();
            }
        });
    }

    @Override
    protected V2DialogReportUserBinding getBinding(LayoutInflater inflater) {
        return V2DialogReportUserBinding.inflate(inflater);
    }

    @Override
    protected void onBindingCreate() {
        binding.cancel.setOnClickListener(new LiveClickListener() {
            @Override
            protected void onViewClick(View v) {
                dismiss();
            }
        });
    }

}
