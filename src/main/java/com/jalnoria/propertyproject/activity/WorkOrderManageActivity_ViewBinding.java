/*
 * Binds WorkOrderManageActivity's list and title views under the given root, which is the window's
 * decor view by default. ButterKnife.bind in onCreate thereby fills mRecyclerView and titleTv
 * before initViewBind uses them. unbind nulls both fields and clears target, so a second call
 * throws.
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

public class WorkOrderManageActivity_ViewBinding implements Unbinder {
  private WorkOrderManageActivity target;

  @UiThread
  public WorkOrderManageActivity_ViewBinding(WorkOrderManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkOrderManageActivity_ViewBinding(WorkOrderManageActivity target, View source) {
    this.target = target;

    // Both lookups fail at bind time if the layout lacks the id or holds a view of another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_work_order_manage_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkOrderManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.titleTv = null;
  }
}
