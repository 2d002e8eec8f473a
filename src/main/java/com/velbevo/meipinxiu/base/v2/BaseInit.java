package com.velbevo.meipinxiu.base.v2;

import androidx.databinding.ViewDataBinding;

/**
 * The type Base init.
 *
 * @param <VB> the type parameter
 */
public interface BaseInit<VB extends ViewDataBinding> {

    /**
     * 获取ViewBinding
     *
     * @return the vb
     */
    VB getBinding();
}
