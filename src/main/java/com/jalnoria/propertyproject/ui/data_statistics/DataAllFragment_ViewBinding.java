/*
 * Butter Knife binding for DataAllFragment. The constructor finds the chart view in the inflated
 * layout and stores it in the fragment's field. unbind later clears that field and drops the
 * fragment reference.
 */
package com.jalnoria.propertyproject.ui.data_statistics;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.widge.MultiGroupHistogramView;

public class DataAllFragment_ViewBinding implements Unbinder {
    private DataAllFragment target;

    @UiThread
    public DataAllFragment_ViewBinding(DataAllFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if R.id.test_chart is missing from source or is not a
        // MultiGroupHistogramView, so a layout mismatch fails at bind time rather than later.
        target.multiGroupHistogramView = Utils.findRequiredViewAsType(source, R.id.test_chart, "field 'multiGroupHistogramView'", MultiGroupHistogramView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DataAllFragment target = this.target;
        // A second unbind call finds target already null and throws, because the reference is
        // cleared just below before the field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.multiGroupHistogramView = null;
    }
}
