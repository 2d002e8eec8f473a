/*
 * Shows the current user's team totals, with one tab per region group of members.
 * initAllMembersView binds the views, builds the pager adapter and asks the presenter for the team
 * data. The result arrives through the EntityView callback model, which fills the three totals and
 * then creates both pages and their tabs. The toolbar button opens the team rules page, and the
 * invite view opens the share screen.
 */
package com.velbevo.meipinxiu.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.adapter.MyViewPagerAdapter;
import com.velbevo.meipinxiu.base.ToolBarActivity;
import com.velbevo.meipinxiu.beans.ShopTeamBean;
import com.velbevo.meipinxiu.fragment.ShopTeamFragment;
import com.velbevo.meipinxiu.presenter.ShopTeamPresenter;
import com.velbevo.meipinxiu.utils.DFUtils;
import com.velbevo.meipinxiu.view.EntityView;

public class ShopTeamActivity extends ToolBarActivity<ShopTeamPresenter>
        implements EntityView<ShopTeamBean>, View.OnClickListener{



    /**
     * Looked up in initAllMembersView and written only when model receives the team data.
     */
    TextView tvAll;
    TextView tvYunei;
    TextView tvYuwai;
    TabLayout tabLayoutimg;
    ViewPager viewPager;

    public MyViewPagerAdapter adapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_shop_team;
    }

    @Override
    public ShopTeamPresenter createPresenter() {
        return new ShopTeamPresenter();
    }

    @Override
    protected String provideTitle() {
        return "我的团队";
    }

    @Override
    protected String provideButton() {
        return "规则";
    }

    /**
     * Runs once the request from initAllMembersView returns. Totals are formatted by
     * DFUtils.getNumPrice. Page one is built with argument 1 and page two with argument 2, and
     * each tab title carries its head count, e.g. an inNum of 5 gives the first tab a title ending
     * in "(5人)".
     */
    @Override
    public void model(ShopTeamBean data) {
        tvAll.setText(DFUtils.getNumPrice(data.getAll()));
        tvYunei.setText(DFUtils.getNumPrice(data.getInRegion()));
        tvYuwai.setText(DFUtils.getNumPrice(data.getOutRegion()));
        adapter.addFragment(ShopTeamFragment.newInstance(1), "区域内(" + data.getInNum() + "人)");
        adapter.addFragment(ShopTeamFragment.newInstance(2), "区域外(" + data.getOutNum() + "人)");
        // The adapter is set before setupWithViewPager so the tabs take their titles from the
        // pages just added.
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        viewPager.setOffscreenPageLimit(2);
        tabLayoutimg.setupWithViewPager(viewPager);
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        tvAll = findViewById(R.id.tv_all);
        tvYunei = findViewById(R.id.tv_yunei);
        tvYuwai = findViewById(R.id.tv_yuwai);
        tabLayoutimg = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.view_pager);
        // Created before the request below, so the adapter already exists when model adds pages to
        // it.
        adapter = new MyViewPagerAdapter(getSupportFragmentManager());
        presenter.getShopTeam();
        findViewById(R.id.tv_edit).setOnClickListener(this);
        findViewById(R.id.tv_yaoqing).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_yaoqing:
                startActivity(ShareActivity.class);
                break;
            case R.id.tv_edit:
                startActivity(new Intent(getContext(),WebUrlActivity.class)
                        .putExtra("type",2).putExtra("from",12).putExtra("title","我的团队规则"));
                break;
        }

    }
}
