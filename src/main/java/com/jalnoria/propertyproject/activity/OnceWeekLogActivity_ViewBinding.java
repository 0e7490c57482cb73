/*
 * Connects OnceWeekLogActivity's fields to views looked up by id under a root view, and wires five
 * clickable views to the activity's onClick through debouncing listeners. The clickable views are
 * kept so unbind() can detach their listeners and clear the activity's fields. After one unbind
 * the binder refuses further calls.
 */
package com.jalnoria.propertyproject.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.jalnoria.propertyproject.R;

public class OnceWeekLogActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private OnceWeekLogActivity target;

  /**
   * Held only so unbind can remove their listeners.
   */
  private View addBtnView;
  private View tvTotodayView;
  private View tvDateMonthView;
  private View tvDateYearLlView;
  private View logcontentInfoView;

  @UiThread
  public OnceWeekLogActivity_ViewBinding(OnceWeekLogActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnceWeekLogActivity_ViewBinding(final OnceWeekLogActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the message names the field and method.
    // castView checks the view is a Button.
    view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'addBtn' and method 'onClick'");
    target.addBtn = Utils.castView(view, R.id.btn_bottom, "field 'addBtn'", Button.class);
    addBtnView = view;
    // DebouncingOnClickListener drops clicks that follow too closely after one it already passed
    // on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.tvDateYear = Utils.findRequiredViewAsType(source, R.id.tv_date_year, "field 'tvDateYear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_totoday, "field 'tvTotoday' and method 'onClick'");
    target.tvTotoday = Utils.castView(view, R.id.tv_totoday, "field 'tvTotoday'", TextView.class);
    tvTotodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_month, "field 'tvDateMonth' and method 'onClick'");
    target.tvDateMonth = Utils.castView(view, R.id.tv_date_month, "field 'tvDateMonth'", TextView.class);
    tvDateMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDateDay = Utils.findRequiredViewAsType(source, R.id.tv_date_day, "field 'tvDateDay'", TextView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.joblogcontent = Utils.findRequiredViewAsType(source, R.id.joblogcontent, "field 'joblogcontent'", TextView.class);
    // These two views get no field, only a click listener.
    view = Utils.findRequiredView(source, R.id.tv_date_year_ll, "method 'onClick'");
    tvDateYearLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logcontent_info, "method 'onClick'");
    logcontentInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OnceWeekLogActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding the views after unbinding.
    target.addBtn = null;
    target.mCalendarView = null;
    target.tvDateYear = null;
    target.tvTotoday = null;
    target.tvDateMonth = null;
    target.tvDateDay = null;
    target.tv_month = null;
    target.joblogcontent = null;

    // Listeners are removed before the views are dropped, so they no longer call back into the
    // activity.
    addBtnView.setOnClickListener(null);
    addBtnView = null;
    tvTotodayView.setOnClickListener(null);
    tvTotodayView = null;
    tvDateMonthView.setOnClickListener(null);
    tvDateMonthView = null;
    tvDateYearLlView.setOnClickListener(null);
    tvDateYearLlView = null;
    logcontentInfoView.setOnClickListener(null);
    logcontentInfoView = null;
  }
}
