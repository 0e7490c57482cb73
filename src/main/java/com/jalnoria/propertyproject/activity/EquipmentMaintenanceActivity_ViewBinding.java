/*
 * Looks up the tab indicator and the ViewPager by id for the activity, and nulls both on unbind.
 * The one-argument constructor searches the window's decor view.
 */
package com.jalnoria.propertyproject.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnoria.propertyproject.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class EquipmentMaintenanceActivity_ViewBinding implements Unbinder {
  private EquipmentMaintenanceActivity target;

  @UiThread
  public EquipmentMaintenanceActivity_ViewBinding(EquipmentMaintenanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquipmentMaintenanceActivity_ViewBinding(EquipmentMaintenanceActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or if the view has another type, and
    // names the field in the message.
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.activity_equipment_magicIndicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_equipment_vp, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipmentMaintenanceActivity target = this.target;
    // Guards against a second unbind, since the first one clears target before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.mViewPager = null;
  }
}
