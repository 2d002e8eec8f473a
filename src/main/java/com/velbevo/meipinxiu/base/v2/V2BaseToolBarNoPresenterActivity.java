/*
 * Combines the toolbar activity with a plain CommonPresenter, for toolbar screens that need no
 * presenter class of their own.
 */
package com.velbevo.meipinxiu.base.v2;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.velbevo.core.common.BaseView;
import com.velbevo.meipinxiu.presenter.CommonPresenter;

@SuppressWarnings("rawtypes")
public abstract class V2BaseToolBarNoPresenterActivity<VB extends ViewDataBinding> extends V2BaseToolBarActivity<VB, CommonPresenter<BaseView>> {
    @NonNull
    @Override
    public CommonPresenter<BaseView> createPresenter() {
        return new CommonPresenter<>();
    }
}
