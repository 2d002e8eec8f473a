/*
 * Base for list screens. After the parent's view setup, it builds the SwipeRecyclerView from a
 * layout manager, an adapter and an optional item decoration supplied by the subclass. It also
 * finds an empty-state panel, which is shown at once when the user token is empty. loadData calls
 * presenter.getList(1, 0). addNews replaces the adapter's rows and shows the empty panel with its
 * texts when the list is empty.
 */
package com.velbevo.meipinxiu.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.presenter.ListPresenter;
import com.velbevo.meipinxiu.utils.StringUtil;
import com.velbevo.meipinxiu.utils.UserUtil;
import com.velbevo.meipinxiu.view.ArrayView;

import java.util.List;

public abstract class RecycleViewActivity<P extends ListPresenter, A extends BaseQuickAdapter, M> extends ToolBarActivity<P> implements ArrayView<M> {
    public SwipeRecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    public A adapter;
    public LinearLayout ll_no_bg;
    public TextView tv_guang, tv_content;
    public ImageView iv_bg;


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        layoutManager = provideLayoutManager();
        recyclerView = findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(layoutManager);
        // Tells RecyclerView that changes to its items never change its own size, which spares
        // layout passes.
        recyclerView.setHasFixedSize(true);

        ll_no_bg = findViewById(R.id.ll_no_bg);
        tv_guang = findViewById(R.id.tv_guang);
        iv_bg = findViewById(R.id.iv_bg);
        tv_content = findViewById(R.id.tv_content);


        adapter = provideAdapter();
        recyclerView.setAdapter(adapter);

        // With an empty token, the panel shows before any data arrives; its texts and image are
        // set only in addNews.
        if (StringUtil.isEmpty(UserUtil.getToken())) {
            ll_no_bg.setVisibility(View.VISIBLE);
        }
        tv_guang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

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
        // Results that arrive after the activity starts finishing are dropped.
        if (isFinishing()) return;
        // Clearing before adding replaces the rows rather than appending: two calls with 3 items
        // each leave 3 rows. items must be non-null.
        adapter.getData().clear();
        if (items.size() == 0) {
            ll_no_bg.setVisibility(View.VISIBLE);
            iv_bg.setImageResource(R.mipmap.zanwushujubg);
            tv_content.setText("暂时没有数据");
            tv_guang.setText("去逛逛");
        } else {
            ll_no_bg.setVisibility(View.GONE);
        }
        adapter.addData(items);

        // A full refresh, because the whole data set was swapped.
        adapter.notifyDataSetChanged();

    }
}
