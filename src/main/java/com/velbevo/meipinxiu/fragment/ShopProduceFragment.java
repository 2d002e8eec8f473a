/*
 * Lists one shop's goods in a two-column grid, ordered by a value passed in with the shop id. Both
 * come from the arguments and go to the presenter, and then the first page is requested. Tapping a
 * cell opens DetailsActivity for that goods id.
 */
package com.velbevo.meipinxiu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.detail.DetailsActivity;
import com.velbevo.meipinxiu.adapter.CollectAdapter;
import com.velbevo.meipinxiu.base.SwipeRefreshFragment;
import com.velbevo.meipinxiu.beans.CollectBean;
import com.velbevo.meipinxiu.presenter.ShopProducePresenter;
import com.velbevo.meipinxiu.utils.decoration.ProduceGridDecoration;

public class ShopProduceFragment extends SwipeRefreshFragment<ShopProducePresenter, CollectAdapter, CollectBean> {

    /**
     * The id names the shop, and the type is forwarded as the presenter's order-by value;
     * initAllMembersView reads both back.
     */
    public static ShopProduceFragment newInstance(String id, int type) {
        ShopProduceFragment frag = new ShopProduceFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putInt("type", type);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public ShopProducePresenter createPresenter() {
        return new ShopProducePresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    protected CollectAdapter provideAdapter() {
        return new CollectAdapter(true);
    }

    @Override
    protected RecyclerView.ItemDecoration provideItemDecoration() {
        // Plain decoration, since this list adds no header view.
        return ProduceGridDecoration.getDefault();
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_list;
    }

    public String id;
    /**
     * The default of 1 is overwritten by the argument value, and getInt yields 0 when the key is
     * absent.
     */
    public int type = 1;

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        id = getArguments().getString("id");
        type = getArguments().getInt("type");
        presenter.setShopId(id);
        // Both settings are applied before getList, so the first page already uses them.
        presenter.setOrderBy(type);
        presenter.getList(page, count);
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            startActivity(new Intent(getContext(), DetailsActivity.class).putExtra("id",
                    adapter.getData().get(position).getId()));
        });
    }
}
