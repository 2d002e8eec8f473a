/*
 * Hosts group-buy orders as six tabs, each a PinOrderFragment for one status code, in a ViewPager
 * linked to a TabLayout; the intent extra type picks the starting tab position. No presenter is
 * created for this screen.
 */
package com.velbevo.meipinxiu.activity;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velbevo.core.common.BasePresenter;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.adapter.MyViewPagerAdapter;
import com.velbevo.meipinxiu.base.ToolBarActivity;
import com.velbevo.meipinxiu.fragment.PinOrderFragment;

/**
 * 拼团订单
 */

public class PinOrderActivity extends ToolBarActivity {
     TabLayout tabLayoutimg;
     ViewPager viewPager;

    public int type;

    public MyViewPagerAdapter adapter;


    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "拼团订单";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_order;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        tabLayoutimg = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        // type is a tab position: 0 opens 全部, and ViewPager clamps a value past the last tab to
        // the final page.
        type = getIntent().getIntExtra("type", 0);
        adapter = new MyViewPagerAdapter(getSupportFragmentManager());
        // Positions 0 to 5 hold statuses -1, 0, 9, 1, 2, 3; for example, type 3 opens 待发货 with
        // status 1.
        adapter.addFragment(PinOrderFragment.newInstance(-1), "全部");
        adapter.addFragment(PinOrderFragment.newInstance(0), "待支付");
        adapter.addFragment(PinOrderFragment.newInstance(9), "待分享");
        adapter.addFragment(PinOrderFragment.newInstance(1), "待发货");
        adapter.addFragment(PinOrderFragment.newInstance(2), "待收货");
        adapter.addFragment(PinOrderFragment.newInstance(3), "待评价");

        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(type);
        // With six pages, a limit of 5 retains all the others.
        viewPager.setOffscreenPageLimit(5);
        tabLayoutimg.setupWithViewPager(viewPager);

    }
}
