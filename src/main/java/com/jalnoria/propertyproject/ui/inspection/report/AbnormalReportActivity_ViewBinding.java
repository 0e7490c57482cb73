/*
 * Points AbnormalReportActivity's mRecyclerView at the layout view with the matching id and clears
 * it again on unbind. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches any given root.
 */
package com.jalnoria.propertyproject.ui.inspection.report;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnoria.propertyproject.R;

public class AbnormalReportActivity_ViewBinding implements Unbinder {
    private AbnormalReportActivity target;

    @UiThread
    public AbnormalReportActivity_ViewBinding(AbnormalReportActivity target) {
        // Searching the decor view covers the whole activity window, so setContentView must
        // already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AbnormalReportActivity_ViewBinding(AbnormalReportActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_abnormal_report_rv, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AbnormalReportActivity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
