/*
 * Binds WebPayActivity's webTv field to the TextView found under the given root, which is the
 * window's decor view by default, and clears that field in unbind, which throws if it is called a
 * second time.
 */
package com.jalnoria.propertyproject.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnoria.propertyproject.R;

public class WebPayActivity_ViewBinding implements Unbinder {
  private WebPayActivity target;

  @UiThread
  public WebPayActivity_ViewBinding(WebPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebPayActivity_ViewBinding(WebPayActivity target, View source) {
    this.target = target;

    // The lookup fails instead of returning null when the id is missing or belongs to a view of
    // another type.
    target.webTv = Utils.findRequiredViewAsType(source, R.id.activity_web_tv, "field 'webTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webTv = null;
  }
}
