/*
 * Butter Knife binding for EquipmentDetailFragment. The constructor assigns the title text and
 * list views and installs a click listener on head_back that calls the fragment's onClick. unbind
 * clears both fields, removes that listener and forgets the fragment.
 */
package com.jalnoria.propertyproject.ui.equipment.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnoria.propertyproject.R;

public class EquipmentDetailFragment_ViewBinding implements Unbinder {
    private EquipmentDetailFragment target;

    /**
     * The back view is kept so unbind can remove the listener it installed.
     */
    private View headBackView;

    @UiThread
    public EquipmentDetailFragment_ViewBinding(final EquipmentDetailFragment target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'titleTv'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_equipment_detail_rv, "field 'mRecyclerView'", RecyclerView.class);
        // findRequiredView throws if head_back is absent; the description names the method that
        // depends on it.
        headBackView = Utils.findRequiredView(source, R.id.head_back, "method 'onClick'");
        // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
        // handled, so rapid taps cause one fragment switch.
        headBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EquipmentDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.mRecyclerView = null;

        // Removing the listener stops the anonymous class, which holds the final target, from
        // keeping the fragment reachable through the view.
        headBackView.setOnClickListener(null);
        headBackView = null;
    }
}
