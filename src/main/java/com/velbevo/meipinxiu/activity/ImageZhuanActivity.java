/*
 * Shows one of nine promotional product zones, chosen by the integer "type" intent extra, which
 * defaults to 1. initAllMembersView binds the views. Zones 2 and 7 then fetch their category list
 * from the server, and the other zones read it from the cache. Every path ends in initTab, which
 * fills the ViewPager with fragments, shows or hides the tab strip, footer and recommendation
 * grid, and starts the zone's cart-total and grid requests. The category list and the shown page
 * index pos, kept in step by a page listener, are shared with onClick, which uses them to open a
 * search scoped to the current category.
 */
package com.velbevo.meipinxiu.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;
import com.velbevo.core.utils.Logger;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.adapter.MyViewPagerAdapter;
import com.velbevo.meipinxiu.adapter.TuiJianAdapter;
import com.velbevo.meipinxiu.base.ToolBarActivity;
import com.velbevo.meipinxiu.beans.BaseNoticeBean;
import com.velbevo.meipinxiu.beans.ClassityBean;
import com.velbevo.meipinxiu.beans.ImageZhuanBean;
import com.velbevo.meipinxiu.beans.LaJiBean;
import com.velbevo.meipinxiu.beans.TuiJianBean;
import com.velbevo.meipinxiu.beans.XiaoJiBean;
import com.velbevo.meipinxiu.fragment.ProduceFragment;
import com.velbevo.meipinxiu.fragment.ShopTuiFragment;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.Null;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.presenter.ImageZhuanPresenter;
import com.velbevo.meipinxiu.utils.ACache;
import com.velbevo.meipinxiu.utils.StringUtil;
import com.velbevo.meipinxiu.utils.TextUtil;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.utils.UserUtil;
import com.velbevo.meipinxiu.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ImageZhuanActivity extends ToolBarActivity<ImageZhuanPresenter>
        implements EntityView<ImageZhuanBean>, View.OnClickListener {
    /**
     * Zone selector, 1 to 9. Every branch in initTab and onClick keys off it. Any other value
     * builds an adapter with no pages, and the search and rules clicks then do nothing.
     */
    public int type = 1;
    TabLayout tabLayout;
    ViewPager viewPager;
    public MyViewPagerAdapter adapter;
    /**
     * Categories in the same order as the pages; getTabView and the search click index into it
     * with the page position. It comes from the "category" cache entry, or for zones 2 and 7 from
     * requestCategory.
     */
    public ArrayList<ClassityBean> list;
    TextView tvPrice;
    TextView tvJianjie;
    AppBarLayout appbarLayout;
    Toolbar toolbar;
    TextView tv_head;
    TextView tv_edit;
    TextView tvFenlei;
    LinearLayout llTab;
    LinearLayout ll_bottom;
    RecyclerView recycle_view;
    SmartRefreshLayout refreshLayout;
    /**
     * Banner entries copied in initTab from the zone's ad group. Each initTab call appends to it.
     */
    private ArrayList<BannerItem> mData;
    /**
     * Tab titles used only by zone 5, which gets one ShopTuiFragment page per entry. initTab
     * assigns the same two titles again before use.
     */
    private String[] title2 = {"热门", "全部"};
    /**
     * Index of the page on screen, set by onPageSelected and read by the search click to pick a
     * category. It starts at 0, which is the page initTab shows first.
     */
    public int pos = 0;

    @Override
    protected String provideTitle() {
        // The same "title" extra is also written into tv_head by initTab.
        return getIntent().getStringExtra("title");
    }

    @Override
    protected String provideButton() {
        return "规则";
    }

    @Override
    public ImageZhuanPresenter createPresenter() {
        return new ImageZhuanPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_zhuan_image;
    }

    /**
     * Binds the views, reads the zone, and then builds the tabs either right away or once the
     * category request answers.
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        tabLayout = findViewById(R.id.tabLayout);
        tvFenlei = findViewById(R.id.tv_fenlei);
        llTab = findViewById(R.id.ll_tab);
        viewPager = findViewById(R.id.view_pager);
        tvPrice = findViewById(R.id.tv_price);
        tvJianjie = findViewById(R.id.tv_jianjie);
        appbarLayout = findViewById(R.id.appbar_layout);
        toolbar = findViewById(R.id.appbar_layout_toolbar);
        tv_head = findViewById(R.id.tv_head);
        tv_edit = findViewById(R.id.tv_edit);
        ll_bottom = findViewById(R.id.ll_bottom);
        recycle_view = findViewById(R.id.recycle_view);
        refreshLayout = findViewById(R.id.refreshLayout);
        mData = new ArrayList<>();
        // Must be read before the category branch below, which depends on it. A missing extra
        // means zone 1.
        type = getIntent().getIntExtra("type", 1);
        // The cached list serves every zone except 2 and 7, whose list is replaced when
        // requestCategory answers.
        list = (ArrayList<ClassityBean>) ACache.get(getContext()).getAsObject("category");
        Logger.e("======type:" + type);
        // Zones 2 and 7 delay initTab until their category request answers, sending server
        // category types 3 and 4. All other zones build their tabs at once from the cached list.
        if (type == 2) {
            requestCategory(3);
        } else if (type == 7) {
            requestCategory(4);
        } else {
            initTab();
        }
        // Dark status-bar icons, plus pan mode so the soft keyboard shifts the window instead of
        // resizing it.
        ImmersionBar.with(this).reset().statusBarDarkFont(true).keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN).init();
        // Pull-to-refresh posts a BaseNoticeBean of type 19 on the default EventBus. For zones 2
        // and 7 only, it also fetches the categories again, which rebuilds the pager through
        // initTab. The spinner closes at once and does not wait for the request.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            BaseNoticeBean baseNoticeBean = new BaseNoticeBean();
            baseNoticeBean.type = 19;
            EventBus.getDefault().post(baseNoticeBean);
            if (type == 2) {
                requestCategory(3);
            } else if (type == 7) {
                requestCategory(4);
            }
            refreshLayout1.finishRefresh();
        });
        // All four clickable views go to onClick, which switches on the view id.
        tv_edit.setOnClickListener(this);
        tvFenlei.setOnClickListener(this);
        findViewById(R.id.ll_search).setOnClickListener(this);
        findViewById(R.id.tv_goshopcar).setOnClickListener(this);
    }

    /**
     * Does nothing with presenter data; the zone's content comes from the requests this class
     * starts itself.
     */
    @Override
    public void model(ImageZhuanBean data) {

    }

    /**
     * Sends the category type as the single "type" field to getAreacategory. The parameter shadows
     * the zone field: callers pass the server category type (3 or 4), not the zone number.
     */
    private void requestCategory(int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        new SubscriberRes<ArrayList<ClassityBean>>(Net.getService(
        ).getAreacategory(map)) {
            @Override
            public void onSuccess(ArrayList<ClassityBean> bean) {
                // Stores the answer through Null.compatNullArrayList, then builds the tabs from
                // it.
                list = Null.compatNullArrayList(bean);
                initTab();
            }

            @Override
            public void completeDialog() {
                // Resets the list to empty and builds the tabs again. With an empty list the
                // single page keeps an untitled tab, and the search sends an empty categoryId.
                list = new ArrayList<>();
                initTab();
            }
        };

    }

    /**
     * Creates a fresh adapter on every call, so a repeat call after refresh replaces the pager's
     * pages instead of adding to them.
     */
    private void initTab() {
        adapter = new MyViewPagerAdapter(getSupportFragmentManager());
        // Each zone branch copies its ad group from UserUtil.getAdBenner() into mData, using
        // TextUtil.getImagePaths for the image and businessId as the title. It then adds its pages
        // and sets visibility. Zone to ad group, ProduceFragment arguments and cart type: 1 type10
        // (2,6) cart 6; 2 type15 (2,3) cart 3; 3 type17 (2,5) cart 5; 4 type12 (1,2) no cart; 5
        // type13, two ShopTuiFragment pages, no cart; 6 type16 (2,2) cart 2; 7 type19 (2,4) cart
        // 4; 8 type11 (1,1) no cart; 9 type14 (1,3) no cart.
        if (type == 1) {
            tvFenlei.setVisibility(View.GONE);
            for (int i = 0; i < UserUtil.getAdBenner().type10.size(); i++) {
                BannerItem bannerItem = new BannerItem();
                bannerItem.setImgUrl(TextUtil.getImagePaths(UserUtil.getAdBenner().type10.get(i).image));
                bannerItem.setTitle(UserUtil.getAdBenner().type10.get(i).businessId);
                mData.add(bannerItem);
            }
            // One untitled page, so the tab strip and the bottom bar are hidden.
            adapter.addFragment(ProduceFragment.newInstance("", 2, 6), "");
            tabLayout.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.GONE);
            // Loads this zone's cart total and discount into tvPrice and tvJianjie.
            shoppingCart(6);
        } else if (type == 2) {
            tvFenlei.setVisibility(View.GONE);
            for (int i = 0; i < UserUtil.getAdBenner().type15.size(); i++) {
                BannerItem bannerItem = new BannerItem();
                bannerItem.setImgUrl(TextUtil.getImagePaths(UserUtil.getAdBenner().type15.get(i).image));
                bannerItem.setTitle(UserUtil.getAdBenner().type15.get(i).businessId);
                mData.add(bannerItem);
            }
            tabLayout.setVisibility(View.GONE);
            adapter.addFragment(ProduceFragment.newInstance("", 2, 3), "");
            ll_bottom.setVisibility(View.GONE);
            shoppingCart(3);
        } else if (type == 3) {
            tvFenlei.setVisibility(View.GONE);
            for (int i = 0; i < UserUtil.getAdBenner().type17.size(); i++) {
                BannerItem bannerItem = new BannerItem();
                bannerItem.setImgUrl(TextUtil.getImagePaths(UserUtil.getAdBenner().type17.get(i).image));
                bannerItem.setTitle(UserUtil.getAdBenner().type17.get(i).businessId);
                mData.add(bannerItem);
            }
            adapter.addFragment(ProduceFragment.newInstance("", 2, 5), "");
            tabLayout.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.GONE);
            shoppingCart(5);
        } else if (type == 4) {
            tvFenlei.setVisibility(View.GONE);
            for (int i = 0; i < UserUtil.getAdBenner().type12.size(); i++) {
                BannerItem bannerItem = new BannerItem();
                bannerItem.setImgUrl(TextUtil.getImagePaths(UserUtil.getAdBenner().type12.get(i).image));
                bannerItem.setTitle(UserUtil.getAdBenner().type12.get(i).businessId);
                mData.add(bannerItem);
            }
            adapter.addFragment(ProduceFragment.newInstance("", 1, 2), "");
            tabLayout.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.GONE);
        } else if (type == 5) {
            // Zone 5 is the only zone that leaves the tab strip visible. It has one
            // ShopTuiFragment per title, with indices 0 and 1.
            title2 = new String[]{"热门", "全部"};
            tvFenlei.setVisibility(View.GONE);
            for (int i = 0; i < UserUtil.getAdBenner().type13.size(); i++) {
                BannerItem bannerItem = new BannerItem();
                bannerItem.setImgUrl(TextUtil.getImagePaths(UserUtil.getAdBenner().type13.get(i).image));
                bannerItem.setTitle(UserUtil.getAdBenner().type13.get(i).businessId);
                mData.add(bannerItem);
            }
            for (int i = 0; i < title2.length; i++) {
                adapter.addFragment(ShopTuiFragment.newInstance(i), title2[i]);
            }
            // A limit equal to the page count keeps both pages alive, so neither is rebuilt when
            // the user switches tabs.
            viewPager.setOffscreenPageLimit(title2.length);
            ll_bottom.setVisibility(View.GONE);
        } else if (type == 6) {
            tvFenlei.setVisibility(View.GONE);
            for (int i = 0; i < UserUtil.getAdBenner().type16.size(); i++) {
                BannerItem bannerItem = new BannerItem();
                bannerItem.setImgUrl(TextUtil.getImagePaths(UserUtil.getAdBenner().type16.get(i).image));
                bannerItem.setTitle(UserUtil.getAdBenner().type16.get(i).businessId);
                mData.add(bannerItem);
            }
            adapter.addFragment(ProduceFragment.newInstance("", 2, 2), "");
            tabLayout.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.GONE);
            shoppingCart(2);
        } else if (type == 7) {
            tvFenlei.setVisibility(View.GONE);
            for (int i = 0; i < UserUtil.getAdBenner().type19.size(); i++) {
                BannerItem bannerItem = new BannerItem();
                bannerItem.setImgUrl(TextUtil.getImagePaths(UserUtil.getAdBenner().type19.get(i).image));
                bannerItem.setTitle(UserUtil.getAdBenner().type19.get(i).businessId);
                mData.add(bannerItem);
            }
            adapter.addFragment(ProduceFragment.newInstance("", 2, 4), "");
            tabLayout.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.GONE);
            shoppingCart(4);
            // Zone 7 also shows the recommendation grid, which the clearance request in
            // newGoodsForAndroid1 fills.
            recycle_view.setVisibility(View.VISIBLE);

            newGoodsForAndroid1();
        } else if (type == 8) {
            tvFenlei.setVisibility(View.GONE);
            for (int i = 0; i < UserUtil.getAdBenner().type11.size(); i++) {
                BannerItem bannerItem = new BannerItem();
                bannerItem.setImgUrl(TextUtil.getImagePaths(UserUtil.getAdBenner().type11.get(i).image));
                bannerItem.setTitle(UserUtil.getAdBenner().type11.get(i).businessId);
                mData.add(bannerItem);
            }
            adapter.addFragment(ProduceFragment.newInstance("", 1, 1), "");
            tabLayout.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.GONE);
        } else if (type == 9) {
            tvFenlei.setVisibility(View.GONE);
            for (int i = 0; i < UserUtil.getAdBenner().type14.size(); i++) {
                BannerItem bannerItem = new BannerItem();
                bannerItem.setImgUrl(TextUtil.getImagePaths(UserUtil.getAdBenner().type14.get(i).image));
                bannerItem.setTitle(UserUtil.getAdBenner().type14.get(i).businessId);
                mData.add(bannerItem);
            }
            adapter.addFragment(ProduceFragment.newInstance("", 1, 3), "");
            tabLayout.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.GONE);
            // Zone 9 shows the grid that newGoodsForAndroid fills.
            recycle_view.setVisibility(View.VISIBLE);
            newGoodsForAndroid();
        }
        // Setup shared by every zone, run after the branch above has added its pages.
        tv_head.setText(getIntent().getStringExtra("title"));
        toolbar.setNavigationOnClickListener(v -> finishActivity());
        tv_head.setTextColor(getResources().getColor(R.color.theme_black));
        tv_edit.setTextColor(getResources().getColor(R.color.theme_black));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        // The adapter must be attached before setupWithViewPager, which creates one tab for each
        // page of the attached adapter. That is two tabs for zone 5, one hidden tab for the other
        // zones, and none for an unknown type.
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        // Replaces each tab's default view with the one inflated by getTabView. getTabAt cannot
        // return null here because i stays below getTabCount.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(getTabView(i));
        }


        // Only page selection matters here: pos is kept equal to the page on screen, so a search
        // uses that page's category.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pos = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Restyles tabs as the selection changes. The selected tab gets the theme colour, 19sp
        // bold text and a visible icon. The deselected tab goes back to the edit-text colour, 15sp
        // regular text and a hidden icon. Tabs without a custom view are left alone.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView == null) {
                    return;
                }
                TextView tvName = customView.findViewById(R.id.tv_name);
                ImageView icon = customView.findViewById(R.id.iv_image);
                tvName.setTextColor(getResources().getColor(R.color.theme_color));
                icon.setImageResource(R.mipmap.redpie);
                tvName.setTextSize(19);
                icon.setVisibility(View.VISIBLE);
                tvName.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView == null) {
                    return;
                }
                TextView tvName = customView.findViewById(R.id.tv_name);
                ImageView icon = customView.findViewById(R.id.iv_image);
                tvName.setTextColor(getResources().getColor(R.color.text_edit_color));
                icon.setImageResource(R.mipmap.redpie);
                tvName.setTextSize(15);
                icon.setVisibility(View.GONE);
                tvName.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Shows the first page. pos already holds 0, and tab 0 got its selected look from
        // getTabView, because that tab was selected before the listener above was attached.
        viewPager.setCurrentItem(0);

    }

    /**
     * Inflates a tab view without a parent. Position 0 gets the same look that onTabSelected
     * applies, because the first tab is already selected when the custom views are set, and the
     * selection listener only sees later changes. Other positions get only the unselected colour;
     * their size and typeface come from the layout.
     */
    private View getTabView(int position) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ui_view_tablayout, null);
        TextView tvName = view.findViewById(R.id.tv_name);
        ImageView icon = view.findViewById(R.id.iv_image);
        if (position == 0) {
            tvName.setTextSize(19);
            icon.setVisibility(View.VISIBLE);
            tvName.setTextColor(getResources().getColor(R.color.theme_color));
            icon.setImageResource(R.mipmap.redpie);
            tvName.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            tvName.setTextColor(getResources().getColor(R.color.text_edit_color));
        }

        if (type == 5) {
            // Zone 5 titles come from title2, because its two pages are not tied to the category
            // list.
            tvName.setText(title2[position]);
        } else if (position < list.size()) {
            // For every type but 5, the tab title comes from the category list at the same
            // position. A page without a category (an empty or failed category request) keeps
            // an empty title.
            tvName.setText(list.get(position).getName());
        }

        return view;
    }

    /**
     * Dispatches on the clicked view id to a search, the zone's rules page, or the cart.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens SearchResultActivity with the current page's category id and a zone-specific
            // type and from pair: 1 (6,2), 2 (3,2), 3 (5,2), 4 (2,1), 5 (7,1), 6 (2,2), 7 (4,2), 8
            // (1,1), 9 (3,1). Zones 2 and 7 send an empty id when pos is past the end of the list.
            case R.id.ll_search:
                if (type == 1) {
                    startActivity(new Intent(getContext(), SearchResultActivity.class)
                            .putExtra("categoryId", list.get(pos).getId())
                            .putExtra("type", 6).putExtra("from", 2));
                } else if (type == 2) {
                    // Without a category (an empty or failed category request) the whole zone
                    // is searched.
                    startActivity(new Intent(getContext(), SearchResultActivity.class)
                            .putExtra("categoryId", pos < list.size() ? list.get(pos).getId() : "")
                            .putExtra("type", 3).putExtra("from", 2));
                } else if (type == 3) {
                    startActivity(new Intent(getContext(), SearchResultActivity.class)
                            .putExtra("categoryId", list.get(pos).getId())
                            .putExtra("type", 5).putExtra("from", 2));
                } else if (type == 4) {
                    startActivity(new Intent(getContext(), SearchResultActivity.class)
                            .putExtra("categoryId", list.get(pos).getId())
                            .putExtra("type", 2).putExtra("from", 1));
                } else if (type == 5) {
                    startActivity(new Intent(getContext(), SearchResultActivity.class)
                            .putExtra("categoryId", list.get(pos).getId()).
                                    putExtra("type", 7).putExtra("from", 1));
                } else if (type == 6) {
                    startActivity(new Intent(getContext(), SearchResultActivity.class)
                            .putExtra("categoryId", list.get(pos).getId())
                            .putExtra("type", 2).putExtra("from", 2));
                } else if (type == 7) {
                    startActivity(new Intent(getContext(), SearchResultActivity.class)
                            .putExtra("categoryId", pos < list.size() ? list.get(pos).getId() : "")
                            .putExtra("type", 4).putExtra("from", 2));
                } else if (type == 8) {
                    startActivity(new Intent(getContext(), SearchResultActivity.class)
                            .putExtra("categoryId", list.get(pos).getId())
                            .putExtra("type", 1).putExtra("from", 1));
                } else if (type == 9) {
                    startActivity(new Intent(getContext(), SearchResultActivity.class)
                            .putExtra("categoryId", list.get(pos).getId()).
                                    putExtra("type", 3).putExtra("from", 1));
                }
                break;
            // Opens WebUrlActivity with type 2, a zone-specific from code and a title. Zone to
            // from code: 1 to 2, 2 to 3, 3 to 5, 4 to 7, 5 to 8, 6 to 1, 7 to 4, 8 to 6, 9 to 9.
            // Only zone 9 uses its own number, so each code has to be changed together with the
            // page it opens.
            case R.id.tv_edit:
                if (type == 1) {
                    startActivity(new Intent(getContext(), WebUrlActivity.class)
                                    .putExtra("type", 2)
                                    .putExtra("from", 2)
                                    .putExtra("title", "新人专享规则")
                    );
                } else if (type == 2) {
                    startActivity(new Intent(getContext(), WebUrlActivity.class)
                                    .putExtra("type", 2)
                                    .putExtra("from", 3)
                                    .putExtra("title", "买赠专区规则")
                    );
                } else if (type == 3) {
                    startActivity(new Intent(getContext(), WebUrlActivity.class)
                                    .putExtra("type", 2)
                                    .putExtra("from", 5)
                                    .putExtra("title", "打折专区规则")
                    );
                } else if (type == 4) {
                    startActivity(new Intent(getContext(), WebUrlActivity.class)
                                    .putExtra("type", 2)
                                    .putExtra("from", 7)
                                    .putExtra("title", "精品优选规则")
                    );
                } else if (type == 5) {
                    startActivity(new Intent(getContext(), WebUrlActivity.class)
                                    .putExtra("type", 2)
                                    .putExtra("from", 8)
                                    .putExtra("title", "品牌直发规则")
                    );
                } else if (type == 6) {
                    startActivity(new Intent(getContext(), WebUrlActivity.class)
                                    .putExtra("type", 2)
                                    .putExtra("from", 1)
                                    .putExtra("title", "满减专区规则")
                    );
                } else if (type == 7) {
                    startActivity(new Intent(getContext(), WebUrlActivity.class)
                                    .putExtra("type", 2)
                                    .putExtra("from", 4)
                                    .putExtra("title", "清仓专区规则")
                    );
                } else if (type == 8) {
                    startActivity(new Intent(getContext(), WebUrlActivity.class)
                                    .putExtra("type", 2)
                                    .putExtra("from", 6)
                                    .putExtra("title", "口碑爆款规则")
                    );
                } else if (type == 9) {
                    startActivity(new Intent(getContext(), WebUrlActivity.class)
                                    .putExtra("type", 2)
                                    .putExtra("from", 9)
                                    .putExtra("title", "新品上市规则")
                    );
                }
                break;
            // Stops when ToolsUtils.isLogin returns false. Otherwise it posts a BaseNoticeBean of
            // type 14 on the default EventBus and closes this screen.
            case R.id.tv_goshopcar:
                if (!ToolsUtils.isLogin(this))
                    return;
                BaseNoticeBean baseNoticeBean = new BaseNoticeBean();
                baseNoticeBean.type = 14;
                EventBus.getDefault().post(baseNoticeBean);
                finishActivity();
                break;
            default:
                break;
        }
    }


    /**
     * Sends the cart type and the user token, wrapped by HttpUtils.getMap, to shoppingCart. The
     * parameter is the server cart type taken from initTab's mapping, not the zone number.
     */
    public void shoppingCart(int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("token", UserUtil.getToken());
        new SubscriberRes<XiaoJiBean>(Net.getService().shoppingCart(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(XiaoJiBean bean) {
                // The total is passed through TextUtil.changTVsize before display. The discount
                // line is hidden when discount is empty and otherwise shown with its text.
                tvPrice.setText(TextUtil.changTVsize(bean.totalPrice));
                if (StringUtil.isEmpty(bean.discount)) {
                    tvJianjie.setVisibility(View.GONE);
                } else {
                    tvJianjie.setText(bean.discount);
                    tvJianjie.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    /**
     * Zone 9 grid: sends the cached lat and lng with the token to newGoodsForAndroid. When the
     * answer arrives, it fills recycle_view as a two-column grid.
     */
    public void newGoodsForAndroid() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("lat", ACache.get(getContext()).getAsObject("lat"));
        map.put("lng", ACache.get(getContext()).getAsObject("lng"));
        map.put("token", UserUtil.getToken());
        new SubscriberRes<LaJiBean>(Net.getService().newGoodsForAndroid(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(LaJiBean bean) {
                // A new TuiJianAdapter is set on each answer, so a repeat call replaces the grid's
                // contents instead of appending to them.
                GridLayoutManager layoutManager1 = new GridLayoutManager(getContext(), 2);
                TuiJianAdapter adapter = new TuiJianAdapter();
                recycle_view.setLayoutManager(layoutManager1);
                recycle_view.setAdapter(adapter);
                // Each non-empty product list becomes one titled section, product0 first. Example:
                // product0 has 4 items and product1 has none, so there is one section of 4 items.
                // If both lists are empty, the adapter gets an empty list.
                ArrayList<TuiJianBean> tuiJianBeans = new ArrayList<>();
                if (bean.getProduct0().size() > 0) {
                    TuiJianBean tuiJianBean = new TuiJianBean();
                    tuiJianBean.title = "今日上新";
                    tuiJianBean.list = bean.getProduct0();
                    tuiJianBeans.add(tuiJianBean);
                }
                if (bean.getProduct1().size() > 0) {
                    TuiJianBean tuiJianBean1 = new TuiJianBean();
                    tuiJianBean1.title = "昨日上新";
                    tuiJianBean1.list = bean.getProduct1();
                    tuiJianBeans.add(tuiJianBean1);
                }
                adapter.addData(tuiJianBeans);
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    /**
     * Zone 7 grid: same location and token fields as newGoodsForAndroid, but it calls
     * recommandClearanceForAndroid and gives the second section its own title.
     */
    public void newGoodsForAndroid1() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("lat", ACache.get(getContext()).getAsObject("lat"));
        map.put("lng", ACache.get(getContext()).getAsObject("lng"));
        map.put("token", UserUtil.getToken());
        new SubscriberRes<LaJiBean>(Net.getService().recommandClearanceForAndroid(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(LaJiBean bean) {
                GridLayoutManager layoutManager1 = new GridLayoutManager(getContext(), 2);
                TuiJianAdapter adapter = new TuiJianAdapter();
                recycle_view.setLayoutManager(layoutManager1);
                recycle_view.setAdapter(adapter);
                // Same section rule as newGoodsForAndroid: only non-empty product lists get a
                // section, in order product0 then product1.
                ArrayList<TuiJianBean> tuiJianBeans = new ArrayList<>();
                if (bean.getProduct0().size() > 0) {
                    TuiJianBean tuiJianBean = new TuiJianBean();
                    tuiJianBean.title = "今日上新";
                    tuiJianBean.list = bean.product0;
                    tuiJianBeans.add(tuiJianBean);
                }
                if (bean.getProduct1().size() > 0) {
                    TuiJianBean tuiJianBean1 = new TuiJianBean();
                    tuiJianBean1.title = "抢手好物";
                    tuiJianBean1.list = bean.product1;
                    tuiJianBeans.add(tuiJianBean1);
                }
                adapter.addData(tuiJianBeans);
            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
