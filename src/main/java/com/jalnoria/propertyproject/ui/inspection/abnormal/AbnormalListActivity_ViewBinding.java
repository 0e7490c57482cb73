/*
 * Binds the header's right text and the list RecyclerView to AbnormalListActivity's fields and
 * routes clicks on that text to the activity's onClick; unbind clears both fields and detaches the
 * listener. The clickable view is also kept in rightTvView, so its listener can still be removed
 * after the activity's field is nulled. A second unbind throws.
 */
package com.jalnoria.propertyproject.ui.inspection.abnormal;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnoria.propertyproject.R;

public class AbnormalListActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, marking the binding as cleared.
   */
  private AbnormalListActivity target;

  private View rightTvView;

  @UiThread
  public AbnormalListActivity_ViewBinding(AbnormalListActivity target) {
    // Searches the whole window's decor view for the ids below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbnormalListActivity_ViewBinding(final AbnormalListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.head_right_text, "field 'rightTv' and method 'onClick'");
    target.rightTv = Utils.castView(view, R.id.head_right_text, "field 'rightTv'", TextView.class);
    rightTvView = view;
    // Repeated taps that arrive before the first click has been handled are dropped, so add is not
    // triggered twice by one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_abnormal_list_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbnormalListActivity target = this.target;
    // Guards against clearing twice, which would reach rightTvView after it was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightTv = null;
    target.mRecyclerView = null;

    // Removed before nulling, since this stored reference is the only route to the view once the
    // activity's field is cleared.
    rightTvView.setOnClickListener(null);
    rightTvView = null;
  }
}
