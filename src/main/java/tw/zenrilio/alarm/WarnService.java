package tw.zenrilio.alarm;

import android.app.Service;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.util.List;

import tw.zenrilio.alarm.common.Constants;
import tw.zenrilio.alarm.common.Prefs;

/**
 * Monitoring: 10 s after the start it listens to the first sensor of the stored type; a reading
 * above the stored critical value means the phone left the pocket, and after the buffer time the
 * ring plays, looping, until the service stops.
 */
public class WarnService extends Service implements SensorEventListener, Handler.Callback {

	/**
	 * Set true in onCreate and false in onDestroy. MainActivity also clears it when it stops the
	 * service.
	 */
	public static boolean isRunning;

	static final int MSG_LISTEN = 1, MSG_RING = 2;

	private Handler handler;
	private SensorManager sensorManager;
	MediaPlayer player;

	@Override
	public void onCreate() {
		super.onCreate();
		isRunning = true;
		Prefs.init(this);
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		handler = new Handler(Looper.getMainLooper(), this);
		// The 10 s delay before listening matches the toast in MainActivity.
		handler.sendEmptyMessageDelayed(MSG_LISTEN, 10000);
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (msg.what == MSG_LISTEN) {
			List<Sensor> sensors;
			// Any stored value other than proximityKey selects the light sensor.
			if (Prefs.getString(Constants.sensorTypeKey, Constants.proximityKey).equals(Constants.proximityKey)) {
				sensors = sensorManager.getSensorList(Sensor.TYPE_PROXIMITY);
			} else {
				sensors = sensorManager.getSensorList(Sensor.TYPE_LIGHT);
			}
			// If the device has no sensor of this type, no listener is registered and the service
			// never rings.
			if (sensors.size() > 0) {
				sensorManager.registerListener(this, sensors.get(0), SensorManager.SENSOR_DELAY_NORMAL);
			}
		} else {
			ring();
		}
		return true;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		String key = event.sensor.getType() == Sensor.TYPE_LIGHT ? Constants.lightCriticalKey : Constants.proximityCriticalKey;
		float critical = Prefs.getFloat(key);
		// -1.0 means no threshold yet: any reading above 0 counts.
		if (critical == -1.0f) {
			critical = 0;
		}
		// Schedules at most one ring. Readings during the buffer, or after the ring has started,
		// do not schedule another.
		if (event.values[0] > critical && player == null && !handler.hasMessages(MSG_RING)) {
			// The buffer is stored in seconds, 3 by default. A stored 2 gives a delay of 2000 ms.
			handler.sendEmptyMessageDelayed(MSG_RING, Prefs.getInt(Constants.timeKey, 3) * 1000L);
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	/**
	 * Plays the stored ring, or the default alarm sound where none is stored, looping.
	 */
	private void ring() {
		String path = Prefs.getString(Constants.RING_PATH_KEY, null);
		// Assigned before prepare, so after an IOException the player stays non-null. That blocks
		// any further ring until onDestroy releases it.
		player = new MediaPlayer();
		try {
			if (path == null) {
				player.setDataSource(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
			} else {
				player.setDataSource(path);
			}
			player.setLooping(true);
			player.prepare();
			player.start();
		} catch (IOException e) {
			Log.e("info", "ring failed", e);
		}
	}

	@Override
	public void onDestroy() {
		isRunning = false;
		// Drops a pending MSG_LISTEN or MSG_RING, so stopping during the buffer never rings.
		handler.removeCallbacksAndMessages(null);
		sensorManager.unregisterListener(this);
		if (player != null) {
			player.release();
			player = null;
		}
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
