/*
 * Looks up the swipe-refresh layout and the list of RepairOrderFourFragment by id and assigns them
 * to its fields, then clears them on unbind. findRequiredViewAsType throws when a view is missing
 * or has the wrong type, and names the field in the message.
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

public class RepairOrderFourFragment_ViewBinding implements Unbinder {
  private RepairOrderFourFragment target;

  @UiThread
  public RepairOrderFourFragment_ViewBinding(RepairOrderFourFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_repair_order_four_srl, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_repair_order_four_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairOrderFourFragment target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
