/*
 * Binds PersonFragment's views and back-button handler to the inflated layout, and releases them
 * in unbind. head_back is found once and serves two bindings: the backIv field, after a check that
 * it is an ImageView, and the click handler, which reaches onClick through a debouncing listener.
 * The title and list fields are looked up by id and type. A missing id or a wrong view type throws
 * during construction.
 */
package com.jalnoria.propertyproject.ui.setting.PersonFragment;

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

public class PersonFragment_ViewBinding implements Unbinder {

    private PersonFragment target;

    private View headBackView;

    @UiThread
    public PersonFragment_ViewBinding(final PersonFragment target, View source) {
        this.target = target;

        // One lookup backs both the field and the click binding. The text appears in the exception
        // if head_back is missing.
        headBackView = Utils.findRequiredView(source, R.id.head_back, "field 'backIv' and method 'onClick'");
        target.backIv = Utils.castView(headBackView, R.id.head_back, "field 'backIv'", ImageView.class);
        headBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'titleTv'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_person_rv, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonFragment target = this.target;
        // Calling unbind a second time throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backIv = null;
        target.titleTv = null;
        target.mRecyclerView = null;

        // Clearing the listener stops the head_back view from keeping the fragment reachable.
        headBackView.setOnClickListener(null);
        headBackView = null;
    }
}
