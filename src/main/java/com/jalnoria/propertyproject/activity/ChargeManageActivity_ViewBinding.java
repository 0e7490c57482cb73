/*
 * Binds the charge screen's QR image view and its two payment buttons by id into the activity's
 * fields. Both buttons route clicks to the activity's onClick, which reads the clicked view's id
 * to tell the channels apart. Each button view is also kept here, so unbind can detach its
 * listener and clear the activity's fields.
 */
package com.jalnoria.propertyproject.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnoria.propertyproject.R;

public class ChargeManageActivity_ViewBinding implements Unbinder {
  private ChargeManageActivity target;

  /**
   * Kept only so unbind can remove this button's click listener.
   */
  private View aliPayTvView;

  private View wxPayTvView;

  @UiThread
  public ChargeManageActivity_ViewBinding(ChargeManageActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeManageActivity_ViewBinding(final ChargeManageActivity target, View source) {
    this.target = target;

    View view;
    // The view is fetched first and then cast, so the same reference can serve as the field value,
    // the stored view and the listener host.
    view = Utils.findRequiredView(source, R.id.activity_charge_manage_aliPay_Tv, "field 'aliPayTv' and method 'onClick'");
    target.aliPayTv = Utils.castView(view, R.id.activity_charge_manage_aliPay_Tv, "field 'aliPayTv'", TextView.class);
    aliPayTvView = view;
    // ButterKnife's debouncing listener drops a repeated tap that arrives before the first one has
    // been handled, so a fast double tap does not trigger two payment requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_charge_manage_wxPay_Tv, "field 'wxPayTv' and method 'onClick'");
    target.wxPayTv = Utils.castView(view, R.id.activity_charge_manage_wxPay_Tv, "field 'wxPayTv'", TextView.class);
    wxPayTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The image view only needs a field, because it has no click handling.
    target.qrCodeIv = Utils.findRequiredViewAsType(source, R.id.activity_charge_manage_iv, "field 'qrCodeIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeManageActivity target = this.target;
    // A second unbind throws, because the target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aliPayTv = null;
    target.wxPayTv = null;
    target.qrCodeIv = null;

    // Removing the listeners stops the buttons from holding anonymous listeners that reference the
    // activity.
    aliPayTvView.setOnClickListener(null);
    aliPayTvView = null;
    wxPayTvView.setOnClickListener(null);
    wxPayTvView = null;
  }
}
