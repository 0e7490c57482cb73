/*
 * Connects ResidentsDetailFragment's annotated fields and back-button handler to views inside
 * source, and disconnects them once. The constructor looks up each required view by id, throwing
 * if the layout lacks it or holds the wrong type. Clicks on head_back pass through a ButterKnife
 * debouncing listener to the fragment's onClick, and unbind reverses every binding.
 */
package com.jalnoria.propertyproject.ui.residents_query;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnoria.propertyproject.R;

public class ResidentsDetailFragment_ViewBinding implements Unbinder {
  private ResidentsDetailFragment target;

  private View headBackView;

  @UiThread
  public ResidentsDetailFragment_ViewBinding(final ResidentsDetailFragment target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'titleTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_residents_details_rv, "field 'mRecyclerView'", RecyclerView.class);
    // Kept in a field so unbind can detach the listener. The text names the binding in the
    // exception raised when the id is absent.
    headBackView = Utils.findRequiredView(source, R.id.head_back, "method 'onClick'");
    headBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResidentsDetailFragment target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.mRecyclerView = null;

    // Removing the listener drops the view's hold on the fragment through the anonymous listener.
    headBackView.setOnClickListener(null);
    headBackView = null;
  }
}
