// Stand-in for GeniusEditText (net.qiujuer.genius, Genius-Android), written for this project from its callers.
package net.qiujuer.genius.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** A plain EditText that layouts can inflate under this name; no extra styling. */
public class GeniusEditText extends EditText {
    public GeniusEditText(Context context) {
        super(context);
    }

    public GeniusEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GeniusEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
