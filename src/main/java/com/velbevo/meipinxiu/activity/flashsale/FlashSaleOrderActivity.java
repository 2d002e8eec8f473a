/*
 * Presents flash-sale orders as four swipeable tabs, each a FlashSaleOrderFragment built with its
 * own status code. A CommonNavigator tab bar draws the titles and an underline indicator.
 * ViewPagerHelper keeps the tab bar and the pager in step, in both directions.
 */
package com.velbevo.meipinxiu.activity.flashsale;

import android.content.Context;
import android.graphics.Color;

import androidx.fragment.app.Fragment;

import com.build.magicindicator.ViewPagerHelper;
import com.build.magicindicator.buildins.UIUtil;
import com.build.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.build.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.build.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.build.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.build.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.build.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.velbevo.core.ext.adapter.TabFragmentPageAdapter;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.base.v2.V2BaseToolBarNoPresenterActivity;
import com.velbevo.meipinxiu.databinding.V2ActivityFlashSaleOrderBinding;
import com.velbevo.meipinxiu.fragment.flashsale.FlashSaleOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class FlashSaleOrderActivity extends V2BaseToolBarNoPresenterActivity<V2ActivityFlashSaleOrderBinding> {
    /**
     * The labels are matched to the fragments by position. The array length sets the tab count, so
     * it must equal the number of fragments added below.
     */
    private final String[] tabs = new String[]{"全部", "待发货", "待收货", "已完成"};

    @Override
    public void initData() {
        // viewpager
        List<Fragment> fragments = new ArrayList<>();
        // The codes passed in order are 0, 2, 3 and 4. They map to the four labels in tabs by
        // index.
        fragments.add(FlashSaleOrderFragment.instance(0));
        fragments.add(FlashSaleOrderFragment.instance(2));
        fragments.add(FlashSaleOrderFragment.instance(3));
        fragments.add(FlashSaleOrderFragment.instance(4));
        binding.vp.setAdapter(new TabFragmentPageAdapter(getSupportFragmentManager(), fragments));
        // The limit equals the fragment count, so all four order lists stay loaded while the user
        // switches tabs.
        binding.vp.setOffscreenPageLimit(fragments.size());

        // tab Magic
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the four titles across the bar's full width instead of letting it
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabs.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(tabs[index]);
                simplePagerTitleView.setTextSize(15f);
                simplePagerTitleView.setNormalColor(Color.parseColor("#606266"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#E90606"));
                // Tapping a title moves the pager to that index.
                simplePagerTitleView.setOnClickListener(v -> binding.vp.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 22 dp width below, whatever the
                // title's width. The line is 3 dp tall with 3 dp rounded corners, in the same red
                // as the selected text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 22));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setColors(Color.parseColor("#E90606"));
                return indicator;
            }
        });
        binding.magic.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.magic, binding.vp);
    }

    @Override
    public int getLayoutId() {
        return R.layout.v2_activity_flash_sale_order;
    }

    @Override
    protected int getTitleResId() {
        return R.string.flash_order_t1;
    }
}
