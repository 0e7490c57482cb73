/*
 * ScrollView that, after the base class handles a scroll change, passes each change to one
 * optional MyScrollViewScrollListener set through setScrollViewListener; setting null stops the
 * callbacks.
 */
package com.jalnoria.propertyproject.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
    private com.jalnoria.propertyproject.widge.MyScrollViewScrollListener scrollViewListener;
    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context) {
        super(context);
    }

    public void setScrollViewListener(com.jalnoria.propertyproject.widge.MyScrollViewScrollListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            // Passing this lets one listener serve several scroll views; x and y are the new
            // offsets, and oldx and oldy are the previous ones.
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
