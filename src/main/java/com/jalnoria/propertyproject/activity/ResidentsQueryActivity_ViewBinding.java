/*
 * Looks up the activity's views by id in a source view and assigns them to its bound fields; the
 * one-argument constructor uses the window's decor view as the source. findRequiredViewAsType
 * fails if a view is missing or of another type, and names the field in its message. unbind nulls
 * the fields and the target, so a second call throws IllegalStateException.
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

public class ResidentsQueryActivity_ViewBinding implements Unbinder {
  private ResidentsQueryActivity target;

  @UiThread
  public ResidentsQueryActivity_ViewBinding(ResidentsQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResidentsQueryActivity_ViewBinding(ResidentsQueryActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_residents_query_list, "field 'mRecyclerView'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'titleTv'", TextView.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.activity_residents_query_search, "field 'mSearchView'", SearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResidentsQueryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.titleTv = null;
    target.mSearchView = null;
  }
}
