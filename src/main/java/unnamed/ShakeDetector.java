/*
 * Turns accelerometer readings into calls to controller.shake(). start registers this listener at
 * UI rate and stop unregisters it. Each reading is scaled to units of gravity, and a strong
 * reading is passed on only if more than a second has gone by since the last shake passed on.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Watches the accelerometer while started and tells the controller of each shake: a jolt of more
 * than twice gravity, at most one a second.
 */
public final class ShakeDetector implements SensorEventListener {
	private final SensorManager sensors;
	private final ShakeController controller;
	/**
	 * Time in ms of the last reported shake. It starts at 0, so the first strong reading always
	 * passes the gap check.
	 */
	private long last;

	public ShakeDetector(Context context, ShakeController controller) {
		sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		this.controller = controller;
	}

	public final void start() {
		sensors.registerListener(this, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
	}

	public final void stop() {
		sensors.unregisterListener(this);
	}

	@Override
	public final void onSensorChanged(SensorEvent event) {
		float x = event.values[0], y = event.values[1], z = event.values[2];
		// Length of the acceleration vector in g. At rest it is about 1, while readings (0, 12,
		// 18) give sqrt(468) / 9.81 ≈ 2.21, which counts as a jolt.
		double force = Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH;
		// The gap is measured from the last reported shake, so strong readings in the second after
		// one are dropped.
		if (force > 2 && System.currentTimeMillis() - last > 1000) {
			last = System.currentTimeMillis();
			controller.shake();
		}
	}

	@Override
	public final void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
