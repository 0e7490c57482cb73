/*
 * Wires the activity's RecyclerView field to the view with the matching id and clears it again on
 * unbind. The one-argument constructor searches the whole window through its decor view.
 */
package com.jalnoria.propertyproject.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnoria.propertyproject.R;

public class DailyPatrolMoreActivity_ViewBinding implements Unbinder {
  private DailyPatrolMoreActivity target;

  @UiThread
  public DailyPatrolMoreActivity_ViewBinding(DailyPatrolMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyPatrolMoreActivity_ViewBinding(DailyPatrolMoreActivity target, View source) {
    this.target = target;

    // Throws if no view with this id exists or if it is not a RecyclerView, and names the field in
    // the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_daily_patrol_more_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyPatrolMoreActivity target = this.target;
    // The first call nulls target, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
