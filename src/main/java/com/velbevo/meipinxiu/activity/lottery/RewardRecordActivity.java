/*
 * Shows the user's lottery records as a paged list, with pull-to-refresh, load-more paging and a
 * reload whenever the "lottery_order_success" broadcast arrives. Every reload resets page to 1 and
 * calls myLotteryRecord, and onLotteryRecord uses the page number it is given to decide between
 * replacing and appending rows. Tapping an item's button opens a different screen depending on the
 * prize type.
 */
package com.velbevo.meipinxiu.activity.lottery;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velbevo.core.http.Const;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.adapter.lottery.RewardRecordAdapter;
import com.velbevo.meipinxiu.base.v2.V2BaseToolBarActivity;
import com.velbevo.meipinxiu.beans.lottery.LotteryRecord;
import com.velbevo.meipinxiu.contract.LotteryContract;
import com.velbevo.meipinxiu.databinding.V2ActivityRewardRecordBinding;
import com.velbevo.meipinxiu.helper.JumpHelper;
import com.velbevo.meipinxiu.presenter.impl.LotteryPresenterImpl;
import com.velbevo.meipinxiu.widget.decoration.OffsetDecoration;

import java.util.ArrayList;
import java.util.List;

public class RewardRecordActivity extends V2BaseToolBarActivity<V2ActivityRewardRecordBinding, LotteryContract.LotteryPresenter> implements LotteryContract.LotteryView {
    private RewardRecordAdapter adapter = new RewardRecordAdapter();
    /**
     * Holds the last page requested. Refresh, the broadcast and initData reset it to 1, and
     * load-more increments it.
     */
    private int page = 1;

    @Override
    protected int getTitleResId() {
        return R.string.lottery_t1;
    }

    @Override
    public LotteryContract.LotteryPresenter createPresenter() {
        return new LotteryPresenterImpl();
    }

    @Override
    public int getLayoutId() {
        return R.layout.v2_activity_reward_record;
    }

    @Override
    public void initData() {
        // The receiver registered here delivers the action to onSafeReceive.
        regBroadcastRecv("lottery_order_success");
        // The same pixel offset is passed for both values of the decoration.
        int offset = getResources().getDimensionPixelSize(com.velbevo.core.R.dimen.dp_11);
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.addItemDecoration(new OffsetDecoration(offset, offset));
        binding.recycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            LotteryRecord item = this.adapter.getItem(position);
            if (item != null) {
                if (view.getId() == R.id.button && view.getId() == R.id.button) {
                    // Prize type 2 opens the flash-sale order screen only while the status is 0.
                    // Type 1 opens toJiFen and type 3 opens the coupon list. Any other type does
                    // nothing.
                    if (item.getPrizeType() == 2) {
                        if (item.getStatus() == 0) {
                            JumpHelper.toFlashSaleOrder(this);
                        }
                    } else if (item.getPrizeType() == 1) {
                        JumpHelper.toJiFen(this);
                    } else if (item.getPrizeType() == 3) {
                        JumpHelper.toMyCoupon(this);
                    }
                }
            }
        });
        binding.refresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            presenter.myLotteryRecord(page);
        });
        page = 1;
        presenter.myLotteryRecord(page);
    }

    @Override
    public void onLotteryRecord(int page, List<LotteryRecord> records) {
        if (page == 1) {
            binding.refresh.finishRefresh();
            if (records.size() > 0) {
                binding.empty.hide();
                adapter.setNewData(records);
                // Only a full first page turns load-more on. A first page shorter than
                // Const.PAGE_SIZE is treated as the last page.
                if (records.size() >= Const.PAGE_SIZE) {
                    adapter.getLoadMoreModule().setEnableLoadMore(true);
                    // The load-more request is posted 250 ms later. this.page refers to the field,
                    // not the shadowing parameter, so each load asks for the page after the last
                    // one requested.
                    adapter.getLoadMoreModule().setOnLoadMoreListener(() -> binding.recycler.postDelayed(() -> {
                        if (isFinishing()) {
                            return;
                        }
                        presenter.myLotteryRecord(++this.page);
                    }, 250));
                } else {
                    adapter.getLoadMoreModule().setEnableLoadMore(false);
                }
            } else {
                binding.empty.show();
                // An empty first page shows the empty view and clears the list with a new empty
                // list.
                adapter.setNewData(new ArrayList<>());
            }
        } else {
            if (records.size() > 0) {
                adapter.addData(records);
                adapter.getLoadMoreModule().loadMoreComplete();
            } else {
                // An empty later page ends load-more, so no further pages are requested until a
                // reload.
                adapter.getLoadMoreModule().loadMoreEnd(true);
            }
        }
    }

    @Override
    public void onSafeReceive(Intent intent, String action) {
        super.onSafeReceive(intent, action);
        if (isFinishing()) {
            return;
        }
        // A successful order broadcast reloads from page 1, so the list shows the updated record
        // statuses.
        if (action.equals("lottery_order_success")) {
            page = 1;
            presenter.myLotteryRecord(page);
        }
    }
}
