package tw.zenrilio.alarm.set;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import tw.zenrilio.alarm.R;
import tw.zenrilio.alarm.common.BaseActivity;

/**
 * First-time control number setup; SaveNumberListener requires exactly 11 characters and a
 * matching confirmation.
 */
public class SetControlNumberActivity extends BaseActivity {
	EditText numberEdit, numberConfirmEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_number);
		numberEdit = (EditText) findViewById(R.id.edit_number);
		numberConfirmEdit = (EditText) findViewById(R.id.edit_number_two);

		((Button) findViewById(R.id.save)).setOnClickListener(new SaveNumberListener(this));
		((Button) findViewById(R.id.cancel)).setOnClickListener(new CancelNumberListener(this));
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
