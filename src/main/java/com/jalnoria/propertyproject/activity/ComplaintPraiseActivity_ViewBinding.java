/*
 * ButterKnife binder that finds the RecyclerView in ComplaintPraiseActivity's view tree, assigns
 * it to mRecyclerView, and clears the field again on unbind.
 */
package com.jalnoria.propertyproject.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnoria.propertyproject.R;

public class ComplaintPraiseActivity_ViewBinding implements Unbinder {
  private ComplaintPraiseActivity target;

  @UiThread
  public ComplaintPraiseActivity_ViewBinding(ComplaintPraiseActivity target) {
    // Uses the window's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintPraiseActivity_ViewBinding(ComplaintPraiseActivity target, View source) {
    this.target = target;

    // Throws an exception naming the field if the id is absent or the view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_complaint_praise_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintPraiseActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
