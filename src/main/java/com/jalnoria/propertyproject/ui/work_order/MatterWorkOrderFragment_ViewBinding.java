/*
 * Connects a MatterWorkOrderFragment to its inflated layout. The constructor assigns the title,
 * back button, indicator and pager fields and sends back-button clicks to the fragment's onClick.
 * unbind runs once, clearing those fields and removing the click listener so the views stop
 * holding the fragment.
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

public class MatterWorkOrderFragment_ViewBinding implements Unbinder {
  private MatterWorkOrderFragment target;

  /**
   * Held so unbind can detach the back button's click listener.
   */
  private View view7f090191;

  @UiThread
  public MatterWorkOrderFragment_ViewBinding(final MatterWorkOrderFragment target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'titleTv'", TextView.class);
    // The back view is looked up once and used for both the backIv field and the click binding;
    // the error text names both uses.
    view = Utils.findRequiredView(source, R.id.head_back, "field 'backIv' and method 'onClick'");
    // castView fails if the view at head_back is not an ImageView.
    target.backIv = Utils.castView(view, R.id.head_back, "field 'backIv'", ImageView.class);
    view7f090191 = view;
    // The debouncing listener ignores rapid repeat taps on the back button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Lookups throw when the id is missing or has the wrong type, so layout changes surface at
    // bind time.
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.fragment_matter_work_order_magicIndicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_matter_work_order_vp, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatterWorkOrderFragment target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.backIv = null;
    target.mIndicator = null;
    target.mViewPager = null;

    // Removing the listener drops the only reference from the view back to this binding and its
    // fragment.
    view7f090191.setOnClickListener(null);
    view7f090191 = null;
  }
}
