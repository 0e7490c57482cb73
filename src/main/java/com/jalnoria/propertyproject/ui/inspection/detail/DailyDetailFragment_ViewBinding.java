/*
 * Connects a DailyDetailFragment to its views: the constructor fills the fragment's text, recycler
 * and Baidu map fields from the given root view by resource id, and forwards clicks on the start
 * text view to the fragment's onClick. Each required lookup throws if the id is not found under
 * the root or the view has the wrong type. unbind() may run only once after binding; it nulls
 * every field and removes the one click listener.
 */
package com.jalnoria.propertyproject.ui.inspection.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.jalnoria.propertyproject.R;

public class DailyDetailFragment_ViewBinding implements Unbinder {
  private DailyDetailFragment target;

  private View view7f090129;

  @UiThread
  public DailyDetailFragment_ViewBinding(DailyDetailFragment target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyDetailFragment_ViewBinding(final DailyDetailFragment target, View source) {
    this.target = target;

    // Holds the single view that is needed both as a field and as a click source.
    View view;
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.fragment_daily_detail_tv1, "field 'nameTv'", TextView.class);
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.fragment_daily_detail_area, "field 'areaTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_daily_detail_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_daily_detail_rv2, "field 'recyclerView'", RecyclerView.class);
    target.timeRv = Utils.findRequiredViewAsType(source, R.id.fragment_daily_detail_time_rv, "field 'timeRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fragment_detail_start_tv, "field 'startTv' and method 'onClick'");
    target.startTv = Utils.castView(view, R.id.fragment_detail_start_tv, "field 'startTv'", TextView.class);
    view7f090129 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.fragment_daily_detail_time_tv, "field 'timeTv'", TextView.class);
    target.stepTv = Utils.findRequiredViewAsType(source, R.id.fragment_daily_detail_step_tv, "field 'stepTv'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.fragment_daily_detail_map, "field 'mMapView'", TextureMapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw before it touches the fragment again.
    this.target = null;

    target.nameTv = null;
    target.areaTv = null;
    target.mRecyclerView = null;
    target.recyclerView = null;
    target.timeRv = null;
    target.startTv = null;
    target.timeTv = null;
    target.stepTv = null;
    target.mMapView = null;

    // The listener is removed as well as the reference, so the start view no longer calls into the
    // fragment after unbinding.
    view7f090129.setOnClickListener(null);
    view7f090129 = null;
  }
}
