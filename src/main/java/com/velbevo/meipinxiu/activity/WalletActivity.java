/*
 * Shows the signed-in user's available and frozen balances above a two-tab pager of WalletFragment
 * pages, with buttons that open the top-up and withdrawal screens. initAllMembersView binds the
 * views and builds the pager once. onResume then calls getUserInfo on every return to the screen;
 * it caches the fetched UserBean through UserUtil and writes both balances into the header text.
 */
package com.velbevo.meipinxiu.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velbevo.core.bean.UserBean;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.adapter.MyViewPagerAdapter;
import com.velbevo.meipinxiu.base.ToolBarActivity;
import com.velbevo.meipinxiu.fragment.WalletFragment;
import com.velbevo.meipinxiu.network.CompatMap;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.presenter.WalletPresenter;
import com.velbevo.meipinxiu.utils.UserUtil;

/**
 * 我的钱包
 */
public class WalletActivity extends ToolBarActivity implements View.OnClickListener {

    SmartRefreshLayout refreshLayout;

    TextView tvMoney, tvDongjie;
    public MyViewPagerAdapter adapter;

    @Override
    protected String provideTitle() {
        return "我的钱包";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_wallet;
    }

    TabLayout tabLayout;
    ViewPager viewPager;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        tvMoney = findViewById(R.id.tv_money);
        tvDongjie = findViewById(R.id.tv_dongjie);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.view_pager);

        refreshLayout = findViewById(R.id.refreshLayout);
        // The pull-to-refresh listener closes the gesture at once; the balance text changes only
        // through getUserInfo when onResume runs.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
            }
        });

        adapter = new MyViewPagerAdapter(getSupportFragmentManager());
        // The int passed to newInstance selects the page: 1 for the available-balance list and 2
        // for the frozen-balance list, added in tab order.
        WalletFragment f = WalletFragment.newInstance(1);
        adapter.addFragment(f, "可用余额明细");
        f = WalletFragment.newInstance(2);
        adapter.addFragment(f, "冻结余额明细");

        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);//默认选中
        // With two pages, a limit of 3 keeps both fragments alive, so switching tabs does not
        // rebuild the other list.
        viewPager.setOffscreenPageLimit(3);//设置缓存fragment的个数
        // Tab titles come from the adapter's page titles, so the adapter must be set on the pager
        // before this call.
        tabLayout.setupWithViewPager(viewPager);

        findViewById(R.id.ll_chongzhi).setOnClickListener(this);
        findViewById(R.id.ll_tixian).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getUserInfo();
    }

    public void getUserInfo() {
        new SubscriberRes<UserBean>(Net.getService().getUserInfo(CompatMap.get())) {
            @Override
            public void onSuccess(UserBean bean) {
                // The bean is stored first and the text is read back from UserUtil.getUser(), so
                // the header shows the user just saved, each amount prefixed with "¥ ".
                UserUtil.putUser(bean);
                tvMoney.setText("¥ " + UserUtil.getUser().getMoney());
                tvDongjie.setText("¥ " + UserUtil.getUser().getFrozenMoney());
            }

            @Override
            public void completeDialog() {
            }
        };
    }

    /**
     * 绑定的点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_chongzhi) {
            startActivity(ChongZhiActivity.class);
        } else if (id == R.id.ll_tixian) {
            startActivity(TiXianActivity.class);
        }
    }


    @Override
    public WalletPresenter createPresenter() {
        return new WalletPresenter();
    }
}
