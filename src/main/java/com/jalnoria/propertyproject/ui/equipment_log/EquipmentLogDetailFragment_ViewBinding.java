/*
 * Connects EquipmentLogDetailFragment's title text view and list to views found in the inflated
 * layout, and sends clicks on the back button to the fragment's onClick. unbind reverses both
 * steps, and it may run only once per binding.
 */
package com.jalnoria.propertyproject.ui.equipment_log;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnoria.propertyproject.R;

public class EquipmentLogDetailFragment_ViewBinding implements Unbinder {
    private EquipmentLogDetailFragment target;

    /**
     * Kept only so unbind can detach the click listener it set.
     */
    private View view7f090191;

    @UiThread
    public EquipmentLogDetailFragment_ViewBinding(final EquipmentLogDetailFragment target, View source) {
        this.target = target;

        View view;
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'titleTv'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_equipment_log_detail_rv, "field 'mRecyclerView'", RecyclerView.class);
        // findRequiredView throws if the id is absent, so the layout must contain the back button.
        view = Utils.findRequiredView(source, R.id.head_back, "method 'onClick'");
        view7f090191 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed on so the fragment can check its id.
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EquipmentLogDetailFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.mRecyclerView = null;

        // Removing the listener drops the anonymous listener's captured reference to the fragment.
        view7f090191.setOnClickListener(null);
        view7f090191 = null;
    }
}
