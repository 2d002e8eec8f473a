/*
 * Lists product combinations in a pull-to-refresh list. The id from the launching intent is passed
 * to the presenter before the first page is requested, using the paging fields inherited from the
 * base class. Tapping a child view of a row opens SubmitActivity with that row's combination id
 * and type 4.
 */
package com.velbevo.meipinxiu.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.adapter.ZuHeAdapter;
import com.velbevo.meipinxiu.base.SwipeRefreshActivity;
import com.velbevo.meipinxiu.beans.ZuHeBean;
import com.velbevo.meipinxiu.beans.ZuHePresenter;

public class ZuHeActivity extends SwipeRefreshActivity<ZuHePresenter, ZuHeAdapter, ZuHeBean> {
    public String id;

    @Override
    public ZuHePresenter createPresenter() {
        return new ZuHePresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected RecyclerView.ItemDecoration provideItemDecoration() {
        // Returning null adds no item decoration, so rows have no divider.
        return null;
    }

    @Override
    protected ZuHeAdapter provideAdapter() {
        return new ZuHeAdapter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        id = getIntent().getStringExtra("id");

        // The id is given to the presenter before the first getList call.
        presenter.setId(id);

        presenter.getList(page, count);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapters, View view, int position) {
                // The listener's own adapter parameter is unused; the row is read from the
                // activity's adapter field at the tapped position.
                startActivity(new Intent(getContext(), SubmitActivity.class)
                        .putExtra("combinationId", adapter.getData().get(position).id)
                        .putExtra("type", 4)
                );
            }

        });
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "热门组合";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_zuhe;
    }
}
