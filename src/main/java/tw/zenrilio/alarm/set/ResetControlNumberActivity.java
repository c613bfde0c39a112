/*
 * Screen that WarnSetActivity opens when a control number is already stored.
 * SaveResetNumberListener checks the two fields against each other and against the stored number,
 * and the cancel button just closes the screen.
 */
package tw.zenrilio.alarm.set;

import android.os.Bundle;
import android.widget.EditText;

import tw.zenrilio.alarm.R;
import tw.zenrilio.alarm.common.BaseActivity;

public class ResetControlNumberActivity extends BaseActivity {

	/**
	 * Package-private because SaveResetNumberListener reads and clears them directly.
	 */
	EditText numberEdit, numberConfirmEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reset_number);
		numberEdit = findViewById(R.id.edit_number);
		numberConfirmEdit = findViewById(R.id.edit_number_two);

		findViewById(R.id.save).setOnClickListener(new SaveResetNumberListener(this));
		findViewById(R.id.cancel).setOnClickListener(new CancelResetNumberListener(this));
		setTopbarTitle("修改控制号码");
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
