/*
 * Turns accelerometer readings into shake events. register looks up the default accelerometer and
 * subscribes at game rate. Each accepted reading is compared with the previous one to estimate how
 * fast the acceleration changed, and the listener is told when that reaches the threshold.
 * unregister uses the manager stored by register, so register must run first.
 */
package com.evdevan.chat.ui.widget.relation.add.shake;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class FNShakeSensor implements SensorEventListener {

    private SensorManager sensorManager;
    private Sensor sensor;
    
    /**
     * Readings that arrive less than this many milliseconds after the last accepted one are
     * dropped.
     */
    private static final int UPTATE_INTERVAL_TIME = 70;

    /**
     * Minimum scaled rate of change, in the units computed in onSensorChanged, that counts as a
     * shake.
     */
    private static final int SPEED_SHRESHOLD = 4500;
    
    
    private float lastX;
    private float lastY;
    private float lastZ;

    /**
     * Starts at 0, so the first reading's interval is the whole clock value and its speed is close
     * to zero, which keeps it from counting as a shake.
     */
    private long lastUpdateTime;
    
    private OnShakeSensorListener onShakeListener;

    public FNShakeSensor(Context context) {
    	
    }

    public void register(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if(sensorManager != null) {
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        if(sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }
    
    public void setOnShakeListener(OnShakeSensorListener onShakeListener) {
        this.onShakeListener = onShakeListener;
    }
    
    public void unregister() {
        sensorManager.unregisterListener(this);
    }
    
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long currentTime = System.currentTimeMillis();
        long timeInterval = currentTime - lastUpdateTime;
        if(timeInterval < UPTATE_INTERVAL_TIME) {
            return;
        }
        lastUpdateTime = currentTime;
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        float deltaX = x - lastX;
        float deltaY = y - lastY;
        float deltaZ = z - lastZ;
        lastX = x;
        lastY = y;
        lastZ = z;
        // Length of the change vector divided by the elapsed milliseconds, times 10000. For
        // example, a change of 50 over 100 ms gives 5000, which is a shake. At 70 ms a change of
        // at least 31.5 is needed. The interval here is always at least 70, so the division never
        // sees zero.
        double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / timeInterval * 10000;
        if(speed >= SPEED_SHRESHOLD) {
            if(onShakeListener != null) {
                onShakeListener.onShake();
            }
        }
    }

    public interface OnShakeSensorListener {
        
        public void onShake();
    }
}
