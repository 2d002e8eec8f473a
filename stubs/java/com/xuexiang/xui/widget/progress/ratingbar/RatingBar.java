// Stand-in for XUI (com.xuexiang.xui): a row of five stars showing a rating from 0 to 5 in whole
// stars; touching a star sets the rating to it and tells the listener.
package com.xuexiang.xui.widget.progress.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RatingBar extends LinearLayout {
    private static final int STARS = 5;
    private static final int FILLED = 0xFFFFB400;
    private static final int EMPTY = 0xFFDDDDDD;
    private float rating;
    private OnRatingChangeListener listener;

    public interface OnRatingChangeListener {
        void onRatingChange(RatingBar ratingBar, float rating);
    }

    public RatingBar(Context context) {
        this(context, null);
    }

    /**
     * The star count is fixed at five and no attributes are read, unlike XUI's bar, which sets its
     * number of stars and step size from attributes.
     */
    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < STARS; i++) {
            TextView star = new TextView(context);
            star.setText("\u2605");
            star.setTextSize(16);
            addView(star);
        }
        paint();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public void setRating(float rating) {
        this.rating = Math.max(0, Math.min(STARS, rating));
        paint();
    }

    public float getRating() {
        return rating;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getWidth() == 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) {
            float value = (float) Math.ceil(event.getX() / getWidth() * STARS);
            value = Math.max(1, Math.min(STARS, value));
            if (value != rating) {
                setRating(value);
                if (listener != null) {
                    listener.onRatingChange(this, rating);
                }
            }
        }
        return true;
    }

    private void paint() {
        // A fractional rating shows rounded to whole stars (2.5 fills 3), where XUI can draw part
        // of a star.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < Math.round(rating) ? FILLED : EMPTY);
        }
    }
}
