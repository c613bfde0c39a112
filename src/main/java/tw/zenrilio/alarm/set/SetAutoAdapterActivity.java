/*
 * Calibrates the proximity or light threshold for the chosen warn mode, which arrives as an intent
 * extra. AutoAdapterListener registers this activity for the fastest sensor updates, and
 * onSensorChanged keeps the lowest reading seen in Prefs. onDestroy unregisters the listener when
 * registration succeeded.
 */
package tw.zenrilio.alarm.set;

import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import tw.zenrilio.alarm.R;
import tw.zenrilio.alarm.common.BaseActivity;
import tw.zenrilio.alarm.common.Constants;
import tw.zenrilio.alarm.common.Prefs;

public class SetAutoAdapterActivity extends BaseActivity implements SensorEventListener {

	SensorManager sensorManager;
	/**
	 * Read from the autoTypeKey extra; the starting intent must carry extras, because getExtras()
	 * returns null otherwise and onCreate fails.
	 */
	String warnMode;
	/**
	 * Set by AutoAdapterListener from registerListener's result; true means this activity must be
	 * unregistered on destroy.
	 */
	boolean adapting;

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_adapter);
		warnMode = getIntent().getExtras().getString(Constants.autoTypeKey);
		ImageButton adapterImgBtn = findViewById(R.id.adapter_btn);
		// 获得传感器管理器
		sensorManager = (SensorManager) this.getSystemService(SENSOR_SERVICE);
		// Only light mode shows the tip dialog; proximity mode goes straight to the adapter
		// button.
		if (warnMode.equals(Constants.lightKey)) {
			showTipDialog("光感模式防盗需要先进行自动适配，按照提示操作即可", "我知道了");
		}
		adapterImgBtn.setOnClickListener(new AutoAdapterListener(this));
	}

	@Override
	protected void onDestroy() {
		// Unregistering stops sensor callbacks once the screen is gone.
		if (adapting) {
			sensorManager.unregisterListener(this);
			adapting = false;
		}
		super.onPause();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
			float curProxCritical = event.values[0];
			float proxCritical = Prefs.getFloat(Constants.proximityCriticalKey);
			// A stored -1.0f counts as not yet calibrated, so the first reading is saved silently.
			// Later readings replace the stored value only when lower: with 5.0 stored, a reading
			// of 0.0 saves 0.0 and shows success, while another 5.0 changes nothing.
			if (proxCritical == -1.0f) {
				Prefs.setFloat(Constants.proximityCriticalKey, curProxCritical);
			} else if (curProxCritical < proxCritical) {
				Prefs.setFloat(Constants.proximityCriticalKey, curProxCritical);
				TextView resultTV = findViewById(R.id.result_tv);
				resultTV.setTextColor(Color.RED);
				resultTV.setText("提示：适配成功！");
			}
		}
		// Light readings follow the same lowest-value rule, stored under lightCriticalKey.
		if (event.sensor.getType() == Sensor.TYPE_LIGHT) {
			float curLightCritical = event.values[0];
			float lightCritical = Prefs.getFloat(Constants.lightCriticalKey);
			if (lightCritical == -1.0f) {
				Prefs.setFloat(Constants.lightCriticalKey, curLightCritical);
			} else if (curLightCritical < lightCritical) {
				Prefs.setFloat(Constants.lightCriticalKey, curLightCritical);
				TextView resultTV = findViewById(R.id.result_tv);
				resultTV.setTextColor(Color.RED);
				resultTV.setText("提示：适配成功！");
			}
		}
	}
}
