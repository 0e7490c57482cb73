/*
 * Binds ForgetPassFragment's titleTv and backIv from a given root view and routes back-button
 * clicks to its onClick. unbind undoes both.
 */
package com.jalnoria.propertyproject.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnoria.propertyproject.R;

public class ForgetPassFragment_ViewBinding implements Unbinder {
    private ForgetPassFragment target;

    /**
     * Kept so that unbind can detach the click listener from the back button.
     */
    private View view7f090191;

    @UiThread
    public ForgetPassFragment_ViewBinding(final ForgetPassFragment target, View source) {
        this.target = target;

        View view;
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.head_back, "field 'backIv' and method 'onClick'");
        target.backIv = Utils.castView(view, R.id.head_back, "field 'backIv'", ImageView.class);
        view7f090191 = view;
        // DebouncingOnClickListener passes a click to doClick only when no other debounced click
        // was just handled, which damps rapid double taps.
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
        ForgetPassFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.backIv = null;

        // Removing the listener drops the anonymous class's reference to the fragment, so the view
        // no longer keeps the fragment reachable.
        view7f090191.setOnClickListener(null);
        view7f090191 = null;
    }
}
