/*
 * Supplies a plain CommonPresenter, so a binding-based fragment needs no presenter class of its
 * own while the base class still has one to manage.
 */
package com.velbevo.meipinxiu.base.v2;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.velbevo.core.common.BaseView;
import com.velbevo.meipinxiu.presenter.CommonPresenter;

/**
 * description ：针对无MVP模式的快速实现
 */
@SuppressWarnings("rawtypes")
public abstract class BaseNoPresenterFragment<VB extends ViewDataBinding> extends V2BaseFragment<VB, CommonPresenter<BaseView>> {
    @NonNull
    @Override
    public CommonPresenter<BaseView> createPresenter() {
        return new CommonPresenter<>();
    }
}
