package com.jalnoria.propertyproject.step;

/**
 * Told by StepService each time its step count changes.
 */
public interface UpdateUiCallBack {
    /** @param stepCount the steps counted since the service started */
    void updateUi(int stepCount);
}
