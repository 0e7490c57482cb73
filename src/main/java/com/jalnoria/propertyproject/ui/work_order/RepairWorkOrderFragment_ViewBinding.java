/*
 * Connects RepairWorkOrderFragment's four view fields to the views in its layout and clears them
 * again. The one-argument constructor uses the activity's window decor view as the search root.
 * Each field is then looked up by id and cast to its type. unbind nulls the fields and may run
 * only once.
 */
package com.jalnoria.propertyproject.ui.work_order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnoria.propertyproject.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RepairWorkOrderFragment_ViewBinding implements Unbinder {
  /**
   * Set back to null in unbind, which marks the binding as cleared.
   */
  private RepairWorkOrderFragment target;

  @UiThread
  public RepairWorkOrderFragment_ViewBinding(RepairWorkOrderFragment target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepairWorkOrderFragment_ViewBinding(RepairWorkOrderFragment target, View source) {
    this.target = target;

    // A view that is missing or of another type throws, and the message includes the quoted field
    // description.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'titleTv'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.head_back, "field 'backIv'", ImageView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.fragment_repair_work_order_magicIndicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_repair_work_order_vp, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairWorkOrderFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.backIv = null;
    target.mIndicator = null;
    target.mViewPager = null;
  }
}
