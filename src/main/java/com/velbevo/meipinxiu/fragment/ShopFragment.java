/*
 * Shows one shop's goods as a two-column grid under a header that holds a banner carousel. The
 * shop id arrives in the fragment arguments, and initAllMembersView passes it to two places: the
 * presenter, for the paged goods list, and getShopCarousel, for the banner. That carousel request
 * shows or hides the banner depending on its reply. Tapping a goods cell opens DetailsActivity
 * with that goods id.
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
import com.velbevo.meipinxiu.adapter.V2BannerAdapter;
import com.velbevo.meipinxiu.base.SwipeRefreshFragment;
import com.velbevo.meipinxiu.beans.BannerBean;
import com.velbevo.meipinxiu.beans.CollectBean;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.Null;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.presenter.ShopInfoPresenter;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.utils.decoration.ProduceGridDecoration;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;

public class ShopFragment extends SwipeRefreshFragment<ShopInfoPresenter, CollectAdapter, CollectBean> {

    public Banner bl_horizontal;

    public View header;

    /**
     * Stores the shop id in the arguments Bundle, where initAllMembersView reads it back.
     */
    public static ShopFragment newInstance(String id) {
        ShopFragment frag = new ShopFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public ShopInfoPresenter createPresenter() {
        return new ShopInfoPresenter();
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
        // The header-aware decoration matches the header view added in initAllMembersView, whereas
        // ShopProduceFragment adds no header and uses getDefault.
        return ProduceGridDecoration.getDefaultWithHead();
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

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        id = getArguments().getString("id");
        // Inflated without a parent because the adapter, not the layout, takes it in through
        // addHeaderView.
        header = View.inflate(getContext(), R.layout.ui_head_shop, null);
        bl_horizontal = header.findViewById(R.id.bl_horizontal);

        adapter.addHeaderView(header);
        // The shop id reaches the presenter before the first page is requested with the base
        // class's page and count.
        presenter.setShopId(id);
        presenter.getList(page, count);
        // The banner comes from its own request, separate from the goods list.
        getShopCarousel(id);
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            startActivity(new Intent(getContext(), DetailsActivity.class).putExtra("id",
                    adapter.getData().get(position).getId()));
        });


    }

    public ArrayList<BannerBean> list;

    /**
     * Sends the shop id under the key shopId. A non-empty reply makes the banner visible with one
     * page per BannerBean, and each tap goes through ToolsUtils.setJump with that bean's jump and
     * businessId. An empty reply hides the banner.
     */
    public void getShopCarousel(String id) {
        HashMap m = new HashMap<>();
        m.put("shopId", id);
        new SubscriberRes<ArrayList<BannerBean>>(Net.getService().getShopCarousel(m)) {
            @Override
            public void onSuccess(ArrayList<BannerBean> bean) {
                // The reply can arrive after the fragment's view has been destroyed; in that case the
                // views are left untouched.
                if (getView() == null) return;
                if (Null.compatNullList(bean).size() > 0) {
                    bl_horizontal.setVisibility(View.VISIBLE);
                    V2BannerAdapter bannerAdapter = new V2BannerAdapter(bean);
                    // Registers the banner as an observer of the view's lifecycle owner rather
                    // than the fragment's.
                    bl_horizontal.setAdapter(bannerAdapter).addBannerLifecycleObserver(getViewLifecycleOwner()).setOnBannerListener((o, position) -> {
                        BannerBean bean1 = (BannerBean) o;
                        ToolsUtils.setJump(getContext(), bean1.jump, bean1.businessId);
                    });
                    bl_horizontal.setBannerGalleryEffect(10, 5);
                } else {
                    bl_horizontal.setVisibility(View.GONE);
                }
            }

            @Override
            public void completeDialog() {
                // Leaves the banner untouched once the fragment has been detached from its
                // activity.
                if (isDetached()) return;
                bl_horizontal.setVisibility(View.GONE);
            }
        };
    }
}
