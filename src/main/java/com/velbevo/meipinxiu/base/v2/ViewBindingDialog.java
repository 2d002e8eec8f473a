/*
 * Dialog whose content comes from a view binding. The constructor asks the subclass for the
 * binding, sets its root as content when it is non-null, then calls onBindingCreate.
 */
package com.velbevo.meipinxiu.base.v2;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public abstract class ViewBindingDialog<VB extends ViewBinding> extends MaterialDialog {
    protected VB binding;
    public ViewBindingDialog(@NonNull Context context) {
        super(context);
        this.mContext=context;
        binding=getBinding(getLayoutInflater());
        if (binding!=null){
            setContentView(binding.getRoot());
        }
        onBindingCreate();
    }

    /**
     * Called from the constructor, so subclass fields with initializers are not yet assigned here
     * or in onBindingCreate.
     */
    protected abstract VB getBinding(LayoutInflater inflater);

    protected abstract void onBindingCreate();
}
