/*
 * Drives MainActivity's main button through a start, a stop refused for a wrong password and a
 * stop with the right one, then checks that the settings row opens WarnSetActivity.
 */
package tw.zenrilio.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import tw.zenrilio.alarm.common.Constants;
import tw.zenrilio.alarm.common.Prefs;
import tw.zenrilio.alarm.set.WarnSetActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startsMonitoringAndStopsItOnlyWithTheStoredPassword() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Button warnButton = activity.findViewById(R.id.main_warn);
		EditText passwordEdit = activity.findViewById(R.id.main_password);
		warnButton.performClick();
		// Robolectric only records started services, so the intent is checked here and the service
		// is created by hand on the next line to set isRunning.
		assertEquals(WarnService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
		assertEquals("10秒后自动开始监听", ShadowToast.getTextOfLatestToast());
		ServiceController<WarnService> service = Robolectric.buildService(WarnService.class).create();

		// Stored after the start so only the stop branch compares against it.
		Prefs.setString(Constants.newPasswordKey, "1234");
		passwordEdit.setText("0000");
		warnButton.performClick();
		assertEquals("关闭失败，密码输入错误", ShadowToast.getTextOfLatestToast());
		assertEquals("", passwordEdit.getText().toString());
		assertTrue(WarnService.isRunning);

		passwordEdit.setText("1234");
		warnButton.performClick();
		assertFalse(WarnService.isRunning);
		assertEquals(WarnService.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());
		assertEquals("已关闭", ShadowToast.getTextOfLatestToast());
		assertEquals("开启监听", warnButton.getText().toString());
		// Destroying removes the service's delayed listen message and unregisters its sensor
		// listener.
		service.destroy();

		activity.findViewById(R.id.main_set).performClick();
		assertEquals(WarnSetActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
