/*
 * Links FeedBackActivity's annotated fields to views by id and sends head_back clicks to its
 * onClick. The one-argument constructor uses the window's decor view as the search root. unbind
 * clears the fields and the click listener and nulls the target, so a second call throws
 * IllegalStateException.
 */
package com.jalnoria.propertyproject.ui.complaint_praise.complaint;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnoria.propertyproject.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View headBackView;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has another type, with the quoted
    // field name in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_feedback_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.activity_feedback_tv, "field 'typeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_back, "method 'onClick'");
    headBackView = view;
    // ButterKnife's debouncing listener ignores repeat clicks made within the same frame, so back
    // is handled once.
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
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.typeTv = null;

    // Removes the listener before dropping the reference, so the view no longer calls into the
    // unbound activity.
    headBackView.setOnClickListener(null);
    headBackView = null;
  }
}
