/*
 * ButterKnife binding for HomeActivity. The constructor looks up each of the nine @BindView ids in
 * the given root view and writes them into the activity's package-private fields, and unbind
 * clears them. The one-argument form uses the window's decor view as root, so it has to run after
 * setContentView, which is the order HomeActivity follows before ButterKnife.bind(this).
 */
package com.jalnoria.propertyproject.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnoria.propertyproject.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the layout or
    // belongs to another view type.
    target.tabOne = Utils.findRequiredViewAsType(source, R.id.home_tab_life, "field 'tabOne'", RelativeLayout.class);
    target.tabTwo = Utils.findRequiredViewAsType(source, R.id.home_tab_service, "field 'tabTwo'", RelativeLayout.class);
    target.tabThree = Utils.findRequiredViewAsType(source, R.id.home_tab_my_rl, "field 'tabThree'", RelativeLayout.class);
    target.tabIv1 = Utils.findRequiredViewAsType(source, R.id.home_tab_life_iv, "field 'tabIv1'", ImageView.class);
    target.tabTv1 = Utils.findRequiredViewAsType(source, R.id.home_tab_life_tv, "field 'tabTv1'", TextView.class);
    target.tabIv2 = Utils.findRequiredViewAsType(source, R.id.home_tab_service_iv, "field 'tabIv2'", ImageView.class);
    target.tabTv2 = Utils.findRequiredViewAsType(source, R.id.home_tab_service_tv, "field 'tabTv2'", TextView.class);
    target.tabIv3 = Utils.findRequiredViewAsType(source, R.id.home_tab_my_iv, "field 'tabIv3'", ImageView.class);
    target.tabTv3 = Utils.findRequiredViewAsType(source, R.id.home_tab_my_tv, "field 'tabTv3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind call throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabOne = null;
    target.tabTwo = null;
    target.tabThree = null;
    target.tabIv1 = null;
    target.tabTv1 = null;
    target.tabIv2 = null;
    target.tabTv2 = null;
    target.tabIv3 = null;
    target.tabTv3 = null;
  }
}
