/*
 * Looks up the four views ComplaintDealActivity uses, stores them in its fields and routes clicks
 * on the OK view to its onClick. Each lookup throws when the id is missing or the view has another
 * type. unbind may run once: it clears target first, so a second call throws
 * IllegalStateException, then nulls the fields and detaches the click listener.
 */
package com.jalnoria.propertyproject.ui.complaint_praise.complaint;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnoria.propertyproject.R;

public class ComplaintDealActivity_ViewBinding implements Unbinder {
  private ComplaintDealActivity target;

  private View okView;

  @UiThread
  public ComplaintDealActivity_ViewBinding(ComplaintDealActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintDealActivity_ViewBinding(final ComplaintDealActivity target, View source) {
    this.target = target;

    View view;
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.activity_complaint_deal_et, "field 'contentEt'", EditText.class);
    target.sizeTv = Utils.findRequiredViewAsType(source, R.id.activity_complaint_deal_size, "field 'sizeTv'", TextView.class);
    // Found as a plain View first, because the same view serves both the okTv field and the click
    // handler.
    view = Utils.findRequiredView(source, R.id.activity_complaint_deal_ok, "field 'okTv' and method 'onClick'");
    target.okTv = Utils.castView(view, R.id.activity_complaint_deal_ok, "field 'okTv'", TextView.class);
    // Kept so unbind can remove the listener after target's fields are cleared.
    okView = view;
    // The debouncing listener ignores a click that comes right after one already handled, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.layout_up_image_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintDealActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentEt = null;
    target.sizeTv = null;
    target.okTv = null;
    target.mRecyclerView = null;

    okView.setOnClickListener(null);
    okView = null;
  }
}
