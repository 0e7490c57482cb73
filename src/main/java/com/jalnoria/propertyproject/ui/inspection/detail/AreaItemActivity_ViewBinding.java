/*
 * Connects an AreaItemActivity to its views: the constructor looks up the recycler view and header
 * text view by resource id and stores them in the activity's fields. Clicks on the header right
 * text and back views are routed to the activity's OnClick. unbind() reverses this once, clearing
 * fields and listeners; a second call throws.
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

import com.jalnoria.propertyproject.R;

public class AreaItemActivity_ViewBinding implements Unbinder {
  private AreaItemActivity target;

  private View view7f090192;

  private View view7f090191;

  @UiThread
  public AreaItemActivity_ViewBinding(AreaItemActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AreaItemActivity_ViewBinding(final AreaItemActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_area_item_rv, "field 'mRecyclerView'", RecyclerView.class);
    // This view is both the rightTv field and a click source, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.head_right_text, "field 'rightTv' and method 'OnClick'");
    target.rightTv = Utils.castView(view, R.id.head_right_text, "field 'rightTv'", TextView.class);
    view7f090192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_back, "method 'OnClick'");
    view7f090191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaItemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.rightTv = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    view7f090192.setOnClickListener(null);
    view7f090192 = null;
    view7f090191.setOnClickListener(null);
    view7f090191 = null;
  }
}
