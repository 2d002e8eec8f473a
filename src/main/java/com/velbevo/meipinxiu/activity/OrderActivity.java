/*
 * Hosts the order list as five tabs, each an OrderFragment for one status code, in a ViewPager
 * linked to a TabLayout. The intent extra chooses which tab opens first. No presenter is created
 * for this screen.
 */
package com.velbevo.meipinxiu.activity;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velbevo.core.common.BasePresenter;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.adapter.MyViewPagerAdapter;
import com.velbevo.meipinxiu.base.ToolBarActivity;
import com.velbevo.meipinxiu.fragment.OrderFragment;

public class OrderActivity extends ToolBarActivity {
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
        return "我的订单";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.v2_activity_order;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        tabLayoutimg = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        // "type" is a tab position, not an order status. The default 0 opens the first tab ("全部",
        // status 4).
        type = getIntent().getIntExtra("type", 0);
        adapter = new MyViewPagerAdapter(getSupportFragmentManager());
        // Tab position and status differ: positions 0 to 4 hold statuses 4, 0, 1, 2, 3, so type 2
        // opens 待发货 with status 1.
        adapter.addFragment(OrderFragment.newInstance(4), "全部");
        adapter.addFragment(OrderFragment.newInstance(0), "待支付");
        adapter.addFragment(OrderFragment.newInstance(1), "待发货");
        adapter.addFragment(OrderFragment.newInstance(2), "待收货");
        adapter.addFragment(OrderFragment.newInstance(3), "待评价");

        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(type);
        // A limit of 5 covers all four other pages, so switching tabs keeps every fragment
        // retained.
        viewPager.setOffscreenPageLimit(5);
        tabLayoutimg.setupWithViewPager(viewPager);

    }
}
