/*
 * Runs WarnService against shadow sensors and media players, advancing the main looper's clock
 * past the service's ten-second listen delay and its ring buffer. It checks when listening begins,
 * which readings trigger a ring, what the ring plays and that destroying the service releases
 * everything.
 */
package tw.zenrilio.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Looper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorBuilder;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

import tw.zenrilio.alarm.common.Constants;
import tw.zenrilio.alarm.common.Prefs;

@RunWith(RobolectricTestRunner.class)
public class WarnServiceTest {

	Application app;
	SensorManager sensorManager;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		Prefs.init(app);
		sensorManager = app.getSystemService(SensorManager.class);
	}

	private Sensor addSensor(int type) {
		// The service never reads the maximum range; only the reading is compared with the stored
		// critical value.
		Sensor sensor = SensorBuilder.newBuilder().setType(type).setMaximumRange(5f).build();
		shadowOf(sensorManager).addSensor(sensor);
		return sensor;
	}

	private void read(Sensor sensor, float value) {
		shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[] {value}).setTimestamp(1L).build());
	}

	/**
	 * idleFor moves the shadow clock forward and runs every main-looper message that falls due,
	 * which is how the service's delayed handler messages fire here.
	 */
	private void waitSeconds(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	@Test
	public void readingAboveCriticalRingsStoredFileAfterBufferUntilStopped() {
		Sensor proximity = addSensor(Sensor.TYPE_PROXIMITY);
		Prefs.setFloat(Constants.proximityCriticalKey, 1f);
		Prefs.setInt(Constants.timeKey, 2);
		Prefs.setString(Constants.RING_PATH_KEY, "/sdcard/ring.mp3");
		// Registers a 1000 ms clip for the path so the shadow player can prepare it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/ring.mp3"), new MediaInfo(1000, 0));
		ServiceController<WarnService> controller = Robolectric.buildService(WarnService.class).create().startCommand(0, 1);
		WarnService service = controller.get();
		assertTrue(WarnService.isRunning);
		// At 9 s the listen message is not yet due; at 10 s it registers the listener on this
		// sensor.
		waitSeconds(9);
		assertFalse(shadowOf(sensorManager).hasListener(service));
		waitSeconds(1);
		assertTrue(shadowOf(sensorManager).hasListener(service, proximity));

		// 1 is not above the critical 1, so nothing is scheduled and five seconds later no player
		// exists.
		read(proximity, 1f);
		waitSeconds(5);
		assertNull(service.player);

		// 3 is above 1, so a ring is scheduled 2 × 1000 ms ahead: the player is still absent after
		// 1 s and started after 2 s.
		read(proximity, 3f);
		waitSeconds(1);
		assertNull(service.player);
		waitSeconds(1);
		MediaPlayer player = service.player;
		assertEquals(State.STARTED, shadowOf(player).getState());
		assertTrue(player.isLooping());
		assertEquals(DataSource.toDataSource("/sdcard/ring.mp3"), shadowOf(player).getDataSource());

		// Destroy releases the player to END and unregisters the listener.
		controller.destroy();
		assertFalse(WarnService.isRunning);
		assertEquals(State.END, shadowOf(player).getState());
		assertFalse(shadowOf(sensorManager).hasListener(service));
	}

	@Test
	public void lightModeWithoutThresholdRingsDefaultAlarmAndStopCancelsPendingAlarm() {
		// No lightCriticalKey is stored, so getFloat gives -1 and the service uses 0; with no
		// timeKey the buffer is 3 s. A reading of 0 does not ring, and 0.5 does.
		Sensor light = addSensor(Sensor.TYPE_LIGHT);
		Prefs.setString(Constants.sensorTypeKey, Constants.lightKey);
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)), new MediaInfo(1000, 0));
		ServiceController<WarnService> controller = Robolectric.buildService(WarnService.class).create().startCommand(0, 1);
		WarnService service = controller.get();
		waitSeconds(10);
		read(light, 0f);
		waitSeconds(3);
		assertNull(service.player);
		read(light, 0.5f);
		waitSeconds(3);
		assertEquals(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)), shadowOf(service.player).getDataSource());
		assertEquals(State.STARTED, shadowOf(service.player).getState());
		controller.destroy();

		// Second run: a reading of 5 schedules a ring, but destroy removes pending messages, so
		// after 5 s no player was made.
		controller = Robolectric.buildService(WarnService.class).create().startCommand(0, 1);
		service = controller.get();
		waitSeconds(10);
		read(light, 5f);
		controller.destroy();
		waitSeconds(5);
		assertNull(service.player);
	}
}
