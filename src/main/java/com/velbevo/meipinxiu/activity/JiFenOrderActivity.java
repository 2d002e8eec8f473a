/*
 * Hosts five JiFenOrderFragment pages in a tabbed pager, created with arguments 0 to 4 in tab
 * order. The page that opens first is taken from the launching Intent's "type" extra.
 */
package com.velbevo.meipinxiu.activity;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velbevo.core.common.BasePresenter;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.adapter.MyViewPagerAdapter;
import com.velbevo.meipinxiu.base.ToolBarActivity;
import com.velbevo.meipinxiu.fragment.JiFenOrderFragment;

/**
 * 积分订单
 */
public class JiFenOrderActivity extends ToolBarActivity {
    TabLayout tabLayoutimg;
    ViewPager viewPager;
    public MyViewPagerAdapter adapter;
    public int type;

    @Override
    protected String provideTitle() {
        return "爱豆订单";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_order;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        tabLayoutimg = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.view_pager);
        // A missing extra defaults to 0, the first tab. ViewPager.setCurrentItem clamps indexes
        // outside 0 to 4, so a value of 7 would open the last page.
        type = getIntent().getIntExtra("type", 0);
        adapter = new MyViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(JiFenOrderFragment.newInstance(0), "全部");
        adapter.addFragment(JiFenOrderFragment.newInstance(1), "待支付");
        adapter.addFragment(JiFenOrderFragment.newInstance(2), "待发货");
        adapter.addFragment(JiFenOrderFragment.newInstance(3), "待收货");
        adapter.addFragment(JiFenOrderFragment.newInstance(4), "待评价");
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(type);
        // A limit of 5 covers the four pages beside any current one, so no order list is destroyed
        // and reloaded when the user switches tabs.
        viewPager.setOffscreenPageLimit(5);
        tabLayoutimg.setupWithViewPager(viewPager);
    }

    @Override
    public BasePresenter createPresenter() {
        // This screen creates no presenter.
        return null;
    }
}
