/*
 * Binds the activity's result list and search view to their layout views by id, and releases both
 * on unbind. The one-argument constructor looks the views up from the window's decor view.
 */
package com.jalnoria.propertyproject.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.widge.SearchView;

public class EquipmentLogActivity_ViewBinding implements Unbinder {
  private EquipmentLogActivity target;

  @UiThread
  public EquipmentLogActivity_ViewBinding(EquipmentLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquipmentLogActivity_ViewBinding(EquipmentLogActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_equipment_log_list, "field 'mRecyclerView'", RecyclerView.class);
    // Like the line above, this throws if the id is missing or if the view is not this SearchView
    // type.
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.activity_equipment_log_search, "field 'mSearchView'", SearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipmentLogActivity target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSearchView = null;
  }
}
