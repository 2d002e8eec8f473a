/*
 * Shows one page of backpack records for the type passed in its arguments and loads them in pages
 * through the presenter. initAllMembersView reads the type, sets up the list and pull-to-refresh,
 * and requests page 1. The presenter answers through onRecords, which replaces the list for page 1
 * and appends later pages. The page field is shared by the refresh and load-more listeners, so a
 * refresh restarts paging from 1.
 */
package com.velbevo.meipinxiu.sdk.live.backpack;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velbevo.core.R;
import com.velbevo.meipinxiu.base.BaseApp;
import com.velbevo.meipinxiu.base.v2.V2BaseFragment;
import com.velbevo.meipinxiu.contract.BackPackRecordContract;
import com.velbevo.meipinxiu.databinding.CommonRefreshBinding;
import com.velbevo.meipinxiu.presenter.impl.BackPackRecordPresenterImpl;
import com.velbevo.meipinxiu.sdk.live.adapter.BackPackRecordAdapter;
import com.velbevo.meipinxiu.sdk.live.bean.BackPackRecordBean;

import io.velbevo.livecommon.widgets.LiveFixedLinearLayoutManager;

import java.util.List;

public class BackPackRecordFragment extends V2BaseFragment<CommonRefreshBinding, BackPackRecordContract.BackPackRecordPresenter> implements BackPackRecordContract.BackPackRecordView {

    /**
     * The adapter implements LoadMoreModule, so getLoadMoreModule() below has a module to return.
     */
    private final BackPackRecordAdapter adapter = new BackPackRecordAdapter();

    private int type = 0;

    private int page = 1;


    @Override
    public CommonRefreshBinding getBinding(LayoutInflater inflater) {
        return CommonRefreshBinding.inflate(inflater);
    }

    @Override
    protected void initAllMembersView(View view) {
        // Arguments are set by instance(), which stores the type under the key "type".
        type = getArguments().getInt("type", 0);

        binding.recycler.setLayoutManager(new LiveFixedLinearLayoutManager(mActivity));


        int dp15 = BaseApp.getInstance().getResources().getDimensionPixelOffset(R.dimen.core_dp15);

        binding.recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Only the first item gets top spacing, while every item gets side and bottom
                // spacing, so rows end up 15dp apart instead of 30dp.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = dp15;
                } else {
                    outRect.top = 0;
                }
                outRect.left = dp15;
                outRect.right = dp15;
                outRect.bottom = dp15;
            }
        });

        binding.recycler.setAdapter(adapter);

        binding.refresh.setOnRefreshListener(layout -> {
            page = 1;
            presenter.getRecordList(type, page);
        });


        presenter.getRecordList(type, page);
    }


    @Override
    public BackPackRecordContract.BackPackRecordPresenter createPresenter() {
        return new BackPackRecordPresenterImpl();
    }

    @Override
    public void onRecords(int page, List<BackPackRecordBean> records) {
        // The page number returned by the presenter, not the field, decides whether the list is
        // replaced or extended.
        if (page == 1) {
            binding.refresh.finishRefresh();
            adapter.setNewInstance(records);

            binding.state.showOrHide(records.size() == 0);

            // Load-more is wired only when the first page has records, so an empty result shows
            // the empty state with no paging.
            if (records.size() > 0) {
                adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
                    this.page++;
                    presenter.getRecordList(type, this.page);
                });
            } else {
                adapter.getLoadMoreModule().setOnLoadMoreListener(null);
            }


        } else {
            if (records.size() > 0) {
                adapter.addData(records);
                adapter.getLoadMoreModule().loadMoreComplete();
            } else {
                // An empty later page marks the list as fully loaded, which ends further load-more
                // requests.
                adapter.getLoadMoreModule().loadMoreEnd(true);
            }
        }
    }

    public static BackPackRecordFragment instance(int type) {
        BackPackRecordFragment fragment = new BackPackRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }
}
