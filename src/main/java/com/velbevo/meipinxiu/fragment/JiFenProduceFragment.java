/*
 * Shows the points-mall goods for one id in a two-column grid. newInstance stores the id in the
 * arguments, and initAllMembersView reads it back, passes it to the presenter before loading the
 * first page, and makes each tapped item open JiFenDetailsActivity with that item's id.
 */
package com.velbevo.meipinxiu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.JiFenDetailsActivity;
import com.velbevo.meipinxiu.adapter.JiFenProduceAdapter;
import com.velbevo.meipinxiu.base.SwipeRefreshFragment;
import com.velbevo.meipinxiu.beans.JiFenProduceBean;
import com.velbevo.meipinxiu.presenter.JiFenProducePresenter;
import com.velbevo.meipinxiu.utils.decoration.ProduceGridDecoration;

/**
 * 积分加载的商品
 */
public class JiFenProduceFragment extends SwipeRefreshFragment<JiFenProducePresenter, JiFenProduceAdapter, JiFenProduceBean> {
    /**
     * Set from the arguments in initAllMembersView and used as the presenter's filter.
     */
    public String id;

    public static JiFenProduceFragment newInstance(String id) {
        JiFenProduceFragment fragment = new JiFenProduceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public JiFenProducePresenter createPresenter() {
        return new JiFenProducePresenter();
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_list;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // Two columns, spaced by the ProduceGridDecoration returned from provideItemDecoration.
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    protected JiFenProduceAdapter provideAdapter() {
        return new JiFenProduceAdapter();
    }

    @Override
    protected RecyclerView.ItemDecoration provideItemDecoration() {
        return ProduceGridDecoration.getDefault();
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // getArguments() is null unless the fragment was created through newInstance.
        id = getArguments().getString("id");
        // setId comes before getList so that the first request already carries the id.
        presenter.setId(id);
        presenter.getList(page, count);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item is looked up by position in the fragment's adapter, and its id
                // is passed to the detail screen.
                startActivity(new Intent(getContext(), JiFenDetailsActivity.class)
                        .putExtra("id", ((JiFenProduceAdapter) JiFenProduceFragment.this.adapter).getData().get(position).id));
            }
        });
    }
}
