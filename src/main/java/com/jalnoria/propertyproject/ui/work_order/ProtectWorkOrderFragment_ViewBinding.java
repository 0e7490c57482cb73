/*
 * Connects a ProtectWorkOrderFragment to its inflated layout. The constructor fills the title,
 * back button, indicator and pager fields and forwards back-button clicks to the fragment's
 * onClick. unbind may run only once; it nulls those fields and detaches the click listener.
 */
package com.jalnoria.propertyproject.ui.work_order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnoria.propertyproject.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ProtectWorkOrderFragment_ViewBinding implements Unbinder {
  private ProtectWorkOrderFragment target;

  /**
   * Stored so unbind can clear the back button's listener.
   */
  private View view7f090191;

  @UiThread
  public ProtectWorkOrderFragment_ViewBinding(final ProtectWorkOrderFragment target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'titleTv'", TextView.class);
    // One lookup serves both the backIv field and the onClick binding.
    view = Utils.findRequiredView(source, R.id.head_back, "field 'backIv' and method 'onClick'");
    // Fails if the head_back view is not an ImageView.
    target.backIv = Utils.castView(view, R.id.head_back, "field 'backIv'", ImageView.class);
    view7f090191 = view;
    // Debouncing drops rapid repeat taps so one gesture triggers one switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Missing or mistyped views make these lookups throw during binding.
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.fragment_protect_work_order_magicIndicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_protect_work_order_vp, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProtectWorkOrderFragment target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.backIv = null;
    target.mIndicator = null;
    target.mViewPager = null;

    // Clearing the listener lets the view release this binding and the fragment it targets.
    view7f090191.setOnClickListener(null);
    view7f090191 = null;
  }
}
