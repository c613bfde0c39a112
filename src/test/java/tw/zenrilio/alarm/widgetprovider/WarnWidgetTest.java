/*
 * Drives WarnAppWidgetProvider through a shadow widget, tapping its button and checking whether a
 * start, a refusal, a no-op or a stop follows from the stored password and safe level. It also
 * checks that the button still works after the provider's cached views are dropped, and that a
 * time change redraws the widget recorded in MainActivity.appWidgetId.
 */
package tw.zenrilio.alarm.widgetprovider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

import tw.zenrilio.alarm.MainActivity;
import tw.zenrilio.alarm.R;
import tw.zenrilio.alarm.WarnService;
import tw.zenrilio.alarm.common.Constants;
import tw.zenrilio.alarm.common.Prefs;

@RunWith(RobolectricTestRunner.class)
public class WarnWidgetTest {

	Application app;
	ShadowAppWidgetManager widgets;
	int widgetId;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		Prefs.init(app);
		widgets = shadowOf(AppWidgetManager.getInstance(app));
		// A new view per update lets the time-change test detect a redraw with assertNotSame.
		widgets.setAlwaysRecreateViewsDuringUpdate(true);
		// Creating the widget runs the provider's update, which records the id in
		// MainActivity.appWidgetId.
		widgetId = widgets.createWidget(WarnAppWidgetProvider.class, R.layout.appwidget_provider);
	}

	/**
	 * Clicks the rendered button and idles the main looper so whatever the click posted is handled
	 * before the test asserts.
	 */
	private void tap() {
		widgets.getViewFor(widgetId).findViewById(R.id.appwidget_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void buttonTogglesMonitoringByLevelAndPassword() {
		tap();
		assertEquals(WarnService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertEquals("10秒后自动开始监听", ShadowToast.getTextOfLatestToast());

		// Creating the service by hand sets isRunning, so the following taps take the stop path.
		ServiceController<WarnService> service = Robolectric.buildService(WarnService.class).create();
		Prefs.setString(Constants.newPasswordKey, "1234");
		tap();
		assertEquals("你设置了密码，请进入程序主界面关闭。", ShadowToast.getTextOfLatestToast());
		assertTrue(WarnService.isRunning);

		// Putting null removes the key, so no password applies. At middle level a tap leaves
		// monitoring on and stops nothing; at low level it stops.
		Prefs.setString(Constants.newPasswordKey, null);
		Prefs.setInt(Constants.safeLevelKey, Constants.middleSafeLevel);
		tap();
		assertTrue(WarnService.isRunning);
		assertEquals(null, shadowOf(app).getNextStoppedService());

		Prefs.setInt(Constants.safeLevelKey, Constants.lowSafeLevel);
		tap();
		assertFalse(WarnService.isRunning);
		assertEquals(WarnService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertEquals("已关闭", ShadowToast.getTextOfLatestToast());
		service.destroy();
	}

	@Test
	public void buttonStillWorksAfterTheProcessRestarts() throws Exception {
		// Nulling the static remoteViews field by reflection mimics a fresh process; the
		// provider's own action and a tap must then still start the service.
		Field views = WarnAppWidgetProvider.class.getDeclaredField("remoteViews");
		views.setAccessible(true);
		views.set(null, null);
		app.sendBroadcast(new Intent("com.example.stopWarn"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(WarnService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		tap();
		assertEquals(WarnService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void timeChangeRefreshesTheRecordedWidget() {
		assertEquals(widgetId, MainActivity.appWidgetId);
		View before = widgets.getViewFor(widgetId);
		// The time-change broadcast must replace the widget's view.
		app.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
		shadowOf(Looper.getMainLooper()).idle();
		assertNotSame(before, widgets.getViewFor(widgetId));
	}
}
