/*
 * Connects a VisitorRegisterFragment to its inflated layout. The constructor looks up the title
 * text and list views, assigns them to the fragment's fields and routes back-button clicks to
 * onClick. unbind reverses all of this once, clearing the fields and the click listener.
 */
package com.jalnoria.propertyproject.ui.visitor;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnoria.propertyproject.R;

public class VisitorRegisterFragment_ViewBinding implements Unbinder {
  private VisitorRegisterFragment target;

  /**
   * Keeps the back view so unbind can remove its click listener.
   */
  private View view7f090191;

  @UiThread
  public VisitorRegisterFragment_ViewBinding(final VisitorRegisterFragment target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the layout lacks the id or the view has another type, so layout
    // mismatches fail at bind time.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'titleTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_visitor_register_rv, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.head_back, "method 'onClick'");
    view7f090191 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not trigger two
    // fragment switches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorRegisterFragment target = this.target;
    // A second unbind call fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.mRecyclerView = null;

    view7f090191.setOnClickListener(null);
    view7f090191 = null;
  }
}
