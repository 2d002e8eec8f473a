/*
 * Hosts a cart fragment as this screen's only content. The base activity takes the layout from
 * getLayoutId, and initData creates the fragment with a "showBack" argument and adds it into the
 * container view.
 */
package com.velbevo.meipinxiu.activity.shop;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.base.v2.V2BaseActivity;
import com.velbevo.meipinxiu.databinding.V2ActivityShopCarBinding;
import com.velbevo.meipinxiu.fragment.ShopCarFragment;
import com.velbevo.meipinxiu.presenter.CommentPresenter;

public class ShopCarActivity extends V2BaseActivity<V2ActivityShopCarBinding, CommentPresenter> {

    @Override
    public CommentPresenter createPresenter() {
        return new CommentPresenter();
    }


    @Override
    public void initData() {
        ShopCarFragment shopCarFragment = new ShopCarFragment();
        Bundle bundle = new Bundle();
        // Every fragment created by this activity gets showBack set to true.
        bundle.putBoolean("showBack", true);
        shopCarFragment.setArguments(bundle);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.container, shopCarFragment);
        transaction.show(shopCarFragment);
        // commitAllowingStateLoss lets the add go through even after the activity state has been
        // saved, where commit would throw; in that case the added fragment is not part of the
        // saved state.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.v2_activity_shop_car;
    }

}
