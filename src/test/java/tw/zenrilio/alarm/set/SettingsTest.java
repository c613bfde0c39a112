/*
 * Exercises each settings screen under Robolectric, using Prefs as the observable result. It
 * covers the menu's routing by stored state, the length and match checks for number and password,
 * the ring list fed by a test content provider, the buffer-time, safe-level and sensor-type
 * screens, and auto-adapt opened from MainActivity.
 */
package tw.zenrilio.alarm.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorBuilder;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import tw.zenrilio.alarm.MainActivity;
import tw.zenrilio.alarm.R;
import tw.zenrilio.alarm.common.Constants;
import tw.zenrilio.alarm.common.Prefs;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Before
	public void setUp() {
		Prefs.init(RuntimeEnvironment.getApplication());
	}

	private static <T extends Activity> T open(Class<T> screen) {
		// setup runs create, start and resume, so a screen's views and listeners are ready before
		// the test touches them.
		return Robolectric.buildActivity(screen).setup().get();
	}

	private static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
	}

	/**
	 * getNextStartedActivity removes the intent it returns, so each call checks exactly one
	 * launch.
	 */
	private static String nextScreen(Activity screen) {
		return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void menuOpensEachScreenAndSwitchesRemoteControlOn() {
		WarnSetActivity menu = open(WarnSetActivity.class);
		int[] rows = {R.id.set_controlnumber, R.id.set_password, R.id.set_ring, R.id.set_time, R.id.set_warngrade, R.id.set_warnstyle};
		Class<?>[] screens = {SetControlNumberActivity.class, SetPasswordActivity.class, SetRingActivity.class, SetTimeActivity.class, SetWarnGradeActivity.class, SetWarnStyleActivity.class};
		// With no number or password stored, each row opens its first-time screen, paired by index
		// with screens.
		for (int i = 0; i < rows.length; i++) {
			click(menu, rows[i]);
			assertEquals(screens[i].getName(), nextScreen(menu));
		}
		// Once a number and a password are stored, the same two rows open the change screens
		// instead.
		Prefs.setString(Constants.controlNumberKey, "13800000000");
		Prefs.setString(Constants.newPasswordKey, "1234");
		click(menu, R.id.set_controlnumber);
		assertEquals(ResetControlNumberActivity.class.getName(), nextScreen(menu));
		click(menu, R.id.set_password);
		assertEquals(ReSetPasswordActivity.class.getName(), nextScreen(menu));

		assertEquals("远程控制 （点击开启）", text(menu, R.id.set_control_tv));
		click(menu, R.id.set_longcontrol);
		assertTrue(Prefs.getBoolean(Constants.openDistanceKey, false));
		assertEquals("远程控制已成功开启", ShadowToast.getTextOfLatestToast());
		// A fresh menu is opened so the enabled label is the one built from the stored flag.
		assertEquals("远程控制（已开启）", text(open(WarnSetActivity.class), R.id.set_control_tv));
	}

	@Test
	public void controlNumberNeedsElevenCharactersTwice() {
		SetControlNumberActivity screen = open(SetControlNumberActivity.class);
		// Ten characters are refused: only the second field is cleared and nothing is stored.
		// Eleven matching characters are saved and close the screen.
		type(screen, R.id.edit_number, "1380000000");
		type(screen, R.id.edit_number_two, "1380000000");
		click(screen, R.id.save);
		assertEquals("设置失败，号码位数为11位", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(screen, R.id.edit_number_two));
		assertNull(Prefs.getString(Constants.controlNumberKey, null));
		type(screen, R.id.edit_number, "13800000000");
		type(screen, R.id.edit_number_two, "13800000000");
		click(screen, R.id.save);
		assertEquals("13800000000", Prefs.getString(Constants.controlNumberKey, null));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void changingControlNumberNeedsTheStoredOneTwice() {
		Prefs.setString(Constants.controlNumberKey, "13800000000");
		ResetControlNumberActivity screen = open(ResetControlNumberActivity.class);
		// The test expects both fields to equal the stored number: a different second entry fails
		// and keeps the screen open, while matching entries succeed and finish it.
		type(screen, R.id.edit_number, "13800000000");
		type(screen, R.id.edit_number_two, "13900000000");
		click(screen, R.id.save);
		assertEquals("操作失败，原号码输入错误，或前后输入不一致", ShadowToast.getTextOfLatestToast());
		assertFalse(screen.isFinishing());
		type(screen, R.id.edit_number, "13800000000");
		type(screen, R.id.edit_number_two, "13800000000");
		click(screen, R.id.save);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void passwordNeedsFourCharactersTwice() {
		SetPasswordActivity screen = open(SetPasswordActivity.class);
		// Three characters are refused with nothing stored; four matching characters are saved and
		// close the screen.
		type(screen, R.id.edit_password, "123");
		type(screen, R.id.edit_password_two, "123");
		click(screen, R.id.save);
		assertEquals("设置失败，密码位数为4位", ShadowToast.getTextOfLatestToast());
		assertNull(Prefs.getString(Constants.newPasswordKey, null));
		type(screen, R.id.edit_password, "1234");
		type(screen, R.id.edit_password_two, "1234");
		click(screen, R.id.save);
		assertEquals("1234", Prefs.getString(Constants.newPasswordKey, null));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void changingOrRemovingPasswordNeedsTheOldOne() {
		Prefs.setString(Constants.newPasswordKey, "1234");
		ReSetPasswordActivity screen = open(ReSetPasswordActivity.class);
		// A wrong old password refuses the change and clears the first new field; the right one
		// replaces 1234 with 5678.
		type(screen, R.id.edit_password_old, "4321");
		type(screen, R.id.edit_password_new01, "5678");
		type(screen, R.id.edit_password_new02, "5678");
		click(screen, R.id.save);
		assertEquals("操作失败，旧密码输入错误", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(screen, R.id.edit_password_new01));
		type(screen, R.id.edit_password_old, "1234");
		type(screen, R.id.edit_password_new01, "5678");
		type(screen, R.id.edit_password_new02, "5678");
		click(screen, R.id.save);
		assertEquals("5678", Prefs.getString(Constants.newPasswordKey, null));

		screen = open(ReSetPasswordActivity.class);
		type(screen, R.id.edit_password_old, "5678");
		// Cancel with the correct old password removes the key entirely, so a null default comes
		// back.
		click(screen, R.id.cancel);
		assertEquals("取消密码成功", ShadowToast.getTextOfLatestToast());
		assertNull(Prefs.getString(Constants.newPasswordKey, null));
	}

	/**
	 * Static so the provider below, registered once, hands back whichever cursor the test last
	 * assigned.
	 */
	static MatrixCursor mediaRows;

	@Test
	public void ringListsTheMediaStoreAndStoresTheChosenPath() {
		// Registered under the media authority, which MediaStore audio URIs use, so the ring
		// screen's query reaches this provider.
		ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
			public boolean onCreate() { return true; }
			public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return mediaRows; }
			public String getType(Uri uri) { return null; }
			public Uri insert(Uri uri, ContentValues values) { return null; }
			public int delete(Uri uri, String selection, String[] args) { return 0; }
			public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
		});
		String[] columns = {MediaStore.Audio.AudioColumns.TITLE, MediaStore.Audio.AudioColumns.DATA};
		mediaRows = new MatrixCursor(columns);
		// An empty cursor must leave the list without an adapter.
		assertNull(((ListView) open(SetRingActivity.class).findViewById(R.id.setring_listview)).getAdapter());

		mediaRows.close();
		mediaRows = new MatrixCursor(columns);
		mediaRows.addRow(new Object[] {"警笛", "/sdcard/siren.mp3"});
		mediaRows.addRow(new Object[] {"钟声", "/sdcard/bell.mp3"});
		SetRingActivity screen = open(SetRingActivity.class);
		ListView list = screen.findViewById(R.id.setring_listview);
		assertEquals(2, list.getAdapter().getCount());
		// Position 1 is the second row, so its title is shown and, on click, its DATA column
		// becomes the stored path.
		assertEquals("钟声", ((TextView) list.getAdapter().getView(1, null, list)).getText().toString());
		list.performItemClick(null, 1, 0);
		assertEquals("/sdcard/bell.mp3", Prefs.getString(Constants.RING_PATH_KEY, null));
		assertTrue(screen.isFinishing());

		// The warn button clears the stored path, which makes WarnService fall back to the default
		// alarm sound.
		click(open(SetRingActivity.class), R.id.setring_warn);
		assertNull(Prefs.getString(Constants.RING_PATH_KEY, null));
	}

	@Test
	public void bufferTimeIsSavedAndShownAgain() {
		SetTimeActivity screen = open(SetTimeActivity.class);
		// With nothing stored the label shows 3 s, the same default WarnService uses for timeKey.
		assertEquals("当前值：3秒", text(screen, R.id.settime_curtime));
		((SeekBar) screen.findViewById(R.id.settime_bar)).setProgress(7);
		click(screen, R.id.save);
		// The bar's progress is stored as seconds unchanged, and reopening restores both the bar
		// and the label.
		assertEquals(7, Prefs.getInt(Constants.timeKey, 3));
		screen = open(SetTimeActivity.class);
		assertEquals(7, ((SeekBar) screen.findViewById(R.id.settime_bar)).getProgress());
		assertEquals("当前值：7秒", text(screen, R.id.settime_curtime));
	}

	@Test
	public void safeLevelKeepsStoredMiddleWhenSavedUntouched() {
		// Each assertion's default is the other level, so a missing key would fail it: saving
		// untouched keeps middle, and choosing low stores low.
		Prefs.setInt(Constants.safeLevelKey, Constants.middleSafeLevel);
		click(open(SetWarnGradeActivity.class), R.id.save);
		assertEquals(Constants.middleSafeLevel, Prefs.getInt(Constants.safeLevelKey, Constants.lowSafeLevel));
		SetWarnGradeActivity screen = open(SetWarnGradeActivity.class);
		click(screen, R.id.setgrade_low);
		click(screen, R.id.save);
		assertEquals(Constants.lowSafeLevel, Prefs.getInt(Constants.safeLevelKey, Constants.middleSafeLevel));
	}

	@Test
	public void alarmModeIsStoredAndShownAgain() {
		SetWarnStyleActivity screen = open(SetWarnStyleActivity.class);
		// Proximity is checked when nothing is stored, matching WarnService's default sensor type.
		assertTrue(((RadioButton) screen.findViewById(R.id.setwarnstyle_proxity)).isChecked());
		click(screen, R.id.setwarnstyle_light);
		click(screen, R.id.save);
		assertEquals(Constants.lightKey, Prefs.getString(Constants.sensorTypeKey, null));
		assertTrue(((RadioButton) open(SetWarnStyleActivity.class).findViewById(R.id.setwarnstyle_light)).isChecked());
	}

	@Test
	public void autoAdaptFromMainScreenKeepsTheLowestReading() {
		Prefs.setString(Constants.sensorTypeKey, Constants.lightKey);
		MainActivity main = open(MainActivity.class);
		// The intent MainActivity started is reused so its autoTypeKey extra, light here, reaches
		// the adapt screen.
		click(main, R.id.main_adapter);
		Intent intent = shadowOf(main).getNextStartedActivity();
		SetAutoAdapterActivity screen = Robolectric.buildActivity(SetAutoAdapterActivity.class, intent).setup().get();
		// Light mode shows a tip dialog as soon as the screen opens.
		assertEquals("光感模式防盗需要先进行自动适配，按照提示操作即可", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		SensorManager sensorManager = screen.getSystemService(SensorManager.class);
		Sensor light = SensorBuilder.newBuilder().setType(Sensor.TYPE_LIGHT).build();
		// The sensor is added before the click so the screen can find it when it starts listening.
		shadowOf(sensorManager).addSensor(light);
		click(screen, R.id.adapter_btn);
		// Across readings of 5, 8 and 3, the result text stays empty until the third reading, and
		// the stored light critical value ends as 3, the lowest.
		float[] readings = {5f, 8f, 3f};
		for (float reading : readings) {
			shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(light, new float[] {reading}).setTimestamp(1L).build());
			assertEquals(reading == 3f ? "提示：适配成功！" : "", text(screen, R.id.result_tv));
		}
		// A delta of 0 demands the exact stored float.
		assertEquals(3f, Prefs.getFloat(Constants.lightCriticalKey), 0f);
	}
}
