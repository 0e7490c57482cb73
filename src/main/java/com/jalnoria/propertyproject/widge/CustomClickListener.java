/*
 * Throttles clicks on a View: onClick sends a tap to onSingleClick when more than timeInterval ms
 * (default 1000) have passed since the last accepted tap, and to onFastClick otherwise.
 */
package com.jalnoria.propertyproject.widge;

import android.view.View;

public abstract class CustomClickListener implements View.OnClickListener {

    private long mLastClickTime;
    private long timeInterval = 1000L;

    public CustomClickListener() {

    }

    public CustomClickListener(long timeInterval) {
        this.timeInterval = timeInterval;
    }

    @Override
    public void onClick(View v) {
        long nowTime = System.currentTimeMillis();
        if (nowTime - mLastClickTime > timeInterval) {
            onSingleClick();
            // Only accepted taps reset the timer, so with 1000 ms, taps at 0, 600 and 1100 ms give
            // single, fast, single.
            mLastClickTime = nowTime;
        } else {
            onFastClick();
        }
    }

    /**
     * 单个点击事件
     */
    protected abstract void onSingleClick();

    /**
     * 快速点击 间隔时间内连续点击
     */
    protected abstract void onFastClick();
}
