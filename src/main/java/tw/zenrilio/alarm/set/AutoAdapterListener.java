/*
 * Starts sensor calibration for SetAutoAdapterActivity. On a click it picks the sensor type that
 * matches the activity's warnMode and registers the activity as the listener. Readings then arrive
 * in the activity's onSensorChanged.
 */
package tw.zenrilio.alarm.set;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;

import java.util.List;

import tw.zenrilio.alarm.common.Constants;

final class AutoAdapterListener implements View.OnClickListener {
	
	final SetAutoAdapterActivity activity;
	
	AutoAdapterListener(SetAutoAdapterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.showToast("开始适配，将手机放入口袋，几秒钟后拿出即可");
		List<Sensor> sensors;
		// Any mode other than proximityKey falls through to the light sensor.
		if (activity.warnMode.equals(Constants.proximityKey)) {
			sensors = activity.sensorManager.getSensorList(Sensor.TYPE_PROXIMITY);
		} else {
			sensors = activity.sensorManager.getSensorList(Sensor.TYPE_LIGHT);
		}
		// If the device has no sensor of that type, nothing is registered and adapting keeps its
		// earlier value.
		if (sensors.size() > 0) {
			Sensor sensor = sensors.get(0); // 在多个传感器中，只取一个
			// registerListener reports whether registration worked, and onDestroy unregisters only
			// when adapting is true.
			activity.adapting = activity.sensorManager.registerListener(activity, sensor, SensorManager.SENSOR_DELAY_FASTEST);
		}
	}	
	
}
