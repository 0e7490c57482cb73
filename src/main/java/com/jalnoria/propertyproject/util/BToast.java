package com.jalnoria.propertyproject.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short toast, replacing the one still on screen.
 */
public class BToast {
    private static Toast toast;

    public static void showText(Context context, String text) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        toast.show();
    }
}
