/*
 * Full-width dialog at the bottom of the screen, using the core bottom animation. Its save button
 * passes the dialog to the caller's callback and its cancel button closes it. Save does not
 * dismiss, so the callback must close the dialog if it should go away.
 */
package com.velbevo.meipinxiu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.velbevo.core.common.Function;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.base.v2.ViewBindingDialog;
import com.velbevo.meipinxiu.databinding.DialogSaveImageBinding;

public class SaveImageDialog extends ViewBindingDialog<DialogSaveImageBinding> {
    public SaveImageDialog(
            @NonNull Context context,
            Function.Fun1<Dialog> save
    ) {
        super(context);
        gravity(Gravity.BOTTOM);
        animStyle(com.velbevo.core.R.style.core_dialog_anim_bottom);
        width(ViewGroup.LayoutParams.MATCH_PARENT);
        binding.save.setOnClickListener(view -> save.apply(this));
    }

    @Override
    protected DialogSaveImageBinding getBinding(LayoutInflater inflater) {
        return DialogSaveImageBinding.inflate(inflater);
    }

    @Override
    protected void onBindingCreate() {
        // Cancel closes the dialog without calling the save callback.
        binding.cancel.setOnClickListener(view -> dismiss());
    }
}
