/*
 * Callback that MyScrollView calls with its new and previous scroll offsets.
 */
package com.jalnoria.propertyproject.widge;

public interface MyScrollViewScrollListener {
    void onScrollChanged(com.jalnoria.propertyproject.widge.MyScrollView scrollView, int x, int y, int oldx, int oldy);
}
