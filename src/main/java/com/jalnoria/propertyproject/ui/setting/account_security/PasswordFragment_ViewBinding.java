/*
 * Binds PasswordFragment's views and back-button handler to the inflated layout, and releases them
 * once in unbind. head_back is fetched a single time and becomes both the backIv field, after an
 * ImageView type check, and the click source, whose debouncing listener forwards to onClick. The
 * title and list are located by id and type. A missing id or a mismatched type throws during
 * construction.
 */
package com.jalnoria.propertyproject.ui.setting.account_security;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnoria.propertyproject.R;

public class PasswordFragment_ViewBinding implements Unbinder {
    private PasswordFragment target;

    private View headBackView;

    @UiThread
    public PasswordFragment_ViewBinding(final PasswordFragment target, View source) {
        this.target = target;

        // Fetched once because the field and the click binding share this view. The description
        // text appears in the exception if the id is absent.
        headBackView = Utils.findRequiredView(source, R.id.head_back, "field 'backIv' and method 'onClick'");
        target.backIv = Utils.castView(headBackView, R.id.head_back, "field 'backIv'", ImageView.class);
        headBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'titleTv'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_password_rv, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PasswordFragment target = this.target;
        // A repeated unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backIv = null;
        target.titleTv = null;
        target.mRecyclerView = null;

        // Removing the listener keeps the view from holding the fragment after unbinding.
        headBackView.setOnClickListener(null);
        headBackView = null;
        
    }
}
