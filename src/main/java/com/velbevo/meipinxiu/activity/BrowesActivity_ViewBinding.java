/*
 * Binds a BrowesActivity to a month label, a calendar view and its layout, a RecyclerView, and a
 * search field and text view. It also makes iv_left and iv_right send taps to the activity's
 * onClick(View). Those two views are not stored on the activity; this binding alone holds them,
 * which is why it keeps them for unbind(). unbind() nulls the six activity fields, detaches both
 * listeners, and rejects a second call with IllegalStateException.
 */
package com.velbevo.meipinxiu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.velbevo.meipinxiu.R;

public class BrowesActivity_ViewBinding implements Unbinder {
  private BrowesActivity target;

  /**
   * The only reference to iv_left outside the view tree, so unbind() can still reach it to remove
   * the listener.
   */
  private View ivLeftView;

  private View ivRightView;

  /**
   * The decor view is the lookup root, so the content must be set before binding or the tv_yue
   * lookup throws first.
   */
  public BrowesActivity_ViewBinding(BrowesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BrowesActivity_ViewBinding(final BrowesActivity target, View source) {
    this.target = target;

    View view;
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    // The field name mCalendarView differs from the id calendarView. The lookup uses the id, and
    // the name only appears in the error text.
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    // search_tv is bound as a field only and gets no listener from this binding.
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchTv'", TextView.class);
    // Click-only binding. The debounced listener forwards to the same onClick as iv_right, so the
    // activity must separate the two by the view it receives.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BrowesActivity target = this.target;
    // Throws if bindings were already cleared, so unbind() is single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYue = null;
    target.mCalendarView = null;
    target.calendarLayout = null;
    target.recycleView = null;
    target.searchEt = null;
    target.searchTv = null;

    // Removing the listeners drops their hold on the activity; nulling the fields releases the
    // views from this binding.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
