package com.jalnoria.propertyproject.step;

/**
 * Told by StepService each time its step count changes.
 */
public interface UpdateUiCallBack {
    /** @param stepCount the steps counted since this callback was registered */
    void updateUi(int stepCount);
}
