/*
 * Binds a DistributionTwoFragment's swipe layout and recycler view from its inflated view by id,
 * failing if either view is missing or has the wrong type. unbind() nulls both fields and may run
 * only once per binding.
 */
package com.jalnoria.propertyproject.ui.inspection.disitribution;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnoria.propertyproject.R;

public class DistributionTwoFragment_ViewBinding implements Unbinder {
    private DistributionTwoFragment target;

    @UiThread
    public DistributionTwoFragment_ViewBinding(DistributionTwoFragment target, View source) {
        this.target = target;

        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_distribution_one_srl, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_distribution_one_rv, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DistributionTwoFragment target = this.target;
        // The target is cleared before the fields, so a second unbind() throws instead of touching
        // the fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
