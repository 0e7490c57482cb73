/*
 * Connects MatterDetailFragment's title text and RecyclerView fields to views under the given
 * root, and routes head_back clicks to its onClick. A missing or mistyped view throws during
 * binding. Clicks pass through a DebouncingOnClickListener, which filters rapid repeat taps.
 * unbind nulls the fields, removes the click listener and may run only once.
 */
package com.jalnoria.propertyproject.ui.work_order.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnoria.propertyproject.R;

public class MatterDetailFragment_ViewBinding implements Unbinder {
  private MatterDetailFragment target;

  /**
   * Kept so unbind can remove the listener it set.
   */
  private View headBackView;

  @UiThread
  public MatterDetailFragment_ViewBinding(MatterDetailFragment target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'titleTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_matter_details_rv, "field 'mRecyclerView'", RecyclerView.class);
    // Found without a cast because the view is only needed for its click.
    view = Utils.findRequiredView(source, R.id.head_back, "method 'onClick'");
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MatterDetailFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.mRecyclerView = null;

    // Removing the listener drops the view's reference to the fragment.
    headBackView.setOnClickListener(null);
    headBackView = null;
  }
}
