package com.jalnoria.propertyproject.util;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.jalnoria.propertyproject.R;

/**
 * The update dialog of a forced update: it cannot be cancelled and has no skip button. It asks
 * for the storage permission with request code 1.
 */
public class ForceUpdateDialog extends UpdateDialog {

    public ForceUpdateDialog(Context context) {
        super(context);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.noUpdate).setVisibility(View.GONE);
    }

    @Override
    protected int permissionRequestCode() {
        return 1;
    }
}
