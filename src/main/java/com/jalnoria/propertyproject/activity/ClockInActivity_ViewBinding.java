/*
 * Binds the clock-in screen's record list and its location, on-duty and off-duty text views by id
 * into the activity's fields. unbind clears those fields again and can run only once.
 */
package com.jalnoria.propertyproject.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnoria.propertyproject.R;

public class ClockInActivity_ViewBinding implements Unbinder {
  private ClockInActivity target;

  @UiThread
  public ClockInActivity_ViewBinding(ClockInActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClockInActivity_ViewBinding(ClockInActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type, and the message string
    // names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_clock_in_rv_attendance, "field 'mRecyclerView'", RecyclerView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.activity_clock_in_location, "field 'locationTv'", TextView.class);
    target.onDutyTv = Utils.findRequiredViewAsType(source, R.id.activity_clock_in_tv_on_duty, "field 'onDutyTv'", TextView.class);
    target.offDutyTv = Utils.findRequiredViewAsType(source, R.id.activity_clock_in_tv_off_duty, "field 'offDutyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClockInActivity target = this.target;
    // A second unbind throws, because the target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view references so they no longer point at the views.
    target.mRecyclerView = null;
    target.locationTv = null;
    target.onDutyTv = null;
    target.offDutyTv = null;
  }
}
