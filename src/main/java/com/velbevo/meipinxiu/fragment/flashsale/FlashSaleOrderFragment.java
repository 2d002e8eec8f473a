/*
 * Lists lottery reward orders for one status, page by page, with pull-to-refresh and load-more.
 * Row taps and row buttons hand off to JumpHelper screens or to presenter calls. Three broadcast
 * actions keep the list current: on success it either patches one row or reloads, on delete it
 * removes the row, and on confirm it reloads. onOrderList receives each page, replacing the list
 * for page 1 and appending for later pages.
 */
package com.velbevo.meipinxiu.fragment.flashsale;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velbevo.core.R;
import com.velbevo.core.http.Const;
import com.velbevo.meipinxiu.adapter.lottery.RewardOrderAdapter;
import com.velbevo.meipinxiu.base.v2.V2BaseFragment;
import com.velbevo.meipinxiu.beans.lottery.LotteryOrder;
import com.velbevo.meipinxiu.contract.LotteryContract;
import com.velbevo.meipinxiu.databinding.V2FragmentFlashSaleOrderBinding;
import com.velbevo.meipinxiu.helper.JumpHelper;
import com.velbevo.meipinxiu.presenter.impl.LotteryPresenterImpl;
import com.velbevo.meipinxiu.widget.decoration.OffsetDecoration;

import java.util.List;

