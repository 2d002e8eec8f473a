/*
 * Shows a full-screen storefront popup for a live group, with a header holding the group's avatar
 * and name and a tabbed pager of goods lists, one tab per goods category fetched from the live
 * presenter. Each header button, and each item, add-to-cart or go-shop tap that the goods-list
 * fragments report through the OnClickListener callbacks, is passed to the caller's Listener
 * together with this popup. When the category fetch returns an empty list, the popup registers
 * with LiveManager and fetches again on goods-sale events while it is still showing. Once a
 * non-empty list arrives it unregisters, and onDestroy also unregisters.
 */
package com.velbevo.meipinxiu.sdk.live.shop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.build.magicindicator.MagicIndicator;
import com.build.magicindicator.ViewPagerHelper;
import com.build.magicindicator.buildins.UIUtil;
import com.build.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.build.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.build.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.build.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.velbevo.core.ext.adapter.TabFragmentPageAdapter;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.widget.text.LiveShopCarPagerTitleView;

import io.velbevo.livecommon.LiveManager;
import io.velbevo.livecommon.core.LiveService;
import io.velbevo.livecommon.listener.LiveClickListener;
import io.velbevo.livecommon.listener.LiveNotifyChangeListener;
import io.velbevo.livecommon.model.GoodsClassBean;
import io.velbevo.livecommon.model.LiveDataBean;
import io.velbevo.liveplay.view.LivePlayFun;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the fragments' click interface because every goods-list fragment is created with this
 * popup passed to instance(...), so fragment taps come back here before reaching the Listener.
 */
public class LiveShopCarPop extends FullScreenPopupView implements IShopCarGoodsListFragment.OnClickListener, LiveNotifyChangeListener {
    /**
     * May be null; every forwarding path checks it, so with no listener the buttons and item taps
     * do nothing.
     */
    private Listener listener;
    private MagicIndicator magic;
    private ViewPager view_page;
    private ShapeableImageView head;
    private TextView name;
    private CircularProgressIndicator loading;
    /**
     * Supplies the live info (group id, avatar, name) and the presenter; onCreate and initMagic
     * dereference it, so it must be non-null.
     */
    private LiveService service;

    /**
     * Each callback receives the popup itself first, so the receiver can dismiss it or stack
     * another popup on top.
     */
    public interface Listener {
        void onGoShopCar(BasePopupView view);

        void onCustomer(BasePopupView view);

        void onSearch(BasePopupView view);

        void onItem(BasePopupView view, LiveDataBean.Goods goods);

        void onAddCar(BasePopupView view, LiveDataBean.Goods goods);

        void onGoShop(BasePopupView view, LiveDataBean.Goods goods);
    }

    public LiveShopCarPop(Context context, LiveService service, Listener listener) {
        super(context);
        this.listener = listener;
        this.service = service;
    }

