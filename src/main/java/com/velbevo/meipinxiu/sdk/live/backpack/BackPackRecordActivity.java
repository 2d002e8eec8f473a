/*
 * Shows the backpack record screen as three swipeable pages with a tab strip above them. initData
 * builds one BackPackRecordFragment per page and installs them in the pager. initMagic then builds
 * a MagicIndicator navigator whose titles come from tabs and binds it to the same pager, so tab
 * taps and swipes stay in step.
 */
package com.velbevo.meipinxiu.sdk.live.backpack;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.build.magicindicator.ViewPagerHelper;
import com.build.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.build.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.build.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.build.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.build.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.velbevo.core.R;
import com.velbevo.core.ext.adapter.TabFragmentPageAdapter;
import com.velbevo.meipinxiu.base.BaseApp;
import com.velbevo.meipinxiu.base.v2.V2BaseToolBarNoPresenterActivity;
import com.velbevo.meipinxiu.databinding.ActivityBackpackRecordBinding;
import com.velbevo.meipinxiu.widget.text.BoldPagerTitleView;

import io.velbevo.livecommon.listener.LiveClickListener;

import java.util.ArrayList;
import java.util.List;

public class BackPackRecordActivity extends V2BaseToolBarNoPresenterActivity<ActivityBackpackRecordBinding> {

    /**
     * Tab labels in order: all records, gift-sending records, expired records. Each index lines up
     * with the fragment at the same position in initData.
     */
    private final String[] tabs = {"全部记录", "送礼记录", "过期记录"};

    @Override
    public void initData() {
        // With a limit of 3 and only three pages, each page's fragment is kept once it has been
        // created and is not torn down when tabs switch.
        binding.viewPage.setOffscreenPageLimit(3);
        List<Fragment> fragmentList = new ArrayList<>();
        // Fragments follow the tab order: page 0 passes type 0, page 1 passes type 2 and page 2
        // passes type 1, so for the last two pages the type differs from the page index.
        fragmentList.add(BackPackRecordFragment.instance(0));
        fragmentList.add(BackPackRecordFragment.instance(2));
        fragmentList.add(BackPackRecordFragment.instance(1));
        binding.viewPage.setAdapter(new TabFragmentPageAdapter(getSupportFragmentManager(), fragmentList));
        initMagic();
    }

    private void initMagic() {

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode makes the three titles share the navigator's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabs.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BoldPagerTitleView simplePagerTitleView = new BoldPagerTitleView(context);
                simplePagerTitleView.setText(tabs[index]);
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(BaseApp.getInstance(), R.color.skin_Text));
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(BaseApp.getInstance(), R.color.core_color_666666));
                simplePagerTitleView.setOnClickListener(new LiveClickListener() {
                    @Override
                    protected void onViewClick(View view) {
                        // index is the final parameter captured by this listener, so each title
                        // switches to its own page.
                        binding.viewPage.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator st_LinePagerIndicator = new LinePagerIndicator(context);
                st_LinePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                st_LinePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                // MODE_EXACTLY draws the line at the fixed width set below instead of matching the
                // title width.
                st_LinePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                float indicatorWidth = getResources().getDimension(R.dimen.core_dp28);
                float indicatorHeight = getResources().getDimension(R.dimen.core_dp3);
                st_LinePagerIndicator.setLineWidth(indicatorWidth);
                st_LinePagerIndicator.setLineHeight(indicatorHeight);
                // Using half the line height as the corner radius gives fully rounded ends; for
                // example, a 3dp line gets a 1.5dp radius.
                st_LinePagerIndicator.setRoundRadius(indicatorHeight / 2);
                st_LinePagerIndicator.setColors(ContextCompat.getColor(BaseApp.getInstance(), R.color.skin_Text));
                return st_LinePagerIndicator;
            }
        });
        binding.magic.setNavigator(commonNavigator);
        // Binding forwards pager scroll and selection to the navigator, so the indicator follows
        // swipes.
        ViewPagerHelper.bind(binding.magic, binding.viewPage);
    }

    @Override
    public int getLayoutId() {
        // Fully qualified because the imported R belongs to the core module, while these ids come
        // from the app module's R.
        return com.velbevo.meipinxiu.R.layout.activity_backpack_record;
    }

    @Override
    protected int getTitleResId() {
        return com.velbevo.meipinxiu.R.string.backpack_t1;
    }
}
