/*
 * Connects RepairDetailFragment's view fields and click handlers. The target is searched through
 * getWindow, so it is an activity. The one-argument constructor uses the window's decor view as
 * the root. Six fields are bound: title, back icon, list, name, address and time. The head_back
 * view is both a field and a click source, and the phone view is only a click source. Both clicks
 * reach the target's single onClick, filtered by DebouncingOnClickListener. unbind nulls every
 * field, removes both listeners and may run only once.
 */
package com.jalnoria.propertyproject.ui.work_order.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnoria.propertyproject.R;

public class RepairDetailFragment_ViewBinding implements Unbinder {
  private RepairDetailFragment target;

  /**
   * Kept, with telView, only so unbind can remove the click listeners.
   */
  private View headBackView;

  private View telView;

  @UiThread
  public RepairDetailFragment_ViewBinding(RepairDetailFragment target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepairDetailFragment_ViewBinding(RepairDetailFragment target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'titleTv'", TextView.class);
    // A single lookup serves both the backIv field and the click; castView then checks that the
    // view is an ImageView.
    view = Utils.findRequiredView(source, R.id.head_back, "field 'backIv' and method 'onClick'");
    target.backIv = Utils.castView(view, R.id.head_back, "field 'backIv'", ImageView.class);
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_repair_details_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.fragment_repair_detail_name, "field 'nameTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.fragment_repair_detail_address, "field 'addressTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.fragment_repair_detail_time, "field 'timeTv'", TextView.class);
    // The phone view has no field; it is found only to receive clicks, which the target's onClick
    // tells apart by view id.
    view = Utils.findRequiredView(source, R.id.fragment_repair_detail_tel, "method 'onClick'");
    telView = view;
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
    RepairDetailFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.backIv = null;
    target.mRecyclerView = null;
    target.nameTv = null;
    target.addressTv = null;
    target.timeTv = null;

    // Both listeners are removed so the views stop referring to the activity after unbind.
    headBackView.setOnClickListener(null);
    headBackView = null;
    telView.setOnClickListener(null);
    telView = null;
  }
}
