package com.jalnoria.propertyproject.widge;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * The on/off switch of the inspection forms (e.g. "assign a handler"). A CompoundButton, so
 * android:checked, setChecked/isChecked and OnCheckedChangeListener work as usual; on, it takes
 * the theme's accent colour.
 */
public class SwitchButton extends SwitchCompat {

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
