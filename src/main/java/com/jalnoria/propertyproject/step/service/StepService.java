package com.jalnoria.propertyproject.step.service;

import android.app.Service;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.jalnoria.propertyproject.step.UpdateUiCallBack;
import com.jalnoria.propertyproject.step.utils.StepCountModeDispatcher;
import com.jalnoria.propertyproject.util.SPUtils;

/**
 * Counts the steps walked while it runs, with the step-counter sensor (or, without one, the
 * step-detector sensor). Every change is stored as a String under the setting "planWalk_QTY" and
 * reported to the registered UpdateUiCallBack. Bound (StepBinder) and started by the inspection
 * screens; the count starts at 0 when the service is started and each time a screen registers its
 * callback (the screen adds it to the total it cached), and is taken back from the setting when the
 * system restarts the service after killing it.
 */
public class StepService extends Service implements SensorEventListener {
    /** Setting (util.SPUtils) holding the current step count as a String. */
    public static final String KEY_STEPS = "planWalk_QTY";
    private static final String TAG = "StepService";

    private final StepBinder binder = new StepBinder();
    private SensorManager sensorManager;
    private int sensorType;
    private boolean started;
    private int stepCount;
    /** First value of the step counter (steps since boot) seen by this service, -1 before it. */
    private float counterBase = -1;
    /** Last value of the step counter seen, -1 before one. */
    private float counterLast = -1;
    private int countBeforeSensor;
    private UpdateUiCallBack callback;

    /** Binder handing out the service itself. */
    public class StepBinder extends Binder {
        public StepService getService() {
            return StepService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        if (sensorManager == null || !StepCountModeDispatcher.isSupportStepCountSensor(this)) {
            Log.w(TAG, "no step sensor, steps are not counted");
            return;
        }
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (sensor == null) {
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        }
        sensorType = sensor.getType();
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!started) {
            started = true;
            if (intent == null) {
                // Restarted by the system after it was killed: go on from the stored count.
                stepCount = parse(String.valueOf(SPUtils.get(this, KEY_STEPS, "0")));
                countBeforeSensor = stepCount;
                counterBase = -1;
            }
            save();
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        save();
        callback = null;
        super.onDestroy();
    }

    /** The steps counted since the service started or the callback was registered. */
    public int getStepCount() {
        return stepCount;
    }

    /**
     * Sets the one callback told about each new count (replacing an earlier one); the count starts
     * again at 0, as the screen that registers adds it to its own cached total.
     */
    public void registerCallback(UpdateUiCallBack callback) {
        this.callback = callback;
        stepCount = 0;
        countBeforeSensor = 0;
        counterBase = counterLast;
        save();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor != null && event.sensor.getType() != sensorType) {
            return;
        }
        if (sensorType == Sensor.TYPE_STEP_COUNTER) {
            // The counter gives the steps since boot; the first value seen is the base.
            float sinceBoot = event.values[0];
            counterLast = sinceBoot;
            if (counterBase < 0 || sinceBoot < counterBase) {
                counterBase = sinceBoot;
                countBeforeSensor = stepCount;
                return;
            }
            int count = countBeforeSensor + (int) (sinceBoot - counterBase);
            if (count == stepCount) {
                return;
            }
            stepCount = count;
        } else {
            // The detector sends one event (value 1.0) per step.
            if (event.values[0] != 1.0f) {
                return;
            }
            stepCount++;
        }
        save();
        if (callback != null) {
            callback.updateUi(stepCount);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private void save() {
        SPUtils.put(this, KEY_STEPS, String.valueOf(stepCount));
    }

    private static int parse(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
