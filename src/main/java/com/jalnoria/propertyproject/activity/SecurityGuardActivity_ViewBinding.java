/*
 * Finds the RecyclerView by id in the source view and stores it in the activity's field. The
 * one-argument constructor searches the window's decor view, and the lookup fails if the view is
 * missing or of another type. unbind clears that field and the target, so a second call throws
 * IllegalStateException.
 */
package com.jalnoria.propertyproject.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnoria.propertyproject.R;

public class SecurityGuardActivity_ViewBinding implements Unbinder {
  private SecurityGuardActivity target;

  @UiThread
  public SecurityGuardActivity_ViewBinding(SecurityGuardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecurityGuardActivity_ViewBinding(SecurityGuardActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_security_guard_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityGuardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
