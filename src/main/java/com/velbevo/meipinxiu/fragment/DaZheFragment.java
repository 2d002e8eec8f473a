/*
 * Shows a two-column grid of items with swipe refresh, leaving list handling to
 * SwipeRefreshFragment through the presenter, layout manager and adapter supplied here. The first
 * page is requested as soon as the view has been initialised.
 */
package com.velbevo.meipinxiu.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.adapter.DaZheAdapter;
import com.velbevo.meipinxiu.base.SwipeRefreshFragment;
import com.velbevo.meipinxiu.beans.DaZheBean;
import com.velbevo.meipinxiu.presenter.DaZhePresenter;

public class DaZheFragment extends SwipeRefreshFragment<DaZhePresenter, DaZheAdapter, DaZheBean> {
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_list;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public DaZhePresenter createPresenter() {
        return new DaZhePresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    protected DaZheAdapter provideAdapter() {
        return new DaZheAdapter();
    }

    @Override
    protected void initAllMembersView(View root) {
        super.initAllMembersView(root);
        // page and count are the base class's fields; they are read only after
        // super.initAllMembersView has run.
        presenter.getList(page, count);
    }
}
