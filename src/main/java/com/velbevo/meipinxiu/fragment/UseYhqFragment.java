/*
 * Shows a list of coupons and lets the user pick one at a time. The type argument decides how the
 * adapter is built, and a click on any child view marks that row as the only selected coupon.
 */
package com.velbevo.meipinxiu.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.adapter.ProduceQuanAdapter;
import com.velbevo.meipinxiu.base.SwipeRefreshFragment;
import com.velbevo.meipinxiu.beans.YhqBean;
import com.velbevo.meipinxiu.presenter.UseYhqPresenter;

public class UseYhqFragment extends SwipeRefreshFragment<UseYhqPresenter, ProduceQuanAdapter, YhqBean> {

    /**
     * The system recreates fragments through a public no-argument constructor and restores their
     * arguments from the Bundle.
     */
    public UseYhqFragment() {

    }

    public static UseYhqFragment newInstance(int type) {
        UseYhqFragment frag = new UseYhqFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public UseYhqPresenter createPresenter() {
        return new UseYhqPresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected ProduceQuanAdapter provideAdapter() {
        // The type is read here because the adapter takes it at construction.
        type = getArguments().getInt("type");
        return new ProduceQuanAdapter(type);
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
        presenter.getList(page, count);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapters, View view, int position) {
                for (int i = 0; i < adapter.getData().size(); i++)
                    adapter.getData().get(i).isSelect = false;
                adapter.getData().get(position).isSelect = true;
                UseYhqFragment.this.adapter.notifyDataSetChanged();
            }

        });

    }

}
