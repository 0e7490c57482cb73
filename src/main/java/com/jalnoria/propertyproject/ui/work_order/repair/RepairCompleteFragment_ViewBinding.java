/*
 * Connects RepairCompleteFragment to its layout. It looks up each required view by id, stores most
 * of them in matching fragment fields, and routes every clickable one to the fragment's single
 * onClick method. The two-argument constructor searches the given source view, and the
 * one-argument form delegates to it. unbind reverses this work: it nulls each fragment field and
 * then detaches each stored click listener, so the fragment and its views stop referring to each
 * other.
 */
package com.jalnoria.propertyproject.ui.work_order.repair;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnoria.propertyproject.R;

public class RepairCompleteFragment_ViewBinding implements Unbinder {
    private RepairCompleteFragment target;

    /**
     * Each clickable view is kept here as well as on the target because unbind must detach its
     * listener after the target fields are nulled. submitOkView and dealTvView have no target
     * field at all, so these are their only references.
     */
    private View okTvView;
    private View closeOkTvView;
    private View hangOkTvView;
    private View rejectedOkTvView;
    private View submitOkView;
    private View payTypeRL2View;
    private View payTypeRL1View;
    private View dealTvView;

    @UiThread
    public RepairCompleteFragment_ViewBinding(RepairCompleteFragment target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RepairCompleteFragment_ViewBinding(final RepairCompleteFragment target, View source) {
        // If any required id is absent, the lookup below throws IllegalStateException and
        // construction stops, so no half-bound instance is returned.
        this.target = target;

        View view;
        // The lookup and the type check are split into findRequiredView and castView so that one
        // view object serves both as the typed field and as the listener host. The description
        // string names both the field and onClick for the error message.
        view = Utils.findRequiredView(source, R.id.fragment_repair_complete_ok, "field 'okTv' and method 'onClick'");
        target.okTv = Utils.castView(view, R.id.fragment_repair_complete_ok, "field 'okTv'", TextView.class);
        okTvView = view;
        // DebouncingOnClickListener drops clicks until the main thread has run once after the
        // previous click, so a double tap calls onClick once. Its guard is shared by all such
        // listeners, so a tap on one view also briefly blocks the others. Every view passes itself
        // as p0, so onClick must tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_repair_close_ok, "field 'closeOkTv' and method 'onClick'");
        target.closeOkTv = Utils.castView(view, R.id.fragment_repair_close_ok, "field 'closeOkTv'", TextView.class);
        closeOkTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_repair_hang_ok, "field 'hangOkTv' and method 'onClick'");
        target.hangOkTv = Utils.castView(view, R.id.fragment_repair_hang_ok, "field 'hangOkTv'", TextView.class);
        hangOkTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_repair_rejected_ok, "field 'rejectedOkTv' and method 'onClick'");
        target.rejectedOkTv = Utils.castView(view, R.id.fragment_repair_rejected_ok, "field 'rejectedOkTv'", TextView.class);
        rejectedOkTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These views are bound without listeners: they only fill target fields, so unbind just
        // nulls them.
        target.contentEt = Utils.findRequiredViewAsType(source, R.id.fragment_repair_complete_et, "field 'contentEt'", EditText.class);
        target.sizeTv = Utils.findRequiredViewAsType(source, R.id.fragment_repair_complete_size, "field 'sizeTv'", TextView.class);
        target.closeSizeTv = Utils.findRequiredViewAsType(source, R.id.fragment_repair_close_size, "field 'closeSizeTv'", TextView.class);
        target.hangSizeTv = Utils.findRequiredViewAsType(source, R.id.fragment_repair_hang_size, "field 'hangSizeTv'", TextView.class);
        target.rejectedSizeTv = Utils.findRequiredViewAsType(source, R.id.fragment_repair_rejected_size, "field 'rejectedSizeTv'", TextView.class);
        target.completeLL = Utils.findRequiredViewAsType(source, R.id.layout_repair_complete_ll, "field 'completeLL'", LinearLayout.class);
        target.hangLL = Utils.findRequiredViewAsType(source, R.id.layout_repair_hang_ll, "field 'hangLL'", LinearLayout.class);
        target.rejectedLL = Utils.findRequiredViewAsType(source, R.id.layout_repair_rejected_ll, "field 'rejectedLL'", LinearLayout.class);
        target.closeLL = Utils.findRequiredViewAsType(source, R.id.layout_repair_close_ll, "field 'closeLL'", LinearLayout.class);
        target.submitLL = Utils.findRequiredViewAsType(source, R.id.layout_submit_order_ll, "field 'submitLL'", LinearLayout.class);
        target.dealLL = Utils.findRequiredViewAsType(source, R.id.layout_repair_deal_ll, "field 'dealLL'", LinearLayout.class);
        target.priceEt2 = Utils.findRequiredViewAsType(source, R.id.layout_submit_order_et2, "field 'priceEt2'", EditText.class);
        target.priceEt1 = Utils.findRequiredViewAsType(source, R.id.layout_submit_order_et1, "field 'priceEt1'", EditText.class);
        target.closeEt = Utils.findRequiredViewAsType(source, R.id.fragment_repair_close_et, "field 'closeEt'", EditText.class);
        target.hangEt = Utils.findRequiredViewAsType(source, R.id.fragment_repair_hang_et, "field 'hangEt'", EditText.class);
        target.rejectedEt = Utils.findRequiredViewAsType(source, R.id.fragment_repair_rejected_et, "field 'rejectedEt'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.layout_repair_complete_rv, "field 'mRecyclerView'", RecyclerView.class);
        target.dealRecycler = Utils.findRequiredViewAsType(source, R.id.layout_repair_deal_rv, "field 'dealRecycler'", RecyclerView.class);
        // The clicks for the pay-type choice are registered on the two RelativeLayout rows. The
        // icons inside them, payTypeIv1 and payTypeIv2, are bound as plain fields.
        view = Utils.findRequiredView(source, R.id.layout_submit_order_pay_type_rl1, "field 'payTypeRL1' and method 'onClick'");
        target.payTypeRL1 = Utils.castView(view, R.id.layout_submit_order_pay_type_rl1, "field 'payTypeRL1'", RelativeLayout.class);
        payTypeRL1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.payTypeIv1 = Utils.findRequiredViewAsType(source, R.id.layout_submit_order_pay_type_iv1, "field 'payTypeIv1'", ImageView.class);
        target.payTypeIv2 = Utils.findRequiredViewAsType(source, R.id.layout_submit_order_pay_type_iv2, "field 'payTypeIv2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_submit_order_pay_type_rl2, "field 'payTypeRL2' and method 'onClick'");
        target.payTypeRL2 = Utils.castView(view, R.id.layout_submit_order_pay_type_rl2, "field 'payTypeRL2'", RelativeLayout.class);
        payTypeRL2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Only a listener is attached here; the fragment has no field for this button, so the view
        // is reachable later only through submitOkView.
        view = Utils.findRequiredView(source, R.id.layout_submit_order_ok, "method 'onClick'");
        submitOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Like the submit button, this view gets only a listener and is held solely by dealTvView.
        view = Utils.findRequiredView(source, R.id.layout_repair_deal_tv, "method 'onClick'");
        dealTvView = view;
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
        RepairCompleteFragment target = this.target;
        // Calling unbind twice throws, because this.target is cleared first so a later call fails
        // fast instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The anonymous listeners capture target through the final constructor parameter. Nulling
        // these fields alone does not release the fragment from the views; the listener removal
        // below does that.
        target.okTv = null;
        target.closeOkTv = null;
        target.hangOkTv = null;
        target.rejectedOkTv = null;
        target.contentEt = null;
        target.sizeTv = null;
        target.closeSizeTv = null;
        target.hangSizeTv = null;
        target.rejectedSizeTv = null;
        target.completeLL = null;
        target.hangLL = null;
        target.rejectedLL = null;
        target.closeLL = null;
        target.submitLL = null;
        target.dealLL = null;
        target.priceEt2 = null;
        target.priceEt1 = null;
        target.closeEt = null;
        target.hangEt = null;
        target.rejectedEt = null;
        target.mRecyclerView = null;
        target.dealRecycler = null;
        target.payTypeRL1 = null;
        target.payTypeIv1 = null;
        target.payTypeIv2 = null;
        target.payTypeRL2 = null;

        // Each of the eight stored views has its listener set to null and then drops its own
        // reference, including the two views that have no target field.
        okTvView.setOnClickListener(null);
        okTvView = null;
        closeOkTvView.setOnClickListener(null);
        closeOkTvView = null;
        hangOkTvView.setOnClickListener(null);
        hangOkTvView = null;
        rejectedOkTvView.setOnClickListener(null);
        rejectedOkTvView = null;
        payTypeRL1View.setOnClickListener(null);
        payTypeRL1View = null;
        payTypeRL2View.setOnClickListener(null);
        payTypeRL2View = null;
        submitOkView.setOnClickListener(null);
        submitOkView = null;
        dealTvView.setOnClickListener(null);
        dealTvView = null;
    }
}
