/*
 * Binds AccountFragment's views and back-button handler to the inflated layout, and clears them in
 * unbind. The single head_back lookup serves both the backIv field, checked as an ImageView, and a
 * debouncing listener that forwards clicks to onClick. The title and list are found by id and
 * type. A required view that is missing or of the wrong type throws here, before the fragment can
 * use it.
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

public class AccountFragment_ViewBinding implements Unbinder {

    private AccountFragment target;

    private View headBackView;

    @UiThread
    public AccountFragment_ViewBinding(final AccountFragment target, View source) {
        this.target = target;

        // One view backs two bindings, so it is looked up once. The message text names both
        // bindings if the id is missing.
        headBackView = Utils.findRequiredView(source, R.id.head_back, "field 'backIv' and method 'onClick'");
        target.backIv = Utils.castView(headBackView, R.id.head_back, "field 'backIv'", ImageView.class);
        headBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'titleTv'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_account_rv, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountFragment target = this.target;
        // target is cleared on the first unbind, so a repeated call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backIv = null;
        target.titleTv = null;
        target.mRecyclerView = null;

        // Detaching the listener removes the view's reference to the fragment held through the
        // anonymous listener.
        headBackView.setOnClickListener(null);
        headBackView = null;
    }

}
