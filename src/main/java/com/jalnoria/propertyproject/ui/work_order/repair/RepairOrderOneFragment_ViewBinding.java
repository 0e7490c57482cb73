/*
 * Resolves the swipe-refresh layout and the list of RepairOrderOneFragment by id into its fields
 * and nulls them on unbind. findRequiredViewAsType throws if a view is absent or of another type,
 * and mentions the field name in the message.
 */
package com.jalnoria.propertyproject.ui.work_order.repair;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnoria.propertyproject.R;

public class RepairOrderOneFragment_ViewBinding implements Unbinder {
  private RepairOrderOneFragment target;

  @UiThread
  public RepairOrderOneFragment_ViewBinding(RepairOrderOneFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_repair_order_one_srl, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_repair_order_one_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairOrderOneFragment target = this.target;
    // Clearing target first makes a repeated unbind throw instead of clearing the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
