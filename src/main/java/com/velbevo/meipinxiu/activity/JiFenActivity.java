/*
 * Shows the user's available and frozen point totals above a two-page tabbed list, and opens a
 * rules web page from the toolbar button. initAllMembersView finds the views, fills a
 * MyViewPagerAdapter with two JiFenFragment pages (arguments 1 and 2), attaches it to the
 * ViewPager and links the TabLayout. onResume rereads both totals from UserUtil.getUser() every
 * time the screen comes back to the front, so changes made on other screens appear on return.
 */
package com.velbevo.meipinxiu.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.adapter.MyViewPagerAdapter;
import com.velbevo.meipinxiu.base.ToolBarActivity;
import com.velbevo.meipinxiu.fragment.JiFenFragment;
import com.velbevo.meipinxiu.presenter.JiFenPresenter;
import com.velbevo.meipinxiu.utils.UserUtil;

public class JiFenActivity extends ToolBarActivity {

    TextView tvScore;
    TextView tvDongScore;
    TabLayout tabLayout;
    ViewPager viewPager;
    SmartRefreshLayout refreshLayout;
    public MyViewPagerAdapter adapter;

    @Override
    protected String provideTitle() {
        return "我的爱豆";
    }

    @Override
    protected String provideButton() {
        return "规则";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_jifen;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        tvScore = findViewById(R.id.tv_score);
        tvDongScore = findViewById(R.id.tv_dong_score);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.view_pager);
        refreshLayout = findViewById(R.id.refreshLayout);

        // Pull-to-refresh only ends the refresh animation at once; nothing is reloaded, and the
        // totals change only in onResume.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh();
            }
        });

        // Both fragments are added before setAdapter, so the pager sees its full page count when
        // it is attached.
        adapter = new MyViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(JiFenFragment.newInstance(1), "可用爱豆明细");
        adapter.addFragment(JiFenFragment.newInstance(2), "冻结爱豆明细");
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // A limit of 3 is more than the two pages, so both fragments stay alive once created and
        // are not rebuilt when the user switches tabs.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);

        // tv_edit is the toolbar button inherited from ToolBarActivity, whose text comes from
        // provideButton; the "type", "from" and "title" extras are read by WebUrlActivity.
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), WebUrlActivity.class)
                        .putExtra("type", 2)
                        .putExtra("from", 20)
                        .putExtra("title", "爱豆规则")
                );
            }
        });
    }

    @Override
    public JiFenPresenter createPresenter() {
        return new JiFenPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Appending "" turns the value into a String, so the CharSequence overload of setText is
        // used rather than one that treats a number as a resource id.
        tvScore.setText(UserUtil.getUser().getUserPoints() + "");
        tvDongScore.setText(UserUtil.getUser().getFrozenPoints() + "");
    }
}
