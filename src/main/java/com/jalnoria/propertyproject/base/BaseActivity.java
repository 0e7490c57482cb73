/*
 * Supplies the shared behaviour of the app's screens: each one registers itself with
 * SDActivityManager on create and is removed on destroy. It also gets helpers that start
 * activities with optional extras, fill the title bar, show one reusable non-cancelable loading
 * dialog, and show toasts or a one-button alert. The title-bar helpers look views up in the
 * content view, so subclasses call them only after setContentView.
 */
package com.jalnoria.propertyproject.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.common.SDActivityManager;
import com.jalnoria.propertyproject.util.BToast;
import com.jalnoria.propertyproject.util.cache.ACache;

/**
 * Base of the app's activities: the title bar (head_text, head_back), starting other activities,
 * the loading dialog and toasts. Subclasses set their content view and bind it themselves.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Set to this in onCreate, so it is null until super.onCreate has run.
     */
    protected Context mContext;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        SDActivityManager.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Closes a still-showing loading dialog first, as a dialog left open when its activity is
        // destroyed leaks its window.
        hideLoding();
        SDActivityManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    public void startIntentActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * sharedView is not read; the call is the same as startIntentActivity(cls, bundle).
     */
    public void startIntentActivityAnim(Class<?> cls, View sharedView, Bundle bundle) {
        startIntentActivity(cls, bundle);
    }

    public void startIntentActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void setActivityTitle(String title) {
        TextView titleTv = findViewById(R.id.head_text);
        // A layout without head_text is left as it is, with no error.
        if (titleTv != null) {
            titleTv.setText(title);
        }
    }

    public void registerBack() {
        View back = findViewById(R.id.head_back);
        // Without head_back nothing is wired; the system back key still works as usual.
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    public void showLoding() {
        // Created once on first use and reused, so repeated calls show the same dialog.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
            // The back key and outside taps cannot close it; only hideLoding or onDestroy does, so
            // each showLoding needs a matching hideLoding on every path, failures included.
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    public void hideLoding() {
        // Does nothing when showLoding was never called or the dialog is already closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        BToast.showText(this, msg);
    }

    public void showIncompleteAlertDialog(Context context, String message) {
        // Uses the context passed in, not this activity; the button only closes the dialog.
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("确定", null)
                .show();
    }

    public ACache getAcache() {
        return ACache.get(this);
    }
}
