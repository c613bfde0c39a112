/*
 * Chooses between the proximity and light alarm modes. onCreate reads the stored mode under
 * sensorTypeKey, defaulting to proximityKey, and mirrors it into the style field and the two radio
 * buttons. It then wires save and cancel listeners that receive this activity.
 */
package tw.zenrilio.alarm.set;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import tw.zenrilio.alarm.R;
import tw.zenrilio.alarm.common.BaseActivity;
import tw.zenrilio.alarm.common.Constants;
import tw.zenrilio.alarm.common.Prefs;

public class SetWarnStyleActivity extends BaseActivity {

	RadioGroup styleGroup;
	RadioButton proximityButton, lightButton;
	/**
	 * Holds proximityKey or lightKey, matching the button that is checked at startup.
	 */
	String style;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_warnstyle);
		styleGroup = findViewById(R.id.setwarnstyle_group);
		proximityButton = findViewById(R.id.setwarnstyle_proxity);
		lightButton = findViewById(R.id.setwarnstyle_light);

		// Any stored value other than proximityKey is treated as light mode.
		String storedStyle = Prefs.getString(Constants.sensorTypeKey, Constants.proximityKey);
		if (storedStyle.equals(Constants.proximityKey)) {
			// Both buttons are set explicitly so exactly one starts checked.
			this.style = Constants.proximityKey;
			proximityButton.setChecked(true);
			lightButton.setChecked(false);
		} else {
			this.style = Constants.lightKey;
			proximityButton.setChecked(false);
			lightButton.setChecked(true);
		}

		findViewById(R.id.save).setOnClickListener(new SetWarnStyleSaveListener(this));
		findViewById(R.id.cancel).setOnClickListener(new SetWarnStyleCancelListener(this));
		setTopbarTitle("报警模式设置");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
