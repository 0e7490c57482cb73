/*
 * Connects VisitorRegisterActivity to its layout: the constructor finds a RecyclerView, a
 * SwipeRefreshLayout and a register view under the given root and stores them on the activity,
 * sending the register view's clicks to the activity's onClick. The one-argument constructor uses
 * the window's decor view as the root, and unbind reverses every step exactly once.
 */
package com.jalnoria.propertyproject.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnoria.propertyproject.R;

public class VisitorRegisterActivity_ViewBinding implements Unbinder {
  private VisitorRegisterActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View view7f090088;

  @UiThread
  public VisitorRegisterActivity_ViewBinding(VisitorRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorRegisterActivity_ViewBinding(final VisitorRegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_visitor_register_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_visitor_register_srl, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_visitor_register_register, "method 'onClick'");
    view7f090088 = view;
    // The debouncing listener drops rapid repeated clicks and passes each remaining click to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    VisitorRegisterActivity target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    view7f090088.setOnClickListener(null);
    view7f090088 = null;
  }
}
