/*
 * Shop home page keyed by the intent's "id" extra. It builds three tabs (hot, products with mode
 * 1, new with mode 4) and asks ShopsPresenter for shop info, which comes back through model(). It
 * fetches categories separately into shopLeiBean. A collapsing app bar resizes an offset view
 * toward the status-bar height. The follow button flips state locally and reports it through
 * collectShop. Search and category choices open SearchResultActivity with type 1 and the shop id.
 */
package com.velbevo.meipinxiu.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.progress.ratingbar.ScaleRatingBar;
import com.velbevo.core.utils.ScreenUtil;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.adapter.MyViewPagerAdapter;
import com.velbevo.meipinxiu.base.BaseApp;
import com.velbevo.meipinxiu.base.ToolBarActivity;
import com.velbevo.meipinxiu.beans.ShopBean;
import com.velbevo.meipinxiu.beans.ShopLeiBean;
import com.velbevo.meipinxiu.dialog.ShopLeiPop;
import com.velbevo.meipinxiu.fragment.ShopFragment;
import com.velbevo.meipinxiu.fragment.ShopProduceFragment;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.presenter.ShopsPresenter;
import com.velbevo.meipinxiu.utils.TextUtil;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ShopActivity extends ToolBarActivity<ShopsPresenter> implements EntityView<ShopBean>, View.OnClickListener {
    @Override
    public ShopsPresenter createPresenter() {
        return new ShopsPresenter();
    }

    ImageView ivBg;
    ImageView ivBack;

    ImageView ivShopLogo;
    TextView tvShopName;
    ScaleRatingBar starShangpin;

    TextView tvPingfen;
    TextView tvGuanzhuliang;
    TextView tv_guan;
    ImageView ivGuan;
    TabLayout tabLayout;
    ViewPager viewPager;
    SmartRefreshLayout refreshLayout;

    View offset;
    AppBarLayout appbar_layout;
    /**
     * These sizes come from the application context when the field is initialized, before any
     * layout: totalHeight is 138dp of header plus the status bar height.
     */
    private final int statusHeight = ScreenUtil.getStatusHeight(BaseApp.getInstance());
    private final int totalHeight = ScreenUtil.dip2px(BaseApp.getInstance(), 138) + ScreenUtil.getStatusHeight(BaseApp.getInstance());
    private final int minHeight = totalHeight - ScreenUtil.dip2px(BaseApp.getInstance(), 20);
    /**
     * One params object is reused: each app bar offset change rewrites its height and reapplies it
     * to the offset view.
     */
    private LinearLayout.LayoutParams offsetParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);

    public String id;
    /**
     * Stays null until model() runs, and the follow toggle refuses to act before then.
     */
    public ShopBean shopBean;
    public MyViewPagerAdapter adapter;
    public ArrayList<ShopLeiBean> shopLeiBean;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ivBg = (ImageView) findViewById(R.id.iv_bg);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivShopLogo = (ImageView) findViewById(R.id.iv_shop_logo);
        tvShopName = (TextView) findViewById(R.id.tv_shop_name);
        starShangpin = (ScaleRatingBar) findViewById(R.id.star_shangpin);
        tvPingfen = (TextView) findViewById(R.id.tv_pingfen);
        tvGuanzhuliang = (TextView) findViewById(R.id.tv_guanzhuliang);
        tv_guan = (TextView) findViewById(R.id.tv_guan);
        ivGuan = (ImageView) findViewById(R.id.iv_guan);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        offset = (View) findViewById(R.id.offset);
        appbar_layout = (AppBarLayout) findViewById(R.id.appbar_layout);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        // Only pull-to-refresh is turned off here; the layout itself stays in place.
        refreshLayout.setEnableRefresh(false);

        // The same id, possibly null if the extra is missing, goes to all three fragments and to
        // both requests below.
        id = getIntent().getStringExtra("id");
        adapter = new MyViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(ShopFragment.newInstance(id), "热门");
        adapter.addFragment(ShopProduceFragment.newInstance(id, 1), "商品");
        adapter.addFragment(ShopProduceFragment.newInstance(id, 4), "新品");
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // With three pages and a limit of 3, no tab fragment is destroyed when switching tabs.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);

        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN).init();

        // The shop info and category requests run in parallel, and either may finish first; the
        // two results are stored in separate fields.
        presenter.getShopInfo(id);
        getShopCategory();

        appbar_layout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // verticalOffset is 0 when expanded and negative as the bar collapses. Example:
            // totalHeight 500px, statusHeight 75px and offset -250 give visibleHeight 250 and
            // percent 0.5, so the offset view becomes (int)(75 × 0.5) = 37px. At offset 0 it is
            // 0px. Once visibleHeight reaches 0 or less, the else branch sets 0.
            int visibleHeight = totalHeight + verticalOffset;
            if (visibleHeight > 0) {
                float percent = (float) visibleHeight / totalHeight;
                int offsetHeight = (int) (statusHeight * (1f - percent));
                offsetParams.height = offsetHeight;
            } else {
                offsetParams.height = 0;
            }
            offset.setLayoutParams(offsetParams);
        });

        ivBack.setOnClickListener(this);
        findViewById(R.id.ll_search).setOnClickListener(this);
        findViewById(R.id.ll_guan).setOnClickListener(this);
        findViewById(R.id.tv_fenlei).setOnClickListener(this);
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_shop;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.ll_search:
                startActivity(new Intent(getContext(), SearchResultActivity.class)
                        .putExtra("type", 1)
                        .putExtra("shopId", id)
                );
                break;
            case R.id.tv_fenlei:
                // Until getShopCategory succeeds, the category tap does nothing.
                if (shopLeiBean != null) {
                    new XPopup.Builder(getContext())
                            .asCustom(new ShopLeiPop(getContext(), shopLeiBean, new ShopLeiPop.OnConfirmListener() {
                                @Override
                                public void onClickfirm(String categoryOne, String categoryId) {
                                    // Both category ids from the popup are added to the same
                                    // search intent as the search button, so results stay within
                                    // this shop.
                                    startActivity(new Intent(getContext(), SearchResultActivity.class)
                                            .putExtra("type", 1)
                                            .putExtra("shopId", id)
                                            .putExtra("categoryOne", categoryOne)
                                            .putExtra("categoryId", categoryId)
                                    );
                                }
                            })).show();
                }
                break;
            case R.id.ll_guan:
                // Follow needs a logged-in user; the click is dropped otherwise.
                if (!ToolsUtils.isLogin(this)) {
                    return;
                }
                //店铺信息尚未加载
                if (shopBean == null) {
                    return;
                }
                // The flag and label change at once, before the server answers. collectShop gets 0
                // when following and 1 when unfollowing. The follower count text is not changed.
                if (shopBean.isFollow == 0) {
                    shopBean.isFollow = 1;
                    tv_guan.setText("已关注");
                    presenter.collectShop(id, 0);
                } else {
                    shopBean.isFollow = 0;
                    tv_guan.setText("关注");
                    presenter.collectShop(id, 1);
                }

                break;
        }
    }

    @Override
    public void model(ShopBean data) {
        // Kept so that later follow taps read and flip isFollow on this same object.
        shopBean = data;
        //初始化店铺的个人信息
        TextUtil.getImagePath(getContext(), data.storePicture, ivShopLogo, 2);
        TextUtil.getImagePath(getContext(), data.shopPicture, ivBg, 2);
        tvShopName.setText(data.name);
        // The string concatenation turns the numeric rating into label text; the same value also
        // sets the star bar.
        tvPingfen.setText("" + data.starRating);
        starShangpin.setRating(data.starRating);
        tvGuanzhuliang.setText(data.follow);
        // Any non-zero isFollow shows as followed, matching the toggle in onClick, which treats
        // only 0 as not followed.
        if (data.isFollow == 0) {
            tv_guan.setText("关注");
        } else {
            tv_guan.setText("已关注");
        }
    }

    public void getShopCategory() {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", id);
        // The shop id map goes through HttpUtils.getMap before the request.
        new SubscriberRes<ArrayList<ShopLeiBean>>(Net.getService().getShopCategory(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<ShopLeiBean> bean) {
                // Stored without checks; the category popup uses it only after this has run.
                shopLeiBean = bean;
            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
