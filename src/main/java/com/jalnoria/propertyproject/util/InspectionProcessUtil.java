package com.jalnoria.propertyproject.util;

/**
 * State of the inspection in progress that outlives its screens.
 */
public class InspectionProcessUtil {
    /**
     * Steps walked in the current inspection: the cached baseline plus the step service's count.
     * Sent as stepNumber when the inspection is completed.
     */
    public static int mSteps;
}
