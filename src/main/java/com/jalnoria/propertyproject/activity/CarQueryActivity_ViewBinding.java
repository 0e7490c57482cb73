/*
 * Looks up the activity's list, title and search views by id under the given root view and assigns
 * them to its fields. unbind clears those fields again.
 */
package com.jalnoria.propertyproject.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.widge.SearchView;

public class CarQueryActivity_ViewBinding implements Unbinder {
  private CarQueryActivity target;

  @UiThread
  public CarQueryActivity_ViewBinding(CarQueryActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarQueryActivity_ViewBinding(CarQueryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and the
    // message string names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_car_query_list, "field 'mRecyclerView'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'titleTv'", TextView.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.activity_car_query_search, "field 'mSearchView'", SearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarQueryActivity target = this.target;
    // A second unbind throws, because the target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view references so they no longer point at the views.
    target.mRecyclerView = null;
    target.titleTv = null;
    target.mSearchView = null;
  }
}
