// Stand-in for the CalendarView fork (com.haibin.calendarview): a month grid (weeks from Sunday,
// six rows) under a row of weekday names. Days of the first scheme map get a round mark in their
// scheme colour, days of the second map show their scheme text under the number; a tap selects a
// day of the shown month. scrollToPre/Next move by one month. setClickable(false) makes it display
// only.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends LinearLayout {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int SELECTED = 0xFFE82828;
    private static final int MARK = 0xFFFFB400;

    private final int curYear;
    private final int curMonth;
    private final int curDay;
    private int year;
    private int month;
    private Calendar selected;
    private boolean weekOnly;
    private Map<String, Calendar> marks = new HashMap<>();
    private Map<String, Calendar> texts = new HashMap<>();
    private final LinearLayout grid;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthListener;
    private OnYearChangeListener yearListener;
    private OnCalendarMultiSelectListener multiListener;

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnCalendarMultiSelectListener {
        void onCalendarMultiSelectOutOfRange(Calendar calendar);

        void onMultiSelectOutOfSize(Calendar calendar, int maxSize);

        void onCalendarMultiSelect(Calendar calendar, int curSize, int maxSize);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    /** The fork's own: a day chosen in the month or in the week view. */
    public interface OnInnerDateSelectedListener {
        void onMonthDateSelected(Calendar calendar, boolean isClick);

        void onWeekDateSelected(Calendar calendar, boolean isClick);
    }

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setClickable(true);
        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = now.get(java.util.Calendar.YEAR);
        curMonth = now.get(java.util.Calendar.MONTH) + 1;
        curDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        year = curYear;
        month = curMonth;
        selected = day(curYear, curMonth, curDay);
        LinearLayout head = new LinearLayout(context);
        for (String w : WEEK) {
            head.addView(cell(w, 0xFF999999), new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        addView(head);
        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid);
        render();
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    /**
     * The body is empty, while the library's CalendarView switches to single selection here. This
     * stub always selects one day.
     */
    public void setSelectSingleMode() {
        // single selection is the only mode here
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener l) {
        selectListener = l;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener l) {
        monthListener = l;
    }

    public void setOnYearChangeListener(OnYearChangeListener l) {
        yearListener = l;
    }

    public void setOnCalendarMultiSelectListener(OnCalendarMultiSelectListener l) {
        multiListener = l;
    }

    /** The fork's two maps, keyed by Calendar.toString(): round marks, and texts under the day. */
    public void setSchemeDate(Map<String, Calendar> markDates, Map<String, Calendar> textDates) {
        marks = markDates == null ? new HashMap<>() : markDates;
        texts = textDates == null ? new HashMap<>() : textDates;
        render();
    }

    /**
     * smoothScroll is ignored and the month changes at once, whereas the library's CalendarView
     * animates the move when the flag is true.
     */
    public void scrollToNext(boolean smoothScroll) {
        moveMonth(1);
    }

    /**
     * smoothScroll is ignored here as well; the library animates the move when the flag is true.
     */
    public void scrollToPre(boolean smoothScroll) {
        moveMonth(-1);
    }

    void setWeekOnly(boolean weekOnly) {
        this.weekOnly = weekOnly;
        render();
    }

    private void moveMonth(int delta) {
        int oldYear = year;
        int m = year * 12 + (month - 1) + delta;
        year = m / 12;
        month = m % 12 + 1;
        render();
        if (monthListener != null) {
            monthListener.onMonthChange(year, month);
        }
        if (year != oldYear && yearListener != null) {
            yearListener.onYearChange(year);
        }
    }

    private void render() {
        grid.removeAllViews();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int lead = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        int selectedRow = selected != null && selected.getYear() == year && selected.getMonth() == month
                ? (lead + selected.getDay() - 1) / 7 : 0;
        for (int row = 0; row < 6; row++) {
            if (weekOnly && row != selectedRow) {
                continue;
            }
            LinearLayout line = new LinearLayout(getContext());
            for (int col = 0; col < 7; col++) {
                int d = row * 7 + col - lead + 1;
                TextView v;
                if (d < 1 || d > days) {
                    v = cell("", Color.TRANSPARENT);
                } else {
                    v = dayCell(day(year, month, d));
                }
                line.addView(v, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            grid.addView(line);
        }
    }

    private TextView dayCell(Calendar day) {
        Calendar text = texts.get(day.toString());
        String label = String.valueOf(day.getDay());
        if (text != null && text.getScheme() != null) {
            label += "\n" + text.getScheme();
        }
        boolean isSelected = day.equals(selected);
        TextView v = cell(label, isSelected ? Color.WHITE : Color.BLACK);
        Calendar mark = marks.get(day.toString());
        if (isSelected || mark != null) {
            GradientDrawable bg = new GradientDrawable();
            bg.setShape(GradientDrawable.OVAL);
            bg.setColor(isSelected ? SELECTED : (mark.getSchemeColor() != 0 ? mark.getSchemeColor() : MARK));
            v.setBackground(bg);
        }
        v.setOnClickListener(x -> onDayClick(day));
        return v;
    }

    private void onDayClick(Calendar day) {
        if (!isClickable()) {
            return;
        }
        selected = day;
        render();
        if (multiListener != null) {
            multiListener.onCalendarMultiSelect(day, 1, 1);
        }
        if (selectListener != null) {
            selectListener.onCalendarSelect(day, true);
        }
    }

    private TextView cell(String text, int color) {
        TextView v = new TextView(getContext());
        v.setText(text);
        v.setTextColor(color);
        v.setGravity(Gravity.CENTER);
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        v.setPadding(0, pad, 0, pad);
        return v;
    }

    private static Calendar day(int y, int m, int d) {
        Calendar c = new Calendar();
        c.setYear(y);
        c.setMonth(m);
        c.setDay(d);
        return c;
    }
}
