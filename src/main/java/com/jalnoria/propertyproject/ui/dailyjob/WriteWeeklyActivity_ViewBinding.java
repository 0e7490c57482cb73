/*
 * Binds the weekly-report screen's views to fields on a WriteWeeklyActivity and sends
 * upload-button clicks to its onClick, then undoes all of it in unbind. The one-argument
 * constructor searches the activity window's decor view, while the two-argument one takes any root
 * view. Each lookup is required, so a layout missing one of these ids fails when binding instead
 * of leaving a field null. unbind must come after binding and can run only once, because it clears
 * the target and a second call throws.
 */
package com.jalnoria.propertyproject.ui.dailyjob;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnoria.propertyproject.R;

public class WriteWeeklyActivity_ViewBinding implements Unbinder {
  private WriteWeeklyActivity target;

  /**
   * Kept so unbind can detach the click listener that the constructor installs.
   */
  private View uploadBtn;

  @UiThread
  public WriteWeeklyActivity_ViewBinding(WriteWeeklyActivity target) {
    // The decor view is the search root, so the activity's content view must already be inflated
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteWeeklyActivity_ViewBinding(WriteWeeklyActivity target, View source) {
    this.target = target;

    target.mRecycler_finish = Utils.findRequiredViewAsType(source, R.id.recyclerView_finish, "field 'mRecycler_finish'", RecyclerView.class);
    target.mRecycler_nextWeekPlan = Utils.findRequiredViewAsType(source, R.id.recyclerView_nextWeekPlan, "field 'mRecycler_nextWeekPlan'", RecyclerView.class);
    target.mImgAddFinishLayout = Utils.findRequiredViewAsType(source, R.id.img_add_finfish, "field 'mImgAddFinishLayout'", ImageView.class);
    target.mImgAddnextWeekPlanLayout = Utils.findRequiredViewAsType(source, R.id.img_add_nextWeekPlan, "field 'mImgAddnextWeekPlanLayout'", ImageView.class);
    target.adviceEt = Utils.findRequiredViewAsType(source, R.id.et_weekly_advice, "field 'adviceEt'", EditText.class);
    target.helpEt = Utils.findRequiredViewAsType(source, R.id.et_weekly_needhelp, "field 'helpEt'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.layout_up_image_rv, "field 'mRecyclerView'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.weekly_btn_upload, "method 'onClick'");
    uploadBtn = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap reaches onClick once.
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
    WriteWeeklyActivity target = this.target;
    // Reading target into a local and then nulling the field makes any later unbind throw here
    // rather than clear the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler_finish = null;
    target.mRecycler_nextWeekPlan = null;
    target.mImgAddFinishLayout = null;
    target.mImgAddnextWeekPlanLayout = null;
    target.adviceEt = null;
    target.helpEt = null;
    target.mRecyclerView = null;

    // The anonymous listener holds the activity, so removing it stops the button from keeping the
    // activity reachable.
    uploadBtn.setOnClickListener(null);
    uploadBtn = null;
  }
}
