/*
 * Registration screen with swipeable tabs, each a RegisterFragment created with a type code and
 * the TokenBean taken from the launching Intent's "bean" extra. The first tab is always added. The
 * presenter's getRegisterPage callback then decides whether a dealer tab and an ordinary-user tab
 * follow, in that order. Only inside that callback is the adapter attached and the tab indicator
 * built, so tabTitle and the adapter's pages end up in the same order.
 */
package com.velbevo.meipinxiu.activity;

import android.content.Context;
import android.graphics.Color;

import androidx.viewpager.widget.ViewPager;

import com.build.magicindicator.MagicIndicator;
import com.build.magicindicator.ViewPagerHelper;
import com.build.magicindicator.buildins.UIUtil;
import com.build.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.build.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.build.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.build.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.build.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.adapter.MyViewPagerAdapter;
import com.velbevo.meipinxiu.base.ToolBarActivity;
import com.velbevo.meipinxiu.beans.TokenBean;
import com.velbevo.meipinxiu.fragment.RegisterFragment;
import com.velbevo.meipinxiu.presenter.RegisterPresenter;
import com.velbevo.meipinxiu.widget.indicator.GradientLinePagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class RegisterActivity extends ToolBarActivity<RegisterPresenter> {
    ViewPager viewPager;
    MagicIndicator magic;
    public MyViewPagerAdapter adapter;
    /**
     * Holds the tab titles in page order. The navigator's count and labels are read from this
     * list, so each addFragment needs a matching add here.
     */
    private List<String> tabTitle = new ArrayList<>();
    public TokenBean tokenBean;

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_register;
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
    protected void initAllMembersView() {
        super.initAllMembersView();
        viewPager = findViewById(R.id.view_pager);
        magic = findViewById(R.id.magic);
        // This is null when the Intent has no "bean" extra, and it is passed as-is to every
        // fragment.
        tokenBean = (TokenBean) getIntent().getSerializableExtra("bean");


        adapter = new MyViewPagerAdapter(getSupportFragmentManager());
        tabTitle = new ArrayList<>();
        tabTitle.add("发廊");
        // The type codes are 1 for this first tab, 2 for the dealer tab and 0 for the
        // ordinary-user tab.
        adapter.addFragment(RegisterFragment.newInstance(1, tokenBean), tabTitle.get(0));
        // A tab is added only when its flag equals exactly 1. For example, dealer=1 and ordinary=0
        // gives two tabs: the first one and the dealer tab. If this callback never runs, the
        // ViewPager gets no adapter and no pages.
        presenter.getRegisterPage(bean -> {
            if (bean.dealer == 1) {
                tabTitle.add("经销商");
                adapter.addFragment(RegisterFragment.newInstance(2, tokenBean), "经销商");
            }
            if (bean.ordinary == 1) {
                tabTitle.add("普通用户");
                adapter.addFragment(RegisterFragment.newInstance(0, tokenBean), "普通用户");
            }


            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(0);
            // A limit of 3 keeps every page alive when there are at most three tabs, so swiping
            // back and forth does not recreate the fragments.
            viewPager.setOffscreenPageLimit(3);

            // This must come after tabTitle is complete, because getCount reads its size.
            initTab();
        });


        findViewById(R.id.iv_back).setOnClickListener(view -> finishActivity());
        findViewById(R.id.tv_login).setOnClickListener(view -> startActivity(LoginActivity.class));
    }

    private void initTab() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitle.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView title = new ClipPagerTitleView(context);
                title.setText(tabTitle.get(index));
                title.setTextColor(getResources().getColor(R.color.theme_color));
                title.setClipColor(Color.WHITE);

                // A lone tab gets the wider dp_40 padding from the core module. With several tabs
                // each gets 10dp on each side.
                if (tabTitle.size() == 1) {
                    title.setPadding(getResources().getDimensionPixelOffset(com.velbevo.core.R.dimen.dp_40), 0, getResources().getDimensionPixelOffset(com.velbevo.core.R.dimen.dp_40), 0);
                } else {
                    title.setPadding(UIUtil.dip2px(context, 10), 0, UIUtil.dip2px(context, 10), 0);

                }
                // Clicking a title jumps the pager to that index. ViewPagerHelper.bind below keeps
                // the indicator in step when the user swipes.
                title.setOnClickListener(view -> viewPager.setCurrentItem(index));
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                GradientLinePagerIndicator indicator = new GradientLinePagerIndicator(context);
                float lineHeight = context.getResources().getDimension(R.dimen.dp44);
                indicator.setLineHeight(lineHeight);
                // A radius of half the line height gives the line fully rounded ends. The line is
                // drawn as a gradient between the two parsed colors.
                indicator.setRoundRadius(lineHeight / 2);
                indicator.setColors(Color.parseColor("#E90606"), Color.parseColor("#FF5C5C"));
                return indicator;
            }
        });

        magic.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magic, viewPager);
    }
}