    @Override
    protected void onCreate() {
        findViewById(R.id.out_side).setOnClickListener(new LiveClickListener() {
            @Override
            protected void onViewClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.car).setOnClickListener(new LiveClickListener() {
            @Override
            protected void onViewClick(View view) {
                if (listener != null) {
                    listener.onGoShopCar(LiveShopCarPop.this);
                }
            }
        });
        findViewById(R.id.customer).setOnClickListener(new LiveClickListener() {
            @Override
            protected void onViewClick(View view) {
                if (listener != null) {
                    listener.onCustomer(LiveShopCarPop.this);
                }
            }
        });
        findViewById(R.id.search).setOnClickListener(new LiveClickListener() {
            @Override
            protected void onViewClick(View view) {
                if (listener != null) {
                    listener.onSearch(LiveShopCarPop.this);
                }
            }
        });
        magic = findViewById(R.id.magic);
        view_page = findViewById(R.id.view_page);
        head = findViewById(R.id.head);
        name = findViewById(R.id.name);
        loading = findViewById(R.id.loading);
        // Avatar and title are read once from the live info at creation and are not refreshed by
        // later fetches.
        Glide.with(getContext()).load(service.getLiveInfo().getGroupAvatar()).into(head);
        name.setText(service.getLiveInfo().getGroupName() + "的橱窗");
        // Called only after the views are bound, because request uses the loading indicator.
        request();
    }

    /**
     * Shows the spinner, asks the presenter for the group's categories and hides the spinner in
     * the callback; for example, three categories from the server become four tabs, with tab 0
     * listing all goods.
     */
    private void request() {
        loading.show();
        service.getLivePresenter().getLiveGoodsClassification(service.getLiveInfo().getGroupId(), list -> {
            loading.hide();
            if (list.size() > 0) {
                //添加一个全部
                GoodsClassBean data = new GoodsClassBean();
                data.setName("全部");
                data.setId("");
                // Inserted at index 0 because initMagic builds the all-goods fragment for position
                // 0 regardless of its id; this mutates the list passed to the callback, so that
                // list must be modifiable.
                list.add(0, data);
                initMagic(list);
                // After tabs are built, later sale events no longer trigger a refetch through
                // onChange.
                LiveManager.removeInToOutNotifyChangeListener(this);
            } else {
                // Registering here means a later goods-sale event calls onChange, which retries
                // the fetch.
                LiveManager.addInToOutNotifyChangeListener(this);
            }
        });
    }

    @Override
    public void onChange(int event, HashMap<String, Object> ext) {
        // Only the two goods-sale event codes trigger a refetch; any other event is ignored.
        if (event == LivePlayFun.GoodsSaleType || event == LivePlayFun.GoodsSaleCountType) {
            // Skips refetching when the popup has already been dismissed, so no tabs are built for
            // a closed popup.
            if (!isDismiss()) {
                request();
            }
        }
    }

    @Override
    public void onItem(LiveDataBean.Goods data) {
        if (listener != null) {
            listener.onItem(this, data);
        }
    }

    @Override
    public void onAddCar(LiveDataBean.Goods data) {
        if (listener != null) {
            listener.onAddCar(this, data);
        }
    }

    @Override
    public void onGoShop(LiveDataBean.Goods data) {
        if (listener != null) {
            listener.onGoShop(this, data);
        }
    }

    /**
     * Lists the simple class names of the fragment types the pager creates, so the popup base
     * class can recognise fragments that belong to this popup.
     */
    @Override
    protected List<String> getInternalFragmentNames() {
        java.util.ArrayList<String> list = new java.util.ArrayList<>();
        list.add("AllGoodsListFragment");
        list.add("ClassifyGoodsListFragment");
        return list;
    }

    /**
     * Builds one fragment per category and a title per category from the same list, so page i and
     * title i always match; category ids from index 1 on are passed to the classify fragments.
     */
    private void initMagic(List<GoodsClassBean> list) {
        List<Fragment> list1 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                list1.add(AllGoodsListFragment.instance(this, service.getLiveInfo().getGroupId()));
            } else {
                list1.add(ClassifyGoodsListFragment.instance(this, service.getLiveInfo().getGroupId(), list.get(i).getId()));
            }
        }
        // Keeping as many offscreen pages as there are fragments means switching tabs does not
        // tear down and rebuild other pages.
        view_page.setOffscreenPageLimit(list1.size());
        // The popup's context must be an AppCompatActivity, because the pager's fragments are
        // attached to that activity's support fragment manager.
        AppCompatActivity activity = (AppCompatActivity) getContext();
        TabFragmentPageAdapter fragmentPageAdapter = new TabFragmentPageAdapter(activity.getSupportFragmentManager(), list1);
        view_page.setAdapter(fragmentPageAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // 6.5 dp is converted to pixels once and used as both the left and right title margin.
        int dips = UIUtil.dip2px(getContext(), 6.5);
        commonNavigator.setTitleLeftMargin(dips);
        commonNavigator.setTitleRightMargin(dips);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                LiveShopCarPagerTitleView titleView = new LiveShopCarPagerTitleView(context);
                titleView.setText(list.get(index).getName());
                titleView.setTextSize(14);
                titleView.setOnClickListener(new LiveClickListener() {
                    @Override
                    protected void onViewClick(View view) {
                        // The index is captured per title view, so tapping a title moves the pager
                        // to that page.
                        view_page.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means the navigator draws no indicator under the titles.
                return null;
            }
        });
        magic.setNavigator(commonNavigator);
        // Binding keeps the navigator's selected title in step with pager swipes.
        ViewPagerHelper.bind(magic, view_page);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.live_live_shop_car;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so LiveManager stops delivering events to a destroyed popup.
        LiveManager.removeInToOutNotifyChangeListener(this);
    }
}
