package com.velbevo.meipinxiu.widget.text;

import android.content.Context;
import android.graphics.Typeface;

import com.build.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * A tab title that, besides switching to the selected colour, turns bold while its page is the
 * current one.
 */
public class BoldPagerTitleView extends SimplePagerTitleView {

    public BoldPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTypeface(Typeface.DEFAULT);
    }
}
