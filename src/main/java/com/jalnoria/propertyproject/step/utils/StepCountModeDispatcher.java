/*
 * Reports whether the device can count steps, in two ways. The instance check asks the package
 * manager for the step-counter system feature. The static check asks the sensor service for a
 * default step-counter or step-detector sensor. The constructor runs the feature check once and
 * keeps its answer in hasSensor.
 */
package com.jalnoria.propertyproject.step.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;

public class StepCountModeDispatcher {

    private Context context;
    private boolean hasSensor;

    public StepCountModeDispatcher(Context context) {
        this.context = context;
        hasSensor=isSupportStepCountSensor();
    }

    /**
     * 是否支持计步功能
     *
     * @return true支持, false不支持
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public boolean isSupportStepCountSensor() {
        PackageManager packageManager = context.getPackageManager();
        return packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER);
    }

    @TargetApi(19)
    public static boolean isSupportStepCountSensor(Context context) {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor countSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);//计步传感器
        Sensor detectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);//步伐检测传感器
        // Either sensor alone gives true; the answer is false only when both lookups return null.
        if (countSensor != null || detectorSensor != null) {//支持计步传感器API
            return true;
        }
        return false;
    }

}
