/*
 * Binds the daily log detail screen's eight views to fields on a DailyLogDetailActivity and sends
 * send-button clicks to its onClick, then undoes all of it in unbind. Lookups are required, so a
 * layout missing any of these ids fails at bind time. unbind may run once, after binding.
 */
package com.jalnoria.propertyproject.ui.dailyjob.detail;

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

public class DailyLogDetailActivity_ViewBinding implements Unbinder {
  private DailyLogDetailActivity target;

  /**
   * Kept so unbind can remove the click listener from the send button.
   */
  private View sendView;

  @UiThread
  public DailyLogDetailActivity_ViewBinding(DailyLogDetailActivity target) {
    // Searches the window's decor view, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyLogDetailActivity_ViewBinding(DailyLogDetailActivity target, View source) {
    this.target = target;

    target.contentTv = Utils.findRequiredViewAsType(source, R.id.activity_daily_log_detail_content, "field 'contentTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.activity_daily_log_detail_name, "field 'nameTv'", TextView.class);
    target.companyTv = Utils.findRequiredViewAsType(source, R.id.activity_daily_log_detail_company, "field 'companyTv'", TextView.class);
    target.departTv = Utils.findRequiredViewAsType(source, R.id.activity_daily_log_detail_depart, "field 'departTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.activity_daily_log_detail_time, "field 'timeTv'", TextView.class);
    target.messageRv = Utils.findRequiredViewAsType(source, R.id.activity_daily_log_detail_leave_message_rv, "field 'messageRv'", RecyclerView.class);
    target.commentEt = Utils.findRequiredViewAsType(source, R.id.activity_daily_log_detail_comment, "field 'commentEt'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_weekly_pic, "field 'mRecyclerView'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.activity_daily_log_detail_send, "method 'onClick'");
    sendView = view;
    // The debouncing listener ignores a click that comes right after another, which keeps a double
    // tap from posting the same comment twice.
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
    DailyLogDetailActivity target = this.target;
    // Because target is nulled right after this check, a second unbind throws instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
    target.nameTv = null;
    target.companyTv = null;
    target.departTv = null;
    target.timeTv = null;
    target.messageRv = null;
    target.commentEt = null;
    target.mRecyclerView = null;

    // The listener captures the activity, so it is removed before the reference is dropped, and
    // the button no longer holds the activity.
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
