/*
 * Adds pull-to-refresh and paging to a list activity. The refresh layout's callbacks call refresh
 * or loadMore. Both set the page field and ask the presenter for that page of count items, and the
 * presenter's reply arrives in addNews. addNews reads the same page field to choose between
 * replacing the list and appending to it, and marks the end of data when a reply is short.
 */
package com.velbevo.meipinxiu.base;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.velbevo.core.R;
import com.velbevo.meipinxiu.presenter.ListPresenter;

import java.util.List;

public abstract class SwipeRefreshActivity<P extends ListPresenter, A extends BaseQuickAdapter, M>
        extends RecycleViewActivity<P, A, M> {

    public SmartRefreshLayout mRefreshLayout;
    public int page = 1;
    public int count = 20;

    private final int dp10;

    public SwipeRefreshActivity() {
        // Read from the application instance because the constructor runs before the activity has
        // a context of its own.
        Resources resources = BaseApp.getInstance().getResources();
        dp10 = resources.getDimensionPixelOffset(R.dimen.core_dp10);
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mRefreshLayout = findViewById(com.velbevo.meipinxiu.R.id.refreshLayout);
        // Swiping down calls refresh and pulling up calls loadMore, so subclasses change paging by
        // overriding those two methods.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    @Override
    protected RecyclerView.ItemDecoration provideItemDecoration() {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.left = dp10;
                outRect.right = dp10;
                outRect.bottom = dp10;
                //只有第一项有顶部间距
                if (parent.getChildAdapterPosition(view) == 0) {
                    // Between items the gap comes only from the upper item's bottom offset, so
                    // three items get 10dp above the first and 10dp between each pair, not 20dp.
                    outRect.top = dp10;
                } else {
                    outRect.top = 0;
                }
            }
        };
    }

    protected void refresh() {
        page = 1;
        request();
    }

    protected void loadMore() {
        // Raised before the request, so addNews sees a page above 1 and appends the reply.
        page = page + 1;
        presenter.getList(page, count);
    }

    protected void request() {
        presenter.getList(page, count);
    }

    @Override
    public void addNews(List<M> data) {
        if (isFinishing()) {
            //activity已结束
            return;
        }
        // Page 1 stops both the refresh and load-more indicators, and its reply replaces the whole
        // list.
        if (page == 1) {
            mRefreshLayout.finishRefresh(true);
            mRefreshLayout.finishLoadMore(true);
            adapter.replaceData(data);
            // The empty state needs both an empty reply and no header views; it hides the refresh
            // layout and fills the inherited placeholder image and texts.
            if (data.size() == 0 && adapter.getHeaderLayoutCount() == 0) {
                mRefreshLayout.setVisibility(View.GONE);
                ll_no_bg.setVisibility(View.VISIBLE);
                iv_bg.setImageResource(com.velbevo.meipinxiu.R.mipmap.zanwushujubg);
                tv_content.setText("暂时没有数据");
                tv_guang.setText("去逛逛");
            } else {
                mRefreshLayout.setVisibility(View.VISIBLE);
                ll_no_bg.setVisibility(View.GONE);
            }
        } else {
            mRefreshLayout.finishLoadMore(true);
            adapter.addData(data);
        }
        // With count 20, a reply of 7 items marks no more data and pull-up loading stops; a reply
        // of exactly 20 leaves loading on.
        if (data.size() < count) {
            mRefreshLayout.setNoMoreData(true);
        }
    }
}
