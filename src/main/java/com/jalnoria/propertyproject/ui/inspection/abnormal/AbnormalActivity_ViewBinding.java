/*
 * Binds the views of an AbnormalActivity layout to the activity's fields and routes clicks on four
 * of them to the activity's onClick, then undoes all of it in unbind. The constructor looks up
 * each required view by id in the source tree, casts it to the field's type and stores it on the
 * target. For each clickable view it also keeps the raw View in a private field, so unbind can
 * detach the listener after the activity's own field is nulled. unbind may run only once: a second
 * call finds target null and throws, and after it every bound field on the activity is null.
 */
package com.jalnoria.propertyproject.ui.inspection.abnormal;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.widge.SwitchButton;

public class AbnormalActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private AbnormalActivity target;

  /**
   * Held only so unbind can remove the click listener on this view.
   */
  private View distributionTvView;

  private View workTypeTvView;

  private View completeTvView;

  /**
   * The back button has no field on the activity, so this reference is the only handle unbind has
   * for detaching its listener.
   */
  private View headBackView;

  @UiThread
  public AbnormalActivity_ViewBinding(AbnormalActivity target) {
    // Uses the window's decor view as the root, so every id below must be found somewhere in the
    // activity's whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbnormalActivity_ViewBinding(final AbnormalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another class; the
    // description string names the field in that error.
    target.editText = Utils.findRequiredViewAsType(source, R.id.activity_abnormal_et, "field 'editText'", EditText.class);
    target.editSize = Utils.findRequiredViewAsType(source, R.id.activity_abnormal_size, "field 'editSize'", TextView.class);
    target.titleNameTv = Utils.findRequiredViewAsType(source, R.id.activity_abnormal_tv1, "field 'titleNameTv'", TextView.class);
    target.titleTimeTv = Utils.findRequiredViewAsType(source, R.id.activity_abnormal_time_tv, "field 'titleTimeTv'", TextView.class);
    target.areaNameTv = Utils.findRequiredViewAsType(source, R.id.activity_abnormal_tv2, "field 'areaNameTv'", TextView.class);
    target.areaNameTv2 = Utils.findRequiredViewAsType(source, R.id.activity_abnormal_tv3, "field 'areaNameTv2'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.layout_up_image_rv, "field 'mRecyclerView'", RecyclerView.class);
    // Found once as a plain View and then cast, so the same object serves as both the field and
    // the listener holder.
    view = Utils.findRequiredView(source, R.id.activity_abnormal_distribution_tv, "field 'distributionTv' and method 'onClick'");
    target.distributionTv = Utils.castView(view, R.id.activity_abnormal_distribution_tv, "field 'distributionTv'", TextView.class);
    distributionTvView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed through, so one handler on the activity serves all four
        // clickable views.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_abnormal_work_type, "field 'workTypeTv' and method 'onClick'");
    target.workTypeTv = Utils.castView(view, R.id.activity_abnormal_work_type, "field 'workTypeTv'", TextView.class);
    workTypeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_abnormal_complete_ok, "field 'completeTv' and method 'onClick'");
    target.completeTv = Utils.castView(view, R.id.activity_abnormal_complete_ok, "field 'completeTv'", TextView.class);
    completeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.activity_abnormal_id_tv, "field 'numberTv'", TextView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.activity_abnormal_sb, "field 'switchButton'", SwitchButton.class);
    target.relativeLayout2 = Utils.findRequiredViewAsType(source, R.id.activity_abnormal_rl2, "field 'relativeLayout2'", RelativeLayout.class);
    // Only the method is bound for the back button, so the view is kept here and not on the
    // activity.
    view = Utils.findRequiredView(source, R.id.head_back, "method 'onClick'");
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AbnormalActivity target = this.target;
    // Without this guard a second call would reach the setOnClickListener calls below on
    // references already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views; any code that reads these fields after unbind
    // gets null.
    target.editText = null;
    target.editSize = null;
    target.titleNameTv = null;
    target.titleTimeTv = null;
    target.areaNameTv = null;
    target.areaNameTv2 = null;
    target.mRecyclerView = null;
    target.distributionTv = null;
    target.workTypeTv = null;
    target.completeTv = null;
    target.numberTv = null;
    target.switchButton = null;
    target.relativeLayout2 = null;

    // Each listener is removed before its stored view is nulled, because that reference is the
    // only way to reach it.
    distributionTvView.setOnClickListener(null);
    distributionTvView = null;
    workTypeTvView.setOnClickListener(null);
    workTypeTvView = null;
    completeTvView.setOnClickListener(null);
    completeTvView = null;
    headBackView.setOnClickListener(null);
    headBackView = null;
  }
}
