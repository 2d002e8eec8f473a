/*
 * Shows a coupon screen with three tabs. Each tab is a MyYhqFragment built with index 0, 1 or 2
 * and labelled unused, used or expired. A ViewPager holds the fragments, and the TabLayout follows
 * it. The tv_edit view opens LingQuanActivity.
 */
package com.velbevo.meipinxiu.activity;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velbevo.core.common.BasePresenter;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.adapter.MyViewPagerAdapter;
import com.velbevo.meipinxiu.base.ToolBarActivity;
import com.velbevo.meipinxiu.fragment.MyYhqFragment;

/**
 * 我的优惠券
 */

public class MyYhqActivity extends ToolBarActivity {
    TabLayout tabLayoutimg;
    ViewPager viewPager;
    public MyViewPagerAdapter adapter;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        tabLayoutimg = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.view_pager);

        adapter = new MyViewPagerAdapter(getSupportFragmentManager());

        // The index passed to newInstance matches the tab's position, from 0 to 2.
        adapter.addFragment(MyYhqFragment.newInstance(0), "待使用");
        adapter.addFragment(MyYhqFragment.newInstance(1), "已使用");
        adapter.addFragment(MyYhqFragment.newInstance(2), "已过期");

        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // A limit of 3 is more than the two other pages, so all three fragments stay loaded.
        viewPager.setOffscreenPageLimit(3);
        // This builds the tabs from the pager's adapter, so it must run after setAdapter.
        tabLayoutimg.setupWithViewPager(viewPager);

        findViewById(R.id.tv_edit).setOnClickListener(v -> startActivity(LingQuanActivity.class));
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideButton() {
        return "前往领券中心";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_myyhq;
    }

    @Override
    protected String provideTitle() {
        return "优惠券";
    }

}
