/*
 * Binds ComplaintOneFragment's swipe-refresh layout and RecyclerView fields to views in the
 * inflated layout by id, then clears them on unbind. Each lookup is required, so a missing id or a
 * view of the wrong type makes the lookup throw instead of leaving the field null.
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

public class ComplaintOneFragment_ViewBinding implements Unbinder {
  private ComplaintOneFragment target;

  @UiThread
  public ComplaintOneFragment_ViewBinding(ComplaintOneFragment target, View source) {
    this.target = target;

    // Both fields must be bound before setUpView runs, since that method uses them directly.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_complaint_one_srl, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_complaint_one_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintOneFragment target = this.target;
    // unbind may run only once: the target is cleared first, so a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
