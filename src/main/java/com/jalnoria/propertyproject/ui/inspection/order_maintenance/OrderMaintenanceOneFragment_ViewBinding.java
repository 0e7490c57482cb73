/*
 * Connects the fragment's swipe layout and list fields to views in its inflated layout, and
 * releases them again. The constructor looks up both views by ID and type. unbind clears them once
 * and refuses a second call, so the fragment must not be unbound twice.
 */
package com.jalnoria.propertyproject.ui.inspection.order_maintenance;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnoria.propertyproject.R;

public class OrderMaintenanceOneFragment_ViewBinding implements Unbinder {
  private OrderMaintenanceOneFragment target;

  @UiThread
  public OrderMaintenanceOneFragment_ViewBinding(OrderMaintenanceOneFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of another type, naming the field in
    // its message.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_order_maintenance_one_srl, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_order_maintenance_one_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderMaintenanceOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
