/*
 * Tab title view for a pager indicator. It shows centered, single-line, end-ellipsized text with
 * 10dp horizontal padding, in white on the selected drawable when selected and in black on the
 * normal drawable otherwise. The indicator reads the text's bounds through the four getContent
 * methods. Horizontal bounds come from the measured width of the longest text line, centered in
 * the view. Vertical bounds come from the font's top-to-bottom height, centered in the view's
 * height.
 */
package com.velbevo.meipinxiu.widget.text;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.build.magicindicator.buildins.UIUtil;
import com.build.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import com.velbevo.meipinxiu.R;

/**
 * 导航栏条目, 选中与未选中时切换文字颜色和背景, 多行文字按最长一行计算内容宽度
 */
public class LiveShopCarPagerTitleView extends AppCompatTextView implements IMeasurablePagerTitleView {
    public LiveShopCarPagerTitleView(Context context) {
        super(context, null);
        init(context);
    }

    private void init(Context context) {
        setGravity(Gravity.CENTER);
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);

    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(Color.WHITE);
        setBackground(null);
        setBackgroundResource(R.drawable.bg_live_shop_car_tab_select);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(Color.BLACK);
        setBackgroundResource(R.drawable.bg_live_shop_car_tab_normal);

    }

    /**
     * Swipe progress is ignored, so the look only changes in onSelected and onDeselected.
     */
    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public int getContentLeft() {
        // Picks the longest line by character count and measures its tight ink bounds with the
        // current paint. It returns the left edge of that width centered in the view, in parent
        // coordinates. For example, left 100, width 200 and 80 px of text give 160.
        Rect bound = new Rect();
        String string;

        if (getText().toString().contains("\n")) {
            String[] split = getText().toString().split("\\n");
            String maxString = "";
            for (String s : split) {
                if (s.length() > maxString.length()) {
                    maxString = s;
                }
            }
            string = maxString;
        } else {
            string = getText().toString();
        }


        getPaint().getTextBounds(string, 0, string.length(), bound);
        int contentWidth = bound.width();
        return getLeft() + getWidth() / 2 - contentWidth / 2;
    }

    @Override
    public int getContentTop() {
        // Height spans the font's top to bottom metrics, centered on the view's height. The result
        // is relative to this view and is not offset by getTop.
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        float contentHeight = metrics.bottom - metrics.top;

        return (int) (getHeight() / 2 - contentHeight / 2);
    }

    @Override
    public int getContentRight() {
        // Mirrors getContentLeft with the same longest-line width, returning the right edge
        // instead. With left 100, width 200 and 80 px of text it gives 240.
        Rect bound = new Rect();
        String string;

        if (getText().toString().contains("\n")) {
            String[] split = getText().toString().split("\\n");
            String maxString = "";
            for (String s : split) {
                if (s.length() > maxString.length()) {
                    maxString = s;
                }
            }
            string = maxString;
        } else {
            string = getText().toString();
        }


        getPaint().getTextBounds(string, 0, string.length(), bound);
        int contentWidth = bound.width();
        return getLeft() + getWidth() / 2 + contentWidth / 2;
    }

    @Override
    public int getContentBottom() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        float contentHeight = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2 + contentHeight / 2);
    }
}
