/*
 * Turns each banner entry into a marquee text view showing its titile field in 13sp text, using
 * the c_C89564 colour from the app's resources. The dp_1 dimension is read once, and
 * generateMarqueeItemView uses it for symmetric side padding on every entry.
 */
package com.velbevo.meipinxiu.adapter.marquee;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.xuexiang.xui.widget.textview.marqueen.MarqueeFactory;
import com.velbevo.core.R;
import com.velbevo.meipinxiu.base.BaseApp;
import com.velbevo.meipinxiu.beans.BannerBean;

public class MyTextViewMF extends MarqueeFactory<TextView, BannerBean> {

    private final int dp1 = BaseApp.getInstance().getResources().getDimensionPixelOffset(R.dimen.dp_1);

    private LayoutInflater inflater;

    public MyTextViewMF(Context mContext) {
        super(mContext);
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public TextView generateMarqueeItemView(BannerBean data) {
        TextView mView = new TextView(inflater.getContext());
        mView.setText(data.titile);
        // Unlike the lottery marquee, the padding is symmetric: 15 units on both sides and one
        // unit vertically.
        mView.setPadding(15 * dp1, dp1, 15 * dp1, dp1);
        mView.setTextSize(13);
        mView.setGravity(Gravity.CENTER_VERTICAL);
        // The colour is resolved through the application instance rather than the context passed
        // to the constructor.
        mView.setTextColor(ContextCompat.getColor(BaseApp.getInstance(), com.velbevo.meipinxiu.R.color.c_C89564));
        return mView;
    }

}
