/*
 * Shows a pull-to-refresh, paged list of report records of one type. Setup issues the page-1
 * request through the presenter, and the presenter answers through onRecordList. Page 1 replaces
 * the list and decides whether paging is on; each later page is appended until an empty page ends
 * it. Tapping a row opens that record's detail screen.
 */
package com.velbevo.meipinxiu.sdk.live.report;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velbevo.core.R;
import com.velbevo.core.http.Const;
import com.velbevo.meipinxiu.base.BaseApp;
import com.velbevo.meipinxiu.base.v2.V2BaseFragment;
import com.velbevo.meipinxiu.contract.ReportRecordContract;
import com.velbevo.meipinxiu.databinding.CommonRefreshBinding;
import com.velbevo.meipinxiu.helper.JumpHelper;
import com.velbevo.meipinxiu.presenter.impl.ReportRecordPresenterImpl;
import com.velbevo.meipinxiu.sdk.live.adapter.ReportRecordListAdapter;
import com.velbevo.meipinxiu.sdk.live.bean.ReportRecordListBean;

import io.velbevo.livecommon.widgets.LiveFixedLinearLayoutManager;

import java.util.List;

public class ReportRecordFragment extends V2BaseFragment<CommonRefreshBinding, ReportRecordContract.ReportRecordPresenter> implements ReportRecordContract.ReportRecordView {
    private final ReportRecordListAdapter adapter = new ReportRecordListAdapter();
    /**
     * Record type read from the arguments, 0 when absent; it is sent with every page request.
     */
    private int type = 0;
    /**
     * The 1-based page last requested; refresh resets it and load-more advances it.
     */
    private int page = 1;

    /**
     * The type goes into the arguments bundle rather than a field, so the fragment framework keeps
     * it when it recreates the fragment.
     */
    public static ReportRecordFragment instance(int type) {
        ReportRecordFragment fragment = new ReportRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initAllMembersView(View view) {
        type = getArguments().getInt("type", 0);
        binding.recycler.setLayoutManager(new LiveFixedLinearLayoutManager(mActivity));
        int dp15 = BaseApp.getInstance().getResources().getDimensionPixelOffset(R.dimen.core_dp15);
        // Every row gets 15dp on the left, right and bottom, and only the first row gets top
        // space, so adjacent rows are 15dp apart, not 30.
        binding.recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) outRect.top = dp15;
                else outRect.top = 0;
                outRect.left = dp15;
                outRect.right = dp15;
                outRect.bottom = dp15;
            }
        });
        binding.recycler.setAdapter(adapter);
        // Refreshing restarts at page 1 and stops the spinner at once; onRecordList also finishes
        // it when data arrives.
        binding.refresh.setOnRefreshListener(refresh -> {
            page = 1;
            presenter.requestRecord(page, type);
            refresh.finishRefresh();
        });
        page = 1;
        presenter.requestRecord(page, type);

        adapter.setOnItemClickListener((baseQuickAdapter, view1, i) -> {
            ReportRecordListBean.Records listBean = adapter.getItem(i);
            // The detail screen gets the record's id, violation type and status.
            JumpHelper.goReportDetail(mActivity, listBean.getId(), listBean.getViolationType(), listBean.getStatus());
        });
    }

    @Override
    public ReportRecordContract.ReportRecordPresenter createPresenter() {
        return new ReportRecordPresenterImpl();
    }

    @Override
    public CommonRefreshBinding getBinding(LayoutInflater inflater) {
        return CommonRefreshBinding.inflate(inflater);
    }


    @Override
    public void onRecordList(int page, List<ReportRecordListBean.Records> data) {
        binding.refresh.finishRefresh();
        if (page == 1) {
            binding.state.showOrHide(data.size() == 0);
            adapter.setNewInstance(data);
            if (data.size() >= Const.PAGE_SIZE_20) {
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                // The next page is requested 150 ms after the load-more trigger, and page is
                // increased before that request.
                adapter.getLoadMoreModule().setOnLoadMoreListener(() -> mHandler.postDelayed(() -> {
                    ReportRecordFragment.this.page++;
                    presenter.requestRecord(ReportRecordFragment.this.page, type);
                }, 150));
            } else {
                adapter.getLoadMoreModule().setEnableLoadMore(false);
            }
        } else {
            if (data.size() > 0) {
                adapter.addData(data);
                adapter.getLoadMoreModule().loadMoreComplete();
            } else {
                adapter.getLoadMoreModule().loadMoreEnd(true);
            }
        }
    }
}
