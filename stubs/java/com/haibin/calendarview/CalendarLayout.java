// Stand-in for the CalendarView fork (com.haibin.calendarview): holds a CalendarView and folds it
// to the week of the selected day (shrink) or opens the whole month (expand).
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {
    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * expand and shrink switch the view at once, whereas the library's CalendarLayout animates the
     * fold.
     */
    public boolean expand() {
        CalendarView v = find(this);
        if (v != null) {
            v.setWeekOnly(false);
        }
        return v != null;
    }

    public boolean shrink() {
        CalendarView v = find(this);
        if (v != null) {
            v.setWeekOnly(true);
        }
        return v != null;
    }

    private static CalendarView find(View view) {
        if (view instanceof CalendarView) {
            return (CalendarView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                CalendarView v = find(g.getChildAt(i));
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
