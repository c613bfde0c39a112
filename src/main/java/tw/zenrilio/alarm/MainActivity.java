/*
 * Wires the launcher's three buttons; the main one starts or stops WarnService according to the
 * static WarnService.isRunning flag, which the service sets in onCreate and clears in onDestroy.
 * Prefs needs no init here because super.onCreate in BaseActivity opens it first.
 */
package tw.zenrilio.alarm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import tw.zenrilio.alarm.common.BaseActivity;
import tw.zenrilio.alarm.common.Constants;
import tw.zenrilio.alarm.common.Prefs;
import tw.zenrilio.alarm.set.SetAutoAdapterActivity;
import tw.zenrilio.alarm.set.WarnSetActivity;

/**
 * Launcher screen: starts or stops monitoring (stopping asks for the stored password, if any) and
 * opens the settings and auto-adapt screens.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * The home-screen widget, recorded by WarnAppWidgetProvider.updateWidget so that
	 * WarnBroadcastReceiver refreshes it.
	 */
	public static int appWidgetId;

	private Button warnButton;
	private EditText passwordEdit;
	private Intent serviceIntent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		warnButton = findViewById(R.id.main_warn);
		passwordEdit = findViewById(R.id.main_password);
		warnButton.setOnClickListener(this);
		findViewById(R.id.main_set).setOnClickListener(this);
		findViewById(R.id.main_adapter).setOnClickListener(this);
		// Built once so the start and stop calls name the same service component.
		serviceIntent = new Intent(this, WarnService.class);
		setTopbarTitle(getString(R.string.app_name));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.main_warn:
			if (!WarnService.isRunning) {
				startService(serviceIntent);
				showToast("10秒后自动开始监听");
				warnButton.setText("关闭监听");
			} else {
				String password = Prefs.getString(Constants.newPasswordKey, null);
				// A null stored password means none was set, so any input stops monitoring; with
				// "1234" stored, typing "0000" fails and empties the field.
				if (password != null && !password.equals(passwordEdit.getText().toString())) {
					showToast("关闭失败，密码输入错误");
					passwordEdit.setText("");
				} else {
					// Cleared at once so onResume and the next tap see monitoring as off before
					// the service's onDestroy runs.
					WarnService.isRunning = false;
					stopService(serviceIntent);
					showToast("已关闭");
					warnButton.setText("开启监听");
				}
			}
			break;
		case R.id.main_set:
			startActivityByClass(WarnSetActivity.class);
			break;
		case R.id.main_adapter:
			Intent intent = new Intent(this, SetAutoAdapterActivity.class);
			// Passes the stored sensor type, proximity by default as in WarnService, so
			// calibration uses the same sensor that monitoring will listen to.
			intent.putExtra(Constants.autoTypeKey, Prefs.getString(Constants.sensorTypeKey, Constants.proximityKey));
			startActivity(intent);
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Relabels on return because the widget can also toggle monitoring.
		warnButton.setText(WarnService.isRunning ? "关闭监听" : "开启监听");
	}
}
