/*
 * Connects LoginFragment's fields to views found under a root view. Clicks on three views, the
 * password eye, the login button and the privacy statement, go to the fragment's single onClick,
 * which tells them apart by view id. Each clicked view is also stored in its own field so that
 * unbind can detach its listener. unbind then nulls every bound field and every listener view
 * reference.
 */
package com.jalnoria.propertyproject.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnoria.propertyproject.R;

import net.qiujuer.genius.widget.GeniusEditText;

public class LoginFragment_ViewBinding implements Unbinder {
    private LoginFragment target;

    /**
     * view7f090148, view7f090143 and view7f09014d hold the password-eye, login-button and
     * privacy-statement views, in that order, so unbind can detach their listeners.
     */
    private View view7f090148;
    private View view7f090143;
    private View view7f09014d;

    @UiThread
    public LoginFragment_ViewBinding(final LoginFragment target, View source) {
        this.target = target;

        View view;
        target.phoneEt = Utils.findRequiredViewAsType(source, R.id.fragment_login_phone_edt, "field 'phoneEt'", GeniusEditText.class);
        target.passEt = Utils.findRequiredViewAsType(source, R.id.fragment_login_pass_edt, "field 'passEt'", GeniusEditText.class);
        target.phone_hint_tv = Utils.findRequiredViewAsType(source, R.id.fragment_login_phone_hint, "field 'phone_hint_tv'", TextView.class);
        target.pass_hint_tv = Utils.findRequiredViewAsType(source, R.id.fragment_login_pass_hint, "field 'pass_hint_tv'", TextView.class);
        target.phoneIv = Utils.findRequiredViewAsType(source, R.id.fragment_login_phone_look, "field 'phoneIv'", ImageView.class);
        // The eye icon is looked up once as a plain View, cast for the passIv field, and that same
        // instance gets the click listener.
        view = Utils.findRequiredView(source, R.id.fragment_login_pass_look, "field 'passIv' and method 'onClick'");
        target.passIv = Utils.castView(view, R.id.fragment_login_pass_look, "field 'passIv'", ImageView.class);
        view7f090148 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The two background views are bound as plain Views with no listeners.
        target.view = Utils.findRequiredView(source, R.id.fragment_login_phone_edt_bg, "field 'view'");
        target.view2 = Utils.findRequiredView(source, R.id.fragment_login_pass_edt_bg, "field 'view2'");
        view = Utils.findRequiredView(source, R.id.fragment_login_bt, "field 'goBt' and method 'onClick'");
        target.goBt = Utils.castView(view, R.id.fragment_login_bt, "field 'goBt'", Button.class);
        view7f090143 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The privacy statement has no field in the fragment and is bound only for its click, so
        // its view reference lives only in this class.
        view = Utils.findRequiredView(source, R.id.fragment_login_privacy_statement, "method 'onClick'");
        view7f09014d = view;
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
        LoginFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phoneEt = null;
        target.passEt = null;
        target.phone_hint_tv = null;
        target.pass_hint_tv = null;
        target.phoneIv = null;
        target.passIv = null;
        target.view = null;
        target.view2 = null;
        target.goBt = null;

        // Listeners are removed before the references are dropped. Clearing them stops the views
        // from holding the fragment through the anonymous listener classes.
        view7f090148.setOnClickListener(null);
        view7f090148 = null;
        view7f090143.setOnClickListener(null);
        view7f090143 = null;
        view7f09014d.setOnClickListener(null);
        view7f09014d = null;
    }
}
