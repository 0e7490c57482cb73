/*
 * Connects ComplaintTwoFragment's RecyclerView and swipe-refresh fields to the views with matching
 * ids in its inflated layout, and nulls them on unbind. The lookups are required, so a missing or
 * wrongly typed view makes them throw at bind time.
 */
package com.jalnoria.propertyproject.ui.complaint_praise.complaint;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnoria.propertyproject.R;

public class ComplaintTwoFragment_ViewBinding implements Unbinder {
  private ComplaintTwoFragment target;

  @UiThread
  public ComplaintTwoFragment_ViewBinding(ComplaintTwoFragment target, View source) {
    this.target = target;

    // The fragment's setUpView uses both fields directly, so they must be bound before that method
    // runs.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_complaint_two_srl, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_complaint_two_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintTwoFragment target = this.target;
    // The binding can be released only once: clearing the target means any later unbind call fails
    // with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