public class FlashSaleOrderFragment extends V2BaseFragment<V2FragmentFlashSaleOrderBinding, LotteryContract.LotteryPresenter> implements LotteryContract.LotteryView {
    /**
     * The status is stored under "index", and initAllMembersView reads it back from that key with
     * a default of 0.
     */
    public static FlashSaleOrderFragment instance(int status) {
        FlashSaleOrderFragment fragment = new FlashSaleOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    private int status;
    /**
     * Pages are 1-based. Every refresh or reload resets the page to 1 before asking the presenter.
     */
    private int page = 1;
    private RewardOrderAdapter adapter = new RewardOrderAdapter();

    @Override
    protected void initAllMembersView(View view) {
        // These three actions are the ones onSafeReceiv handles. Any other action only reaches the
        // super call.
        regBroadcastRecv("lottery_order_success", "lottery_order_delete_success", "lottery_order_confirm_success");
        status = getArguments().getInt("index", 0);
        binding.recycler.setLayoutManager(new LinearLayoutManager(mActivity));
        int padding = getResources().getDimensionPixelSize(R.dimen.dp_10);
        binding.recycler.addItemDecoration(new OffsetDecoration(padding, 0));
        binding.recycler.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view1, position) -> {
            LotteryOrder item = this.adapter.getItem(position);
            if (item == null) {
                return;
            }
            // An order with status 1 goes to the submit page, the same target as the receive
            // button. Every other status goes to the detail page.
            if (item.getOrderStatus() == 1) {
                JumpHelper.toRewardSubmitOrder(mActivity, item.getOrderNumber(), item.getOrderId());
            } else {
                JumpHelper.toRewardOrderDetail(mActivity, item.getOrderNumber(), item.getOrderId());
            }
        });
        adapter.setOnItemChildClickListener((adapter, view1, position) -> {
            LotteryOrder item = this.adapter.getItem(position);
            if (item == null) {
                return;
            }
            // A view id that matches none of these cases does nothing.
            switch (view1.getId()) {
                case com.velbevo.meipinxiu.R.id.confirm:
                    presenter.confirmLotteryOrder(item.getOrderNumber(), item.getOrderId(), null);
                    break;
                case com.velbevo.meipinxiu.R.id.delete:
                    presenter.deleteLotteryOrder(mActivity, item.getOrderNumber(), item.getOrderId(), null);
                    break;
                case com.velbevo.meipinxiu.R.id.notify:
                    presenter.reminderLotteryShipment(item.getOrderNumber());
                    break;
                case com.velbevo.meipinxiu.R.id.receive:
                    JumpHelper.toRewardSubmitOrder(mActivity, item.getOrderNumber(), item.getOrderId());
                    break;
                case com.velbevo.meipinxiu.R.id.wuliu:
                    JumpHelper.toWuLiu(mActivity, item.getLogisticsNumber());
                    break;
            }
        });
        // Pull-to-refresh restarts at page 1, which makes onOrderList replace the list rather than
        // append to it.
        binding.refresh.setOnRefreshListener(layout -> {
            page = 1;
            presenter.lotteryOrderList(status, page);
        });
        page = 1;
        presenter.lotteryOrderList(status, page);
    }

    @Override
    protected void onSafeReceiv(Context context, Intent intent, String action) {
        super.onSafeReceiv(context, intent, action);
        // Broadcasts can arrive after the fragment is detached, so nothing is touched then.
        if (isDetached()) {
            return;
        }

        if (action.equals("lottery_order_success")) {
            // For status 0, only the affected row is updated: its detail is fetched and its status
            // is written into the row in place, so loaded pages stay. Other statuses reload from
            // page 1.
            if (status == 0) {
                String orderId = intent.getStringExtra("orderId");
                if (!TextUtils.isEmpty(orderId)) {
                    presenter.getLotteryOrderDetail(orderId, detail -> adapter.updateOrderStatus(orderId, detail.getOrderStatus()));
                }
            } else {
                page = 1;
                presenter.lotteryOrderList(status, page);
            }
        } else if (action.equals("lottery_order_delete_success")) {
            String orderId = intent.getStringExtra("orderId");
            if (!TextUtils.isEmpty(orderId)) {
                // getPosition returns -1 when the order is not in this list, and then nothing is
                // removed.
                int position = adapter.getPosition(orderId);
                if (position != -1) {
                    adapter.remove(position);
                }
            }
        } else if (action.equals("lottery_order_confirm_success")) {
            page = 1;
            presenter.lotteryOrderList(status, page);
        }
    }

    @Override
    public void onOrderList(int curPage, List<LotteryOrder> orderList) {
        // The page-1 branch covers the first load, pull-to-refresh and broadcast reloads alike.
        if (curPage == 1) {
            binding.refresh.finishRefresh();
            adapter.setNewData(orderList);
            if (orderList.size() > 0) {
                binding.empty.hide();
                // Only a full page turns on load-more. A first page shorter than Const.PAGE_SIZE
                // means there is nothing further, so load-more is switched off.
                if (orderList.size() >= Const.PAGE_SIZE) {
                    adapter.getLoadMoreModule().setEnableLoadMore(true);
                    adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
                        // The next page is requested 250 ms later. The delayed task checks
                        // isDetached again because it may run after the fragment is gone.
                        binding.recycler.postDelayed(() -> {
                            if (isDetached()) {
                                return;
                            }
                            // page is advanced only here, so it always matches the page just
                            // requested.
                            page++;
                            presenter.lotteryOrderList(status, page);
                        }, 250);
                    });
                } else {
                    adapter.getLoadMoreModule().setEnableLoadMore(false);
                }
            } else {
                binding.empty.show();
            }
        } else {
            // A non-empty later page is appended and the loading footer is reset. An empty one
            // ends load-more, and the true argument hides the end footer in this adapter library.
            if (orderList.size() > 0) {
                adapter.addData(orderList);
                adapter.getLoadMoreModule().loadMoreComplete();
            } else {
                adapter.getLoadMoreModule().loadMoreEnd(true);
            }
        }
    }

    @Override
    public LotteryContract.LotteryPresenter createPresenter() {
        return new LotteryPresenterImpl();
    }

    @Override
    protected V2FragmentFlashSaleOrderBinding getBinding(LayoutInflater inflater) {
        return V2FragmentFlashSaleOrderBinding.inflate(inflater);
    }
}
