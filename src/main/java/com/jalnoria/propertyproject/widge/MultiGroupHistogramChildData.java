package com.jalnoria.propertyproject.widge;

/**
 * One bar of a histogram group: its value and the suffix shown after it.
 */
public class MultiGroupHistogramChildData {
    private String suffix;
    private float value;

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
