/*
 * Connects each @BindView field of OnceWeekLogDetailActivity to its view under a root view, and
 * forwards clicks on the send button to the activity's onClick. The constructor does all the
 * lookups and attaches the click listener. unbind reverses that work: it nulls the fields,
 * detaches the listener and drops the activity reference, so the instance can be unbound only
 * once.
 */
package com.jalnoria.propertyproject.ui.dailyjob.detail;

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

public class OnceWeekLogDetailActivity_ViewBinding implements Unbinder {
    private OnceWeekLogDetailActivity target;

    private View sendView;

    @UiThread
    public OnceWeekLogDetailActivity_ViewBinding(OnceWeekLogDetailActivity target) {
        // With no root given, the lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OnceWeekLogDetailActivity_ViewBinding(final OnceWeekLogDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type, so a layout
        // that lacks any of these ids fails here at bind time.
        target.commentEt = Utils.findRequiredViewAsType(source, R.id.activity_weekly_detail_comment, "field 'commentEt'", EditText.class);
        target.finishRv = Utils.findRequiredViewAsType(source, R.id.activity_weekly_detail_rv1, "field 'finishRv'", RecyclerView.class);
        target.plantRv = Utils.findRequiredViewAsType(source, R.id.activity_weekly_detail_rv2, "field 'plantRv'", RecyclerView.class);
        target.adviceTv = Utils.findRequiredViewAsType(source, R.id.activity_weekly_detail_advice_tv, "field 'adviceTv'", TextView.class);
        target.helpTv = Utils.findRequiredViewAsType(source, R.id.activity_weekly_detail_help_tv, "field 'helpTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.activity_weekly_detail_name, "field 'nameTv'", TextView.class);
        target.companyTv = Utils.findRequiredViewAsType(source, R.id.activity_weekly_detail_company, "field 'companyTv'", TextView.class);
        target.departTv = Utils.findRequiredViewAsType(source, R.id.activity_weekly_detail_depart, "field 'departTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.activity_weekly_detail_time, "field 'timeTv'", TextView.class);
        target.imagRL = Utils.findRequiredViewAsType(source, R.id.layout_up_image_rl, "field 'imagRL'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.layout_up_image_rv, "field 'mRecyclerView'", RecyclerView.class);
        target.messageRv = Utils.findRequiredViewAsType(source, R.id.activity_weekly_detail_leave_message_rv, "field 'messageRv'", RecyclerView.class);
        sendView = Utils.findRequiredView(source, R.id.activity_weekly_detail_send, "method 'onClick'");
        // A debouncing listener ignores further clicks arriving right after one it has just
        // handled, which limits repeated sends from fast taps.
        sendView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OnceWeekLogDetailActivity target = this.target;
        // A second unbind call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commentEt = null;
        target.finishRv = null;
        target.plantRv = null;
        target.adviceTv = null;
        target.helpTv = null;
        target.nameTv = null;
        target.companyTv = null;
        target.departTv = null;
        target.timeTv = null;
        target.imagRL = null;
        target.mRecyclerView = null;
        target.messageRv = null;

        // Removing the listener stops the send view from keeping the activity reachable through
        // the click handler.
        sendView.setOnClickListener(null);
        sendView = null;
    }
}
