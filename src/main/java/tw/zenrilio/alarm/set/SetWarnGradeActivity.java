package tw.zenrilio.alarm.set;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import tw.zenrilio.alarm.R;
import tw.zenrilio.alarm.common.BaseActivity;
import tw.zenrilio.alarm.common.Constants;
import tw.zenrilio.alarm.common.Prefs;

/**
 * Safe level setting: stored middleSafeLevel checks the middle button, any other value including
 * the lowSafeLevel default checks low.
 */
public class SetWarnGradeActivity extends BaseActivity {

	private RadioGroup gradeGroup;
	RadioButton lowButton;
	private RadioButton middleButton;
	int grade;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_warngrade);
		gradeGroup = findViewById(R.id.setgrade_radiogroup);
		lowButton = findViewById(R.id.setgrade_low);
		middleButton = findViewById(R.id.setgrade_middle);

		gradeGroup.setOnCheckedChangeListener(new SetWarnGradeCheckListener(this));
		// Reading the default lowSafeLevel means a fresh install shows the low level.
		if (Prefs.getInt(Constants.safeLevelKey, Constants.lowSafeLevel) == Constants.middleSafeLevel) {
			middleButton.setChecked(true);
		} else {
			lowButton.setChecked(true);
		}

		findViewById(R.id.save).setOnClickListener(new SetWarnGradeSaveListener(this));
		findViewById(R.id.cancel).setOnClickListener(new SetWarnGradeCancelListener(this));
		setTopbarTitle("安全级别设置");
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
