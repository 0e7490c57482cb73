/*
 * Binds the log-writing screen's text field, position label and picture list into
 * WriteLogActivity's fields, and routes clicks on the submit button to its onClick. The
 * one-argument constructor searches the whole window. unbind clears the fields and the click
 * listener, and throws on a second call.
 */
package com.jalnoria.propertyproject.ui.dailyjob;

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

/**
 * Copies the log-writing screen's views into the activity's fields and sends taps on the submit
 * button to its onClick. unbind() undoes both.
 */
public class WriteLogActivity_ViewBinding implements Unbinder {
  private WriteLogActivity target;

  private View saveBtn;

  @UiThread
  public WriteLogActivity_ViewBinding(WriteLogActivity target) {
    // The window's decor view serves as the root, so the views are found anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteLogActivity_ViewBinding(WriteLogActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view has another type, so a layout change shows up
    // as soon as the screen opens.
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.et_write_log_content, "field 'contentEt'", EditText.class);
    target.positionTv = Utils.findRequiredViewAsType(source, R.id.tv_write_log_position, "field 'positionTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.write_log_image_rv, "field 'mRecyclerView'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.write_log_btn_save, "method 'onClick'");
    saveBtn = view;
    // The debouncing listener ignores a further click that arrives before the first has been
    // handled.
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
    WriteLogActivity target = this.target;
    // A second unbind is rejected, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentEt = null;
    target.positionTv = null;
    target.mRecyclerView = null;

    // The listener is removed, so it no longer holds the activity after unbinding.
    saveBtn.setOnClickListener(null);
    saveBtn = null;
  }
}
