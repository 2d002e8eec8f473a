/*
 * Shows a pull-to-refresh list of qualification images, either for the platform (type 0) or for
 * one shop (type 1). The intent extras are stored in getLayoutId, and initData wires up the list
 * and refresh. request fetches a comma-separated URL string through the presenter. checkImage then
 * ends the refresh and either fills the adapter with the split URLs or shows the empty view.
 */
package com.velbevo.meipinxiu.activity.shop;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velbevo.core.common.Function;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.adapter.shop.ShopCertAdapter;
import com.velbevo.meipinxiu.base.v2.V2BaseToolBarNoPresenterActivity;
import com.velbevo.meipinxiu.beans.ShopBean;
import com.velbevo.meipinxiu.databinding.LayoutRefreshListBinding;
import com.velbevo.meipinxiu.presenter.CommonPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShopCertActivity extends V2BaseToolBarNoPresenterActivity<LayoutRefreshListBinding> {

    private ShopCertAdapter adapter;
    private String shopId;
    private int type;

    @Override
    public int getLayoutId() {
        shopId = getIntent().getStringExtra("shopId");
        // A missing type extra defaults to 0, which request treats as the platform case.
        type = getIntent().getIntExtra("type", 0);
        return R.layout.layout_refresh_list;
    }

    @Override
    public void initData() {
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Gives every item a 10dp gap above it, including the first.
                outRect.top = getResources().getDimensionPixelSize(com.velbevo.core.R.dimen.dp_10);
            }
        });
        binding.recycler.setAdapter(adapter = new ShopCertAdapter());
        binding.refresh.setOnRefreshListener(refreshLayout -> request());
        request();
    }

    private void request() {
        // Picks the data source by type and sets a matching toolbar title; for any other type
        // value only the refresh indicator is stopped, and the list is left as it was.
        if (type == 0) {
            setToolbarTitle("平台资质");
            ((CommonPresenter) presenter).getPlatformUrl((Function.Fun1<String>) this::checkImage);
        } else if (type == 1) {
            // For type 1 the string comes from the qualification field of the shop fetched by
            // shopId.
            setToolbarTitle("资质");
            ((CommonPresenter) presenter).getShopInfo(shopId, (Function.Fun1<ShopBean>) shopBean -> checkImage(shopBean.qualification));
        } else {
            binding.refresh.finishRefresh();
        }
    }


    private void checkImage(String url) {
        // Refreshing stops first, so the spinner ends whether or not any images come back.
        binding.refresh.finishRefresh();
        if (!TextUtils.isEmpty(url)) {
            // Example: "a.jpg,b.jpg" gives two items, and a string with no comma gives one item
            // equal to the whole string.
            String[] ss = url.split(",");
            binding.empty.hide();
            // Only a string made solely of commas, such as ",", splits to an empty array, because
            // trailing empty strings are dropped; the raw string is then shown as the single item.
            if (ss == null || ss.length == 0) {
                List<String> list = new ArrayList<>();
                list.add(url);
                adapter.setNewData(list);
            } else {
                adapter.setNewData(Arrays.asList(ss));
            }
        } else {
            // Null and empty strings both end here.
            showEmpty();
        }
    }

    private void showEmpty() {
        binding.empty.setVisibility(View.VISIBLE);
        binding.empty.emptyDesc("暂无相关资质！");
    }
}
