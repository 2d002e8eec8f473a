/*
 * A SmartRefreshLayout that reports short taps: it times each touch from down to up and, when the
 * gesture lasts under 300 ms, hands the up event to the callback set through setOnTouchCall before
 * normal dispatch continues.
 */
package io.ylim.kit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velbevo.core.common.Function;

public class ChatRefreshLayout extends SmartRefreshLayout {

    public ChatRefreshLayout(Context c) {
        super(c);
    }

    public ChatRefreshLayout(Context c, AttributeSet set) {
        super(c, set);
    }


    /**
     * Wall-clock time of the last ACTION_DOWN, in milliseconds.
     */
    private long downTime = 0;
    private Function.Fun1<MotionEvent> call;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                downTime = System.currentTimeMillis();
            } else if (ev.getAction() == MotionEvent.ACTION_UP) {
                long time = System.currentTimeMillis() - downTime;
                // For example, down at 1000 and up at 1200 gives 200, which fires the callback;
                // 300 or more, or a zero or negative gap, does not.
                if (time > 0 && time < 300) {
                    if (call != null) {
                        call.apply(ev);
                    }
                }
            }
            return super.dispatchTouchEvent(ev);
        } catch (Exception ex) {
            return false;
        }
    }

    public void setOnTouchCall(Function.Fun1<MotionEvent> call) {
        this.call = call;
    }
}
