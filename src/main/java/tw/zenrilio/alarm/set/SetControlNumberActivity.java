/*
 * First-time control number screen, opened by WarnSetActivity when no number is stored.
 * SaveNumberListener validates and stores the two entries, and CancelNumberListener closes the
 * screen without saving.
 */
package tw.zenrilio.alarm.set;

import android.os.Bundle;
import android.widget.EditText;

import tw.zenrilio.alarm.R;
import tw.zenrilio.alarm.common.BaseActivity;

public class SetControlNumberActivity extends BaseActivity {
	/**
	 * Package-private so SaveNumberListener can read and clear them.
	 */
	EditText numberEdit, numberConfirmEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_number);
		numberEdit = findViewById(R.id.edit_number);
		numberConfirmEdit = findViewById(R.id.edit_number_two);

		findViewById(R.id.save).setOnClickListener(new SaveNumberListener(this));
		findViewById(R.id.cancel).setOnClickListener(new CancelNumberListener(this));
		setTopbarTitle("设置控制号码");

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
