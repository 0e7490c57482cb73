/*
 * Looks up the four views ComplaintActivity uses, stores them in its fields and clears them again
 * on unbind. The one-argument constructor searches the activity's decor view. Each lookup throws
 * if the id is absent or the view has the wrong type, naming the quoted field in the message.
 */
package com.jalnoria.propertyproject.ui.complaint_praise;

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

public class ComplaintActivity_ViewBinding implements Unbinder {
  private ComplaintActivity target;

  @UiThread
  public ComplaintActivity_ViewBinding(ComplaintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintActivity_ViewBinding(ComplaintActivity target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'titleTv'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.head_back, "field 'backIv'", ImageView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.fragment_complaint_magicIndicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_complaint_vp, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind fail at the null check above with
    // IllegalStateException.
    this.target = null;

    target.titleTv = null;
    target.backIv = null;
    target.mIndicator = null;
    target.mViewPager = null;
  }
}
