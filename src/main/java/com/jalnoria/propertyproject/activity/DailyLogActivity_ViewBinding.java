/*
 * ButterKnife binder for DailyLogActivity. It finds each required view under the given root, casts
 * it into the activity's fields, and attaches click listeners that all forward to the activity's
 * single onClick. It keeps its own references to the five clickable views so unbind can detach
 * their listeners after clearing the fields. Binding must run after the layout is set, and unbind
 * can run only once.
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

public class DailyLogActivity_ViewBinding implements Unbinder {
  private DailyLogActivity target;

  /**
   * Held only by the binder, so unbind can remove listeners even from views that have no field in
   * the activity.
   */
  private View addBtnView;
  private View tvTotodayView;
  private View tvDateMonthView;
  private View tvDateYearLlView;
  private View logContentInfoView;

  @UiThread
  public DailyLogActivity_ViewBinding(DailyLogActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyLogActivity_ViewBinding(final DailyLogActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, if the id is missing; castView then
    // checks the type before assigning.
    view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'addBtn' and method 'onClick'");
    target.addBtn = Utils.castView(view, R.id.btn_bottom, "field 'addBtn'", Button.class);
    addBtnView = view;
    // DebouncingOnClickListener ignores further clicks until the main-thread message it posts
    // after a click has run, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click binding are looked up and type-checked in one step.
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
    // tv_date_year_ll and logcontent_info have no field in the activity; they are bound only for
    // their clicks.
    view = Utils.findRequiredView(source, R.id.tv_date_year_ll, "method 'onClick'");
    tvDateYearLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logcontent_info, "method 'onClick'");
    logContentInfoView = view;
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
    DailyLogActivity target = this.target;
    // A second call throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds the views after unbind.
    target.addBtn = null;
    target.mCalendarView = null;
    target.tvDateYear = null;
    target.tvTotoday = null;
    target.tvDateMonth = null;
    target.tvDateDay = null;
    target.tv_month = null;
    target.joblogcontent = null;

    // Listeners are removed through the binder's own view references, which is why they were
    // stored during binding.
    addBtnView.setOnClickListener(null);
    addBtnView = null;
    tvTotodayView.setOnClickListener(null);
    tvTotodayView = null;
    tvDateMonthView.setOnClickListener(null);
    tvDateMonthView = null;
    tvDateYearLlView.setOnClickListener(null);
    tvDateYearLlView = null;
    logContentInfoView.setOnClickListener(null);
    logContentInfoView = null;
  }
}
