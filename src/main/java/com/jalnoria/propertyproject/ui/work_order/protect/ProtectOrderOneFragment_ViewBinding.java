/*
 * Attaches the swipe layout and list view from the inflated layout to ProtectOrderOneFragment's
 * fields, and clears those fields again on unbind.
 */
package com.jalnoria.propertyproject.ui.work_order.protect;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnoria.propertyproject.R;

public class ProtectOrderOneFragment_ViewBinding implements Unbinder {
    private ProtectOrderOneFragment target;

    @UiThread
    public ProtectOrderOneFragment_ViewBinding(ProtectOrderOneFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is absent or the found
        // view is not of the given class, quoting the field name in the message.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_protect_order_one_srl, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_protect_order_one_rv, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProtectOrderOneFragment target = this.target;
        // Unbinding twice throws here, because this.target is nulled first so every later call
        // fails immediately.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
