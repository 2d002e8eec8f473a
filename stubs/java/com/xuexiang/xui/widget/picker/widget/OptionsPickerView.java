// Stand-in for XUI (com.xuexiang.xui): a bottom dialog with up to three linked columns (the second
// lists the children of the first column's item, the third those of the second's); confirming
// reports the chosen index of each column.
package com.xuexiang.xui.widget.picker.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.xuexiang.xui.widget.picker.wheelview.interfaces.IPickerViewItem;
import com.xuexiang.xui.widget.picker.widget.listener.OnOptionsSelectListener;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String title;
    private final int dividerColor;
    private final boolean restoreItem;
    private final int textColor;
    private final int textSize;
    private final int[] selected;
    private List<T> items1 = Collections.emptyList();
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private final NumberPicker[] columns = new NumberPicker[3];
    private Dialog dialog;

    /**
     * Takes its settings directly; in XUI the picker is built through a builder of options.
     */
    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title, int dividerColor,
                             boolean restoreItem, int textColor, int textSize, int[] selected) {
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.dividerColor = dividerColor;
        this.restoreItem = restoreItem;
        this.textColor = textColor;
        this.textSize = textSize;
        this.selected = selected.clone();
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        items1 = options1 == null ? Collections.<T>emptyList() : options1;
        items2 = options2;
        items3 = options3;
    }

    public void show() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = new Button(context);
        // Fixed labels for both buttons; XUI lets the cancel and confirm texts be set.
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dialog.dismiss());
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(textColor);
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            int o1 = value(0), o2 = value(1), o3 = value(2);
            if (listener == null || !listener.onOptionsSelect(v, o1, o2, o3)) {
                dialog.dismiss();
            }
        });
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar);
        View divider = new View(context);
        // dividerColor only colours this line under the title bar; XUI uses it for the lines
        // around the selected row of each wheel.
        divider.setBackgroundColor(dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout wheels = new LinearLayout(context);
        int count = items3 != null ? 3 : (items2 != null ? 2 : 1);
        for (int i = 0; i < count; i++) {
            // Plain NumberPicker columns: textSize is stored but never applied, and items keep the
            // platform's default style, unlike XUI's wheel views.
            NumberPicker p = new NumberPicker(context);
            p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            p.setWrapSelectorWheel(false);
            columns[i] = p;
            wheels.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels);
        fill(0, items1, selected[0]);
        refreshFrom(1, selected[1], selected[2]);
        if (columns[0] != null) {
            columns[0].setOnValueChangedListener((p, o, n) -> refreshFrom(1, restoreItem ? 0 : value(1), restoreItem ? 0 : value(2)));
        }
        if (columns[1] != null) {
            columns[1].setOnValueChangedListener((p, o, n) -> refreshFrom(2, 0, restoreItem ? 0 : value(2)));
        }

        dialog.setContentView(root);
        Window w = dialog.getWindow();
        if (w != null) {
            w.setGravity(Gravity.BOTTOM);
            w.setBackgroundDrawable(new ColorDrawable(0));
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** Refills the columns from the given one on, after an outer column changed. */
    private void refreshFrom(int column, int second, int third) {
        if (column <= 1 && columns[1] != null) {
            fill(1, child(items2, value(0)), second);
        }
        if (columns[2] != null) {
            List<List<T>> level = child(items3, value(0));
            fill(2, child(level, value(1)), third);
        }
    }

    private static <E> List<E> child(List<List<E>> lists, int index) {
        if (lists == null || index < 0 || index >= lists.size() || lists.get(index) == null) {
            return Collections.emptyList();
        }
        return lists.get(index);
    }

    private void fill(int column, List<?> items, int select) {
        NumberPicker p = columns[column];
        if (p == null) {
            return;
        }
        String[] names = new String[Math.max(1, items.size())];
        names[0] = "";
        for (int i = 0; i < items.size(); i++) {
            Object o = items.get(i);
            names[i] = o instanceof IPickerViewItem ? ((IPickerViewItem) o).getPickerViewText() : String.valueOf(o);
        }
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(names.length - 1);
        p.setDisplayedValues(names);
        p.setValue(Math.max(0, Math.min(select, names.length - 1)));
    }

    private int value(int column) {
        return columns[column] == null ? 0 : columns[column].getValue();
    }
}
