/*
 * Copies the refresh layout and list views from RepairOrderThreeFragment's inflated layout into
 * its fields, and clears them on unbind. The constructor must run before unbind, and unbind works
 * only once.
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

public class RepairOrderThreeFragment_ViewBinding implements Unbinder {
  private RepairOrderThreeFragment target;

  @UiThread
  public RepairOrderThreeFragment_ViewBinding(RepairOrderThreeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout mismatch fails here, at bind time.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_repair_order_three_srl, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_repair_order_three_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairOrderThreeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target first means a second unbind call hits the check above and throws.
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
