/*
 * Main settings hub. Clicking a row opens a settings screen, or for remote control turns the
 * feature on. The control number and password rows choose the first-time screen or the change
 * screen depending on whether a value is already stored. onResume rereads the remote-control flag
 * so the label matches Prefs each time the screen returns to the front.
 */
package tw.zenrilio.alarm.set;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import tw.zenrilio.alarm.R;
import tw.zenrilio.alarm.common.BaseActivity;
import tw.zenrilio.alarm.common.Constants;
import tw.zenrilio.alarm.common.Prefs;

public class WarnSetActivity extends BaseActivity implements View.OnClickListener {
	private TextView controlStatusView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set);
		findViewById(R.id.set_controlnumber).setOnClickListener(this);
		findViewById(R.id.set_password).setOnClickListener(this);
		findViewById(R.id.set_longcontrol).setOnClickListener(this);
		findViewById(R.id.set_ring).setOnClickListener(this);
		findViewById(R.id.set_time).setOnClickListener(this);
		findViewById(R.id.set_warngrade).setOnClickListener(this);
		findViewById(R.id.set_warnstyle).setOnClickListener(this);
		setTopbarTitle("设    置");
		controlStatusView = findViewById(R.id.set_control_tv);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.set_controlnumber:
			// A stored number opens the change screen, which requires the current number;
			// otherwise the first-time screen asks for an 11-character number.
			if (Prefs.getString(Constants.controlNumberKey, null) != null) {
				startActivityByClass(ResetControlNumberActivity.class);
			} else {
				startActivityByClass(SetControlNumberActivity.class);
			}
			break;
		case R.id.set_password:
			// 已经设置过密码则进入修改密码界面
			if (Prefs.getString(Constants.newPasswordKey, null) != null) {
				startActivityByClass(ReSetPasswordActivity.class);
			} else {
				startActivityByClass(SetPasswordActivity.class);
			}
			break;
		case R.id.set_longcontrol:
			// 开启远程控制
			if (Prefs.getBoolean(Constants.openDistanceKey, false)) {
				showToast("远程控制已成功开启");
			} else {
				Prefs.setBoolean(Constants.openDistanceKey, true);
				showToast("远程控制已成功开启");
				// The label is also updated here because onResume does not run for a click within
				// the same screen.
				controlStatusView.setText("远程控制（已开启）");
			}
			break;
		case R.id.set_ring:
			startActivityByClass(SetRingActivity.class);
			break;
		case R.id.set_time:
			startActivityByClass(SetTimeActivity.class);
			break;
		case R.id.set_warngrade:
			startActivityByClass(SetWarnGradeActivity.class);
			break;
		case R.id.set_warnstyle:
			startActivityByClass(SetWarnStyleActivity.class);
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// An unset flag reads as false, so a fresh install shows the prompt to turn remote control
		// on.
		if (!Prefs.getBoolean(Constants.openDistanceKey, false)) {
			controlStatusView.setText("远程控制 （点击开启）");
		} else {
			controlStatusView.setText("远程控制（已开启）");
		}
	}
}
