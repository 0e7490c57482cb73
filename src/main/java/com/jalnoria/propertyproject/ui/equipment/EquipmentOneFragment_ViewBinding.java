/*
 * Butter Knife binding for EquipmentOneFragment. It looks up the refresh layout and the list in
 * the inflated view and assigns them to the fragment's fields. unbind clears both fields and the
 * stored fragment so they are not kept after the view is gone.
 */
package com.jalnoria.propertyproject.ui.equipment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnoria.propertyproject.R;

public class EquipmentOneFragment_ViewBinding implements Unbinder {
    private EquipmentOneFragment target;

    @UiThread
    public EquipmentOneFragment_ViewBinding(EquipmentOneFragment target, View source) {
        this.target = target;

        // Both lookups throw if the id is missing from the layout or the view has the wrong type.
        // The fragment's setUpView then dereferences both fields without null checks.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_equipment_one_srl, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_equipment_one_rv, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EquipmentOneFragment target = this.target;
        // Guards against a double unbind: the first call nulls target, so any later call throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the old views be collected. Any use of them after unbind would
        // throw a NullPointerException in the fragment.
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
