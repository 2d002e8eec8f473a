/*
 * Shows one brand's goods in a two-column grid, loading page 1 at start and on pull-to-refresh and
 * later pages on load-more, all through the presenter's getBrandList. The shared page field drives
 * every request. onBrandList is where the presenter reports each page: it replaces the list on
 * page 1 and appends on later pages. onBrandError finishes a failed refresh or marks a failed
 * load-more so it can be retried.
 */
package com.velbevo.meipinxiu.activity.brand;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.adapter.brand.BrandListAdapter;
import com.velbevo.meipinxiu.base.v2.V2BaseToolBarActivity;
import com.velbevo.meipinxiu.beans.BrandBean;
import com.velbevo.meipinxiu.contract.BrandListContract;
import com.velbevo.meipinxiu.databinding.LayoutRefreshListBinding;
import com.velbevo.meipinxiu.helper.JumpHelper;
import com.velbevo.meipinxiu.presenter.impl.BrandListPresenterImpl;
import com.velbevo.meipinxiu.widget.decoration.QuickLinearItemDecoration;

import java.util.List;

public class BrandListActivity extends V2BaseToolBarActivity<LayoutRefreshListBinding, BrandListContract.BrandListPresenter> implements OnLoadMoreListener, BrandListContract.BrandListView {
    private BrandListAdapter adapter;
    private String brandId;
    private String brandName;
    private int page;

    @Override
    public BrandListContract.BrandListPresenter createPresenter() {
        return new BrandListPresenterImpl();
    }

    @Override
    public int getLayoutId() {
        // Both intent extras may be null if the caller omitted them. They are then passed on as
        // the toolbar title and as the request's brand id.
        brandId = getIntent().getStringExtra("brandId");
        brandName = getIntent().getStringExtra("brandName");
        return R.layout.layout_refresh_list;
    }

    @Override
    public void initData() {
        setToolbarTitle(brandName);
        int v = this.getResources().getDimensionPixelOffset(com.velbevo.core.R.dimen.dp_12);
        binding.recycler.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recycler.setAdapter(adapter = new BrandListAdapter());
        // The item spacing is the dp_12 dimension converted to pixels.
        binding.recycler.addItemDecoration(new QuickLinearItemDecoration(2, v, true));

        // 先请求一次数据
        page = 1;
        presenter.getBrandList(page, brandId);

        // 下拉刷新
        binding.refresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            presenter.getBrandList(page, brandId);
        });

        // item点击
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The clicked row is read from the field adapter, not the lambda's adapter parameter,
            // which has the same name. Each grid item opens the goods detail page for that bean's
            // id.
            BrandBean bean = this.adapter.getData().get(position);
            JumpHelper.toGoodsDetails(this,bean.getId());
        });
    }

    @Override
    public void onBrandList(int currPage, List<BrandBean> data) {
        if (currPage == 1) {
            binding.refresh.finishRefresh();
            // The load-more listener is attached only when the first page has items, so an empty
            // brand never triggers paging.
            if (data.size() > 0) {
                adapter.getLoadMoreModule().setOnLoadMoreListener(this);
            }
            // The empty view tracks only the first page's size. For example, 0 items shows it and
            // 5 items hides it.
            binding.empty.showOrHide(data.size() == 0);
            adapter.setNewData(data);
        } else {
            if (data.size() > 0) {
                adapter.addData(data);
                adapter.getLoadMoreModule().loadMoreComplete();
            } else {
                // An empty later page means there is nothing more to fetch, so load-more is ended
                // rather than completed.
                adapter.getLoadMoreModule().loadMoreEnd(true);
            }
        }
    }

    @Override
    public void onLoadMore() {
        // The 200 ms delay defers the request, and the isFinishing check stops a request after the
        // screen starts closing.
        binding.recycler.postDelayed(() -> {
            if (isFinishing()) {
                return;
            }
            presenter.getBrandList(++page, brandId);
        }, 200);
    }

    @Override
    public void onBrandError(int currPage) {
        // A failed first page shows the empty view; a failed later page is marked failed so it
        // can be retried.
        if (currPage == 1) {
            binding.refresh.finishRefresh();
            binding.empty.show();
        } else {
            // The counter is rolled back so the next onLoadMore's ++page asks for the same page
            // again. For example, if page 3 fails, page becomes 2 and the retry requests 3.
            page = currPage - 1;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }
}
