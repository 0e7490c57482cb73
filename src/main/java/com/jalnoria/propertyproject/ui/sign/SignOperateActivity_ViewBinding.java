/*
 * Connects SignOperateActivity to its layout. The constructor looks up the five annotated views by
 * ID, assigns them to the activity's fields and routes taps on the submit button to the activity's
 * onClick. unbind reverses all of this.
 */
package com.jalnoria.propertyproject.ui.sign;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnoria.propertyproject.R;

public class SignOperateActivity_ViewBinding implements Unbinder {
  private SignOperateActivity target;

  private View view2131297120;

  @UiThread
  public SignOperateActivity_ViewBinding(SignOperateActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignOperateActivity_ViewBinding(final SignOperateActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is missing or the view has another type, and the field name
    // appears in the message.
    target.mTv_time = Utils.findRequiredViewAsType(source, R.id.sign_oper_tv_time, "field 'mTv_time'", TextView.class);
    target.mTv_company = Utils.findRequiredViewAsType(source, R.id.signoper_tv_company, "field 'mTv_company'", TextView.class);
    target.mTv_address = Utils.findRequiredViewAsType(source, R.id.sign_oper_tv_address, "field 'mTv_address'", TextView.class);
    target.mEt_input = Utils.findRequiredViewAsType(source, R.id.sign_oper_et_content, "field 'mEt_input'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.layout_up_image_rv, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.signoper_btn_submit, "method 'onClick'");
    view2131297120 = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap does
    // not run onClick twice.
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
    SignOperateActivity target = this.target;
    // A second unbind call fails at once, because the target reference is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv_time = null;
    target.mTv_company = null;
    target.mTv_address = null;
    target.mEt_input = null;
    target.mRecyclerView = null;

    // Detaches the listener so the button no longer calls into the activity.
    view2131297120.setOnClickListener(null);
    view2131297120 = null;
  }
}
