/*
 * Builds a marquee entry for each string: white 12sp text, vertically centred, with padding in
 * multiples of the dp_1 dimension. The marquee calls generateMarqueeItemView once per data item.
 */
package com.velbevo.meipinxiu.adapter.marquee;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.xuexiang.xui.widget.textview.marqueen.MarqueeFactory;
import com.velbevo.core.R;
import com.velbevo.meipinxiu.base.BaseApp;

public class LotteryMarqueeAdapter extends MarqueeFactory<TextView, String> {

    private LayoutInflater inflater;

    /**
     * The dp_1 dimension is read once in whole pixels from the application resources, and all
     * paddings below are multiples of it.
     */
    private final int dp1 = BaseApp.getInstance().getResources().getDimensionPixelOffset(R.dimen.dp_1);

    public LotteryMarqueeAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public TextView generateMarqueeItemView(String data) {
        // A plain text view; the marquee container supplies the layout params.
        TextView mView = new TextView(inflater.getContext());
        mView.setText(data);
        // Padding is 15 units on the left, one unit above and below, and none on the right, for
        // example 45px, 3px and 3px when one unit is 3px.
        mView.setPadding(15 * dp1, dp1, 0, dp1);
        mView.setGravity(Gravity.CENTER_VERTICAL);
        mView.setTextSize(12);
        mView.setTextColor(Color.WHITE);
        return mView;
    }
}
