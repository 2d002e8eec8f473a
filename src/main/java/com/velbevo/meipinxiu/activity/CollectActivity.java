/*
 * Shows the user's favourited goods in a swipe-refresh list that starts as a two-column grid. The
 * first page loads in initAllMembersView; tapping an item opens its details, and tapping a child
 * view opens its shop. iv_type switches between a single-column list and the grid. The sales and
 * price headers set a sort code on the presenter and reload the first 20 items.
 */
package com.velbevo.meipinxiu.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.detail.DetailsActivity;
import com.velbevo.meipinxiu.adapter.CollectAdapter;
import com.velbevo.meipinxiu.base.SwipeRefreshActivity;
import com.velbevo.meipinxiu.beans.CollectBean;
import com.velbevo.meipinxiu.presenter.CollectPresenter;
import com.velbevo.meipinxiu.utils.decoration.ProduceGridDecoration;

public class CollectActivity extends SwipeRefreshActivity<CollectPresenter, CollectAdapter, CollectBean> implements View.OnClickListener {
    ImageView ivType;
    TextView tvXiaoliang,tvPrice;
    /**
     * Price sort direction: true gives type 2 and false gives type 3.
     */
    public boolean low;

    /**
     * True while the linear list layout is shown, false for the two-column grid.
     */
    public boolean isType;
    /**
     * Sort code sent to setOrderBy: 1 for the sales header, 2 or 3 for price depending on low.
     */
    public int type=1;

     @Override
    public CollectPresenter createPresenter() {
        return new CollectPresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new GridLayoutManager(this, 2);
    }

    @Override
    protected CollectAdapter provideAdapter() {
        return new CollectAdapter();
    }

    @Override
    protected RecyclerView.ItemDecoration provideItemDecoration() {
        return ProduceGridDecoration.getDefault();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        tvXiaoliang = findViewById(R.id.tv_xiaoliang);
        tvPrice = findViewById(R.id.tv_price);
        ivType = findViewById(R.id.iv_type);

        findViewById(R.id.iv_col).setOnClickListener(this);
        tvXiaoliang.setOnClickListener(this);
        tvPrice.setOnClickListener(this);
        ivType.setOnClickListener(this);

        presenter.getList(page, count);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapters, @NonNull View view, int position) {
                // Reads the item from the activity's adapter field at position and passes its id
                // as the id extra.
                startActivity(new Intent(getContext(),DetailsActivity.class).putExtra("id",adapter.getData().get(position).getId()));
            }
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapters, @NonNull View view, int position) {
                // Child clicks pass the item's shop id to ShopActivity under the same extra name.
                startActivity(new Intent(getContext(), ShopActivity.class).putExtra("id",adapter.getData().get(position).getShopId()));
            }

        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_col:
                startActivity(new Intent(getContext(),SearchActivity.class).putExtra("type",0));
                break;
            case R.id.iv_type:
                isType=!isType;
                if (isType) {
                    ivType.setImageResource(R.mipmap.icon_tuwen);
                    // Swapping the layout manager alone would keep the old item views, so setType
                    // plus notifyDataSetChanged rebinds every item in the matching style.
                    LinearLayoutManager manager = new LinearLayoutManager(this);
                    recyclerView.setLayoutManager(manager);
                    adapter.setType(2);
                    adapter.notifyDataSetChanged();
                }else{
                    ivType.setImageResource(R.mipmap.icon_tupian);
                    GridLayoutManager manager = new GridLayoutManager(this, 2);
                    recyclerView.setLayoutManager(manager);
                    adapter.setType(1);
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_xiaoliang:
                type=1;
                presenter.setOrderBy(type);
                // Reloads from page 1 with 20 items under the new order.
                presenter.getList(1, 20);
                break;
            case R.id.tv_price:
                // The first price press after sales keeps low, so from the start (low false) it
                // gives type 3. Each further press flips it: 3, then 2, then 3. Pressing sales and
                // then price again resumes the last direction.
                if (type!=1){
                    low=!low;
                }
                if (low){
                    type=2;
                }else{
                    type=3;
                }
                presenter.setOrderBy(type);
                presenter.getList(1, 20);
                break;
        }
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_collect;
    }

    @Override
    protected String provideTitle() {
        return "收藏商品";
    }
}
