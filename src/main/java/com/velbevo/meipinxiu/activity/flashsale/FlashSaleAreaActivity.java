/*
 * Lists flash-sale goods below a header that shows a countdown. Seconds pushed by LiveDataHelper's
 * flash-sale live data fill the day, hour, minute and second fields. When the count reaches 0, the
 * header is zeroed and the list reloads from page 1. The presenter answers through
 * onFlashSaleGoodList. The shared page field decides whether that response replaces the list or
 * extends it.
 */
package com.velbevo.meipinxiu.activity.flashsale;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velbevo.core.R;
import com.velbevo.core.http.Const;
import com.velbevo.meipinxiu.adapter.flashsale.FlashSaleListAdapter;
import com.velbevo.meipinxiu.base.v2.V2BaseToolBarActivity;
import com.velbevo.meipinxiu.beans.flashsale.FlashSaleBean;
import com.velbevo.meipinxiu.contract.FlashSaleContract;
import com.velbevo.meipinxiu.databinding.V2ActivityFlashSaleAreaBinding;
import com.velbevo.meipinxiu.databinding.V2HeadFlashSaleBinding;
import com.velbevo.meipinxiu.helper.JumpHelper;
import com.velbevo.meipinxiu.helper.LiveDataHelper;
import com.velbevo.meipinxiu.presenter.impl.FlashSalePresenterImpl;
import com.velbevo.meipinxiu.utils.Tools;
import com.velbevo.meipinxiu.widget.decoration.TopOffsetDecoration;

import java.util.ArrayList;
import java.util.List;

public class FlashSaleAreaActivity extends V2BaseToolBarActivity<V2ActivityFlashSaleAreaBinding, FlashSaleContract.FlashSalePresenter> implements FlashSaleContract.FlashSaleView {
    private V2HeadFlashSaleBinding head;
    private final FlashSaleListAdapter adapter = new FlashSaleListAdapter();
    /**
     * This counter is reset to 1 by the first load, by each refresh and by the countdown reaching
     * zero. Only load-more advances it.
     */
    private int page = 1;

    @Override
    public void initData() {
        int pos = getResources().getDimensionPixelOffset(R.dimen.dp_35);
        head = V2HeadFlashSaleBinding.inflate(getLayoutInflater());
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        // hit: 布局时，我们要处理recycler的顶部和头部view有一定的偏移量
        binding.recycler.addItemDecoration(new TopOffsetDecoration(-pos, LinearLayoutManager.VERTICAL));
        binding.recycler.setAdapter(adapter);
        // The header is kept even when the list is empty, so the countdown and the header's own
        // empty view stay visible.
        adapter.setHeaderWithEmptyEnable(true);
        adapter.setHeaderView(head.getRoot());
        LiveDataHelper.getInstance().getFlashSaleLive().observe(this, second -> {
            // Updates from the live data are ignored once the activity is finishing, so its views
            // are not touched after it starts closing.
            if (isFinishing()) {
                return;
            }
            if (second == 0) {
                head.day.setText(Tools.appendZero(0));
                head.hour.setText(Tools.appendZero(0));
                head.minute.setText(Tools.appendZero(0));
                head.second.setText(Tools.appendZero(0));
                page = 1;
                presenter.getFlashList(page);
            } else {
                // Any nonzero count is split by Tools.formatTime into four parts. Each part is
                // written into its own header field.
                Tools.formatTime("ddHHmmss", second, (d, h, m, s) -> {
                    head.day.setText(Tools.appendZero(d));
                    head.hour.setText(Tools.appendZero(h));
                    head.minute.setText(Tools.appendZero(m));
                    head.second.setText(Tools.appendZero(s));
                });
            }
        });

        // 点击事件
        adapter.setOnItemClickListener((adapter, view, position) -> {
            FlashSaleBean.FlashSaleGoodList bean = this.adapter.getItem(position);
            // The item from getItem may be null, so the click is dropped rather than opening a
            // detail page with no ids.
            if (bean == null) {
                return;
            }
            JumpHelper.toFlashSaleDetail(this, bean.getGoodsId(), bean.getSeckillId());
        });

        // 下拉刷新
        binding.refresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            presenter.getFlashList(page);
        });

        // hit: 首次加载
        page = 1;
        presenter.getFlashList(page);
    }

    @Override
    public void onFlashSaleGoodList(int currPage, List<FlashSaleBean.FlashSaleGoodList> data) {
        // The result is dropped if the screen is already closing.
        if (isFinishing()) {
            return;
        }
        if (currPage == 1) {
            binding.refresh.finishRefresh();
            if (data.size() > 0) {
                head.empty.hide();
                adapter.setNewData(data);
                // 设置加载更多
                if (data.size() >= Const.PAGE_SIZE) {
                    adapter.getLoadMoreModule().setEnableLoadMore(true);
                    // This listener is installed again on each full first page, so it always reads
                    // the current page field. The 250 ms delay and the isFinishing check mirror
                    // those used on other list screens.
                    adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
                        binding.recycler.postDelayed(() -> {
                            if (isFinishing()) {
                                return;
                            }
                            presenter.getFlashList(++page);
                        }, 250);
                    });
                } else {
                    adapter.getLoadMoreModule().setEnableLoadMore(false);
                }
            } else {
                // An empty first page clears the old list, shows the header's empty view and
                // zeroes the countdown.
                adapter.setNewData(new ArrayList<>());
                head.empty.show();
                head.day.setText(Tools.appendZero(0));
                head.hour.setText(Tools.appendZero(0));
                head.minute.setText(Tools.appendZero(0));
                head.second.setText(Tools.appendZero(0));
            }
        } else { // 加载更多
            if (data.size() > 0) {
                adapter.addData(data);
                adapter.getLoadMoreModule().loadMoreComplete();
            } else {
                // An empty later page ends paging, and the argument true is passed to loadMoreEnd.
                adapter.getLoadMoreModule().loadMoreEnd(true);
            }
        }
    }

    @Override
    public FlashSaleContract.FlashSalePresenter createPresenter() {
        return new FlashSalePresenterImpl();
    }

    @Override
    public int getLayoutId() {
        return com.velbevo.meipinxiu.R.layout.v2_activity_flash_sale_area;
    }

    @Override
    protected int getTitleResId() {
        return com.velbevo.meipinxiu.R.string.flash_sale_t1;
    }
}
