/*
 * Drops repeated clicks on the same view that come within one second of the last click passed on.
 * A click on a different view always goes through. One instance can serve several views because it
 * remembers the id of the view last clicked.
 */
package com.velbevo.meipinxiu.listener;

import android.view.View;

import java.util.Calendar;

/**
 *<pre>
 *     @desc: 防重复点击
 *            使用：只需要在监听里面重写onViewClick 方法
 *            使用示例：
 *                PerfectClickListener perfectClickListener = new PerfectClickListener() {
 *                       @Override
 *                         protected void onViewClick(View v) {
 *                        }
 *                    };
 *                  xxx.setOnClickListener(perfectClickListener);
 *                  aaa.setOnClickListener(perfectClickListener);
 *     </pre>
 */
public abstract class PerfectClickListener implements View.OnClickListener {

    private long lastClickTime = 0;
    public final static int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Starts at -1, which equals View.NO_ID. The first click on a view without an id therefore
     * goes through the timing check, and it passes because lastClickTime is 0.
     */
    private int id = -1;

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        int viewId = v.getId();
        if (id != viewId) {
            id = viewId;
            lastClickTime = currentTime;
            onViewClick(v);
            return;
        }
        // The test is strictly greater. With the last pass at t=0, a click at 1000 ms is dropped
        // and a click at 1001 ms passes. Dropped clicks leave lastClickTime unchanged.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onViewClick(v);
        }
    }

    /**
     * perfect listener
     * @param v
     */
    protected abstract void onViewClick(View v);
}
