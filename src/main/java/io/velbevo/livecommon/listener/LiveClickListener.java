/*
 * Drops repeat clicks on the same view id that come within MIN_CLICK_DELAY_TIME ms and passes
 * every other click to onViewClick.
 */
package io.velbevo.livecommon.listener;

import android.view.View;

import java.util.Calendar;

public abstract class LiveClickListener implements View.OnClickListener {
    public final static int MIN_CLICK_DELAY_TIME = 1000;
    private int id = -1;
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        int temId = v.getId();

        // A different id fires at once. On one id, clicks at 0, 600 and 1200 ms fire at 0 and 1200
        // only, because a skipped click leaves lastClickTime unchanged.
        if (id != temId) {

            id = temId;
            lastClickTime = currentTime;
            onViewClick(v);

        } else {

            if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                lastClickTime = currentTime;
                onViewClick(v);
            }
        }

    }

    protected abstract void onViewClick(View v);
}
