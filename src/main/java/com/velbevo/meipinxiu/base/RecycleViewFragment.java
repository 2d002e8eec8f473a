/*
 * Fragment counterpart of the list-screen base. It builds a SwipeRecyclerView from the root view
 * passed in, using a layout manager, adapter and optional decoration supplied by the subclass.
 * loadData calls presenter.getList(1, 0), and addNews replaces the adapter's rows. Unlike the
 * activity version, it has no empty-state panel and no finishing check.
 */
package com.velbevo.meipinxiu.base;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.presenter.ListPresenter;
import com.velbevo.meipinxiu.view.ArrayView;

import java.util.List;

public abstract class RecycleViewFragment<P extends ListPresenter, A extends BaseQuickAdapter, M> extends ToolBarFragment<P> implements ArrayView<M> {
    public SwipeRecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    public A adapter;


    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        layoutManager = provideLayoutManager();
        // Views are looked up in the root view passed in, which is the fragment's own inflated
        // layout.
        recyclerView = view.findViewById(R.id.recycle_view);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        adapter = provideAdapter();
        recyclerView.setAdapter(adapter);

        //添加分割线
        RecyclerView.ItemDecoration itemDecoration = provideItemDecoration();
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }

        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }


    protected abstract RecyclerView.LayoutManager provideLayoutManager();

    protected abstract A provideAdapter();

    @Override
    public void loadData() {
        presenter.getList(1, 0);
    }

    protected RecyclerView.ItemDecoration provideItemDecoration() {
        return null;
    }

    @Override
    public void addNews(List<M> items) {
        // Replaces rather than appends, and redraws the whole list; items must be non-null.
        adapter.getData().clear();
        adapter.addData(items);
        adapter.notifyDataSetChanged();
    }
}
