/*
 * Finds ten clickable views in the home fragment's layout and sends every click on them, through a
 * debouncing listener, to HomeFragment.onClick, which chooses what to do by the view's id. Each
 * found view is kept in its own field so that unbind can later detach its listener. unbind may run
 * once; after that the binding holds no views and no fragment.
 */
package com.jalnoria.propertyproject.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnoria.propertyproject.R;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind; a null value marks the binding as
     * already released.
     */
    private HomeFragment target;

    /**
     * Each of these ten fields holds exactly one view bound in the constructor and is cleared in
     * unbind.
     */
    private View view7f0901d5;
    private View view7f0901d8;
    private View view7f0901d7;
    private View view7f0901d6;
    private View view7f0901d4;
    private View view7f0901ee;
    private View view7f0901ec;
    private View view7f0901e9;
    private View view7f0901ea;
    private View view7f0901ed;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // One local variable is reused for each lookup before the view is stored in its own field.
        View view;
        // findRequiredView throws if an id is missing. A failure partway leaves the earlier views
        // already wired.
        view = Utils.findRequiredView(source, R.id.include_open_clock_in_ll, "method 'onClick'");
        view7f0901d5 = view;
        // The debouncing listener suppresses rapid repeat clicks before they reach the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every listener calls the same method with the clicked view, so routing depends
                // only on the id checked in onClick, not on which listener fired.
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.include_open_sign_in_ll, "method 'onClick'");
        view7f0901d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.include_open_qrcode_in_ll, "method 'onClick'");
        view7f0901d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.include_open_overtime_in_ll, "method 'onClick'");
        view7f0901d6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.include_open_ask_in_ll, "method 'onClick'");
        view7f0901d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onClick'");
        view7f0901ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pay, "method 'onClick'");
        view7f0901ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_charge, "method 'onClick'");
        view7f0901e9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_jiaban, "method 'onClick'");
        view7f0901ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The order of the ten bindings has no effect on how a click is routed.
        view = Utils.findRequiredView(source, R.id.iv_plus, "method 'onClick'");
        view7f0901ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Throws on a second call rather than touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Each listener captures the fragment, so it is removed to release that reference, and the
        // field is then cleared.
        view7f0901d5.setOnClickListener(null);
        view7f0901d5 = null;
        view7f0901d8.setOnClickListener(null);
        view7f0901d8 = null;
        view7f0901d7.setOnClickListener(null);
        view7f0901d7 = null;
        view7f0901d6.setOnClickListener(null);
        view7f0901d6 = null;
        view7f0901d4.setOnClickListener(null);
        view7f0901d4 = null;
        view7f0901ee.setOnClickListener(null);
        view7f0901ee = null;
        view7f0901ec.setOnClickListener(null);
        view7f0901ec = null;
        view7f0901e9.setOnClickListener(null);
        view7f0901e9 = null;
        view7f0901ea.setOnClickListener(null);
        view7f0901ea = null;
        view7f0901ed.setOnClickListener(null);
        view7f0901ed = null;
    }
}
