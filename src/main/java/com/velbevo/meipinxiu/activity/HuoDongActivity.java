/*
 * Lists activity notices in the swipe-refresh list of SwipeRefreshActivity, built from the linear
 * layout manager and HuoDongAdapter supplied here.
 */
package com.velbevo.meipinxiu.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.adapter.HuoDongAdapter;
import com.velbevo.meipinxiu.base.SwipeRefreshActivity;
import com.velbevo.meipinxiu.beans.HuoDongBean;
import com.velbevo.meipinxiu.presenter.HuoDongPresenter;

public class HuoDongActivity extends SwipeRefreshActivity<HuoDongPresenter, HuoDongAdapter, HuoDongBean> {
    @Override
    public HuoDongPresenter createPresenter() {
        return new HuoDongPresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected HuoDongAdapter provideAdapter() {
        return new HuoDongAdapter();
    }

    @Override
    protected String provideTitle() {
        return "活动通知";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_list;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The first load is requested only after the base class has set up its views. It uses the
        // page and count fields inherited from the base class, which the presenter needs for
        // paging.
        presenter.getList(page, count);
    }
}
