/*
 * Looks up the six views of the detail layout by id and stores them in AbnormalDetailActivity's
 * fields; unbind sets them back to null. No click listeners are bound here, since the activity
 * wires its grid item clicks itself. A second unbind call throws.
 */
package com.jalnoria.propertyproject.ui.inspection.abnormal;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnoria.propertyproject.R;

public class AbnormalDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private AbnormalDetailActivity target;

  @UiThread
  public AbnormalDetailActivity_ViewBinding(AbnormalDetailActivity target) {
    // Searches the whole window's decor view for the ids below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbnormalDetailActivity_ViewBinding(AbnormalDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, with the quoted
    // field name in the message.
    target.routeTv = Utils.findRequiredViewAsType(source, R.id.activity_abnormal_detail_route, "field 'routeTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.activity_abnormal_detail_time, "field 'timeTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.activity_abnormal_detail_type, "field 'typeTv'", TextView.class);
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.activity_abnormal_detail_area, "field 'areaTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.activity_abnormal_detail_content, "field 'contentTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_abnormal_detail_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbnormalDetailActivity target = this.target;
    // Prevents a second unbind from silently running on an already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.routeTv = null;
    target.timeTv = null;
    target.typeTv = null;
    target.areaTv = null;
    target.contentTv = null;
    target.mRecyclerView = null;
  }
}
