package com.selridex.myaccount.hologram

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

class TiltSensor(private val sensorManager: SensorManager) : SensorEventListener {


    private var listener: TiltListener? = null
    /**
     * Replaces any earlier listener. SENSOR_DELAY_GAME gives a rate suited to animation.
     */
    fun startListening(listener: TiltListener) {
        this.listener = listener
        sensorManager.registerListener(
            this,
            sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
            SensorManager.SENSOR_DELAY_GAME
        )

    }

    /**
     * Unregisters from the Sensor Manager and nulls the reference to the
     * provided TiltListener so it can be garbage collected.
     */
    fun stopListening() {
        sensorManager.unregisterListener(this)
        // Cleared after unregistering so that no further callbacks reach the view.
        listener = null
    }

    /** Processes the accelerometer event.  */
    override fun onSensorChanged(event: SensorEvent) {
        // Low pass filter estimate, subtracted from the raw reading.
        val alpha = 0.8f
        // Recreated at zero on every event, so low is 0.2 of the reading and x and y are 0.8 of
        // it. For example, 9.81 gives 7.848.
        val low = floatArrayOf(0.0f, 0.0f)
        low[0] = alpha * low[0] + (1 - alpha) * event.values[0]
        low[1] = alpha * low[1] + (1 - alpha) * event.values[1]
        val x = event.values[0] - low[0]
        val y = event.values[1] - low[1]
        // The listener is null before start and after stop, so readings are dropped then.
        if (listener != null) {
            listener!!.onTilt(x, y)
        }

    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }


    /**
     * Interface for updates on screen movement / tilt.
     */
    interface TiltListener {
        /**
         * Calls back with the new x,y values that reflect movement and tilt.
         * @param x
         * Horizontal movement.
         * @param y
         * Vertical movement.
         */
        fun onTilt(x: Float, y: Float)
    }
}
