/*
 * Binds the sign-in views to the fields of SignInActivity and wires the sign area's click to its
 * onClick, then undoes both on unbind. The constructor looks up each required view under the given
 * root. unbind clears the fields and detaches the click listener, and it may run only once per
 * binding.
 */
package com.jalnoria.propertyproject.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.jalnoria.propertyproject.R;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  /**
   * Kept so that unbind can remove the click listener from the sign area.
   */
  private View view7f090217;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup raises an error naming the quoted field when its id is missing from the root or
    // the view has another type.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.sign_bmap, "field 'mMapView'", MapView.class);
    target.mTv_address = Utils.findRequiredViewAsType(source, R.id.sign_tv_address, "field 'mTv_address'", TextView.class);
    target.mLL_sign = Utils.findRequiredViewAsType(source, R.id.sign_ll_sign, "field 'mLL_sign'", LinearLayout.class);
    target.mImg_sign = Utils.findRequiredViewAsType(source, R.id.sign_iv_sign, "field 'mImg_sign'", ImageView.class);
    target.mTv_sign = Utils.findRequiredViewAsType(source, R.id.sign_tv_sign, "field 'mTv_sign'", TextView.class);
    target.mLL_footprint = Utils.findRequiredViewAsType(source, R.id.sign_ll_footprint, "field 'mLL_footprint'", LinearLayout.class);
    target.mImg_footprint = Utils.findRequiredViewAsType(source, R.id.sign_iv_footprint, "field 'mImg_footprint'", ImageView.class);
    target.mTv_footprint = Utils.findRequiredViewAsType(source, R.id.sign_tv_footprint, "field 'mTv_footprint'", TextView.class);
    target.mTv_tips = Utils.findRequiredViewAsType(source, R.id.fsign_tv_tips, "field 'mTv_tips'", TextView.class);
    target.mSign_date = Utils.findRequiredViewAsType(source, R.id.fsign_tv_date, "field 'mSign_date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sign_click, "method 'onClick'");
    view7f090217 = view;
    // The debouncing listener drops a click that follows another too closely, then forwards the
    // rest to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInActivity target = this.target;
    // A second unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mTv_address = null;
    target.mLL_sign = null;
    target.mImg_sign = null;
    target.mTv_sign = null;
    target.mLL_footprint = null;
    target.mImg_footprint = null;
    target.mTv_footprint = null;
    target.mTv_tips = null;
    target.mSign_date = null;

    view7f090217.setOnClickListener(null);
    view7f090217 = null;
  }
}
