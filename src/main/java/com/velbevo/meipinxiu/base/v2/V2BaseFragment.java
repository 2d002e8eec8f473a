package com.velbevo.meipinxiu.base.v2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.velbevo.core.common.BasePresenter;
import com.velbevo.meipinxiu.base.BaseFragment;

/**
 * Fragment built from a data-binding class, the fragment twin of V2BaseActivity: getBinding()
 * inflates it, binding holds it, and initAllMembersView(root) runs once the presenter is attached.
 */
public abstract class V2BaseFragment<VB extends ViewDataBinding, P extends BasePresenter> extends BaseFragment<P> {
    protected VB binding;
    protected AppCompatActivity mAppCompatActivity;

    /**
     * The fragment's binding, usually XxxBinding.inflate(inflater).
     */
    protected abstract VB getBinding(@NonNull LayoutInflater inflater);

    @Override
    protected int provideContentViewId() {
        return 0;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    /**
     * No presenter unless the fragment makes one.
     */
    @Override
    public P createPresenter() {
        return null;
    }

    @Override
    public void onAttach(@NonNull android.content.Context context) {
        super.onAttach(context);
        mAppCompatActivity = mActivity;
    }

    @Override
    protected View createRootView(LayoutInflater inflater, ViewGroup container) {
        binding = getBinding(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding.setLifecycleOwner(getViewLifecycleOwner());
        super.onViewCreated(view, savedInstanceState);
    }
}
