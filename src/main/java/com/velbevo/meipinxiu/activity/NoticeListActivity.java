/*
 * Shows a paged notice list with pull-to-refresh and load-more. The page field tracks the last
 * page requested: refresh resets it to 1, load-more increments it, and the presenter reports back
 * through onNoticeList or onNoticeError with the page it loaded. Tapping an item opens the notice
 * for that item's id.
 */
package com.velbevo.meipinxiu.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.adapter.NoticeListAdapter;
import com.velbevo.meipinxiu.base.ToolBarActivity;
import com.velbevo.meipinxiu.beans.NoticeListBean;
import com.velbevo.meipinxiu.contract.NoticeListContract;
import com.velbevo.meipinxiu.helper.JumpHelper;
import com.velbevo.meipinxiu.presenter.impl.NoticeListPresenterImpl;

import java.util.List;

public class NoticeListActivity extends ToolBarActivity<NoticeListContract.NoticeListPresenter> implements NoticeListContract.NoticeListView {
     RecyclerView recycler;
     SmartRefreshLayout refresh;
    private NoticeListAdapter adapter;
    /**
     * Last page requested; shared by refresh, load-more and the error rollback.
     */
    private int page;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        refresh = (SmartRefreshLayout) findViewById(R.id.refresh);
        recycler = (RecyclerView) findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        refresh.setOnRefreshListener(refreshLayout -> {
            presenter.getList(page = 1);
        });
        recycler.setAdapter(adapter = new NoticeListAdapter());
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // The request is delayed 250 ms after load-more fires, and page is incremented only
            // when the delayed task runs.
            recycler.postDelayed(() -> {
                presenter.getList(++page);
            }, 250);
        });
        presenter.getList(page = 1);
        // this.adapter is needed because the lambda's own adapter parameter shadows the field.
        adapter.setOnItemClickListener((adapter, view, position) -> JumpHelper.toNoticeList(this, this.adapter.getItem(position).id));
    }

    @Override
    public void onNoticeList(int page, List<NoticeListBean> bean) {
        // Responses that arrive while the activity is finishing are dropped, so no views are
        // touched.
        if (isFinishing()) return;
        if (page == 1) {
            refresh.finishRefresh();
            adapter.setNewData(bean);
        } else {
            // An empty later page ends load-more for good. onNoticeError marks a failed later
            // page as failed so it can be retried.
            if (bean.size() > 0) {
                adapter.addData(bean);
                adapter.getLoadMoreModule().loadMoreComplete();
            } else {
                adapter.getLoadMoreModule().loadMoreEnd(true);
            }
        }
    }

    @Override
    public void onNoticeError(int page) {
        if (isFinishing()) return;
        if (page == 1) {
            refresh.finishRefresh();
        } else {
            // Rolls page back so the retry asks for the same page: a failure on page 3 sets page
            // to 2, and the next load-more sends ++page, which is 3 again.
            this.page = page - 1;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public NoticeListContract.NoticeListPresenter createPresenter() {
        return new NoticeListPresenterImpl();
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "公告列表";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_noticelist;
    }
}
