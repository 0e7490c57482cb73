/*
 * Binds the report list and the time label to fields of an InspectionReportDetailActivity. The
 * constructor looks both views up by id under a root view, and unbind clears them; unbind can run
 * only once.
 */
package com.jalnoria.propertyproject.ui.inspection.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnoria.propertyproject.R;

public class InspectionReportDetailActivity_ViewBinding implements Unbinder {
  private InspectionReportDetailActivity target;

  /**
   * Uses the window's decor view as the root, so the content view must be set first.
   */
  @UiThread
  public InspectionReportDetailActivity_ViewBinding(InspectionReportDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectionReportDetailActivity_ViewBinding(InspectionReportDetailActivity target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup fail at once rather than leave the field
    // null.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_inspection_report_detail_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.activity_inspection_report_detail_tv, "field 'timeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionReportDetailActivity target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.timeTv = null;
  }
}
