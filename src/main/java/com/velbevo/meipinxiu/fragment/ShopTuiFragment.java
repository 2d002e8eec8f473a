/*
 * Lists brand entries vertically, each with goods cells and a link to more of that brand's goods.
 * The type argument, shifted up by one, is set on the presenter before the first page loads.
 * Child-view clicks are routed by view id, either to DetailsActivity for a goods item or to
 * JumpHelper for the brand's full goods list.
 */
package com.velbevo.meipinxiu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.detail.DetailsActivity;
import com.velbevo.meipinxiu.adapter.ShopAdapter;
import com.velbevo.meipinxiu.base.SwipeRefreshFragment;
import com.velbevo.meipinxiu.beans.ShopPinBean;
import com.velbevo.meipinxiu.helper.JumpHelper;
import com.velbevo.meipinxiu.presenter.ShopPresenter;

public class ShopTuiFragment extends SwipeRefreshFragment<ShopPresenter, ShopAdapter, ShopPinBean> {


    public static ShopTuiFragment newInstance(int type) {
        ShopTuiFragment frag = new ShopTuiFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public ShopPresenter createPresenter() {
        return new ShopPresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected ShopAdapter provideAdapter() {
        return new ShopAdapter();
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_list;
    }

    public int type = 0;

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        type = getArguments().getInt("type");
        // The presenter receives the argument plus one, so newInstance(0) requests type 1 and
        // newInstance(1) requests type 2.
        presenter.setType(type + 1);
        presenter.getList(page, count);

        // Child clicks are used instead of row clicks because one row holds several targets. Here
        // i is the brand row, and the view id picks which goods cell or link was hit.
        adapter.setOnItemChildClickListener((adapter1, view1, i) -> {
            switch (view1.getId()) {
                case R.id.ll1://品牌下的第一个商品
                    startActivity(new Intent(getContext(), DetailsActivity.class).putExtra("id", adapter.getData().get(i).goodsList.get(0).getId()));
                    break;
                case R.id.ll2://品牌下的第二个商品
                    startActivity(new Intent(getContext(), DetailsActivity.class).putExtra("id", adapter.getData().get(i).goodsList.get(1).getId()));
                    break;
                case R.id.more_brand_ll:
                    // Opens the brand's full goods list from the row's brandId and brandName, with
                    // the host activity as context.
                    JumpHelper.toMoreBrandGoods(mActivity, adapter.getData().get(i).brandId, adapter.getData().get(i).brandName);
                    break;
            }
        });

    }
}
