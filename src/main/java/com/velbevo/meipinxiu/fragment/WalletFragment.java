/*
 * Shows one vertical list of wallet entries for a type value taken from the arguments. The type is
 * passed to the presenter unchanged before the first page is requested with the base class's page
 * and count. Rows have no click handling here.
 */
package com.velbevo.meipinxiu.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.adapter.WalletAdapter;
import com.velbevo.meipinxiu.base.SwipeRefreshFragment;
import com.velbevo.meipinxiu.beans.WalletBean;
import com.velbevo.meipinxiu.presenter.WalletPresenter;

public class WalletFragment extends SwipeRefreshFragment<WalletPresenter, WalletAdapter, WalletBean> {

    /**
     * Kept public and empty so the system can recreate the fragment, whose state comes back
     * through the arguments set in newInstance.
     */
    public WalletFragment() {
    }

    public static WalletFragment newInstance(int type) {
        WalletFragment frag = new WalletFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public WalletPresenter createPresenter() {
        return new WalletPresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected WalletAdapter provideAdapter() {
        return new WalletAdapter();
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_list;
    }

    public int type;

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        type = getArguments().getInt("type");
        // Unlike in ShopTuiFragment, the value is not shifted before it reaches the presenter.
        presenter.setType(type);
        presenter.getList(page, count);
    }
}
