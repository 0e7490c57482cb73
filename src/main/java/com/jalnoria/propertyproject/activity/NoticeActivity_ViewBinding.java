/*
 * ButterKnife binding for NoticeActivity. It finds the RecyclerView and SwipeRefreshLayout by id
 * in the root view and assigns them to the activity's fields, and unbind clears both and rejects a
 * second call. The one-argument constructor uses the decor view, so the layout has to be set
 * first.
 */
package com.jalnoria.propertyproject.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnoria.propertyproject.R;

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target, View source) {
    this.target = target;

    // Either lookup throws, naming the field, if its id is missing or has another view type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_notice_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_notice_srl, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
