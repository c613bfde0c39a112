package tw.zenrilio.alarm.set;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import tw.zenrilio.alarm.R;
import tw.zenrilio.alarm.common.BaseActivity;

/**
 * Screen for changing or removing the stored password; Save and Cancel listeners both check the
 * old password against Prefs before acting.
 */
public class ReSetPasswordActivity extends BaseActivity {


	EditText oldPasswordEdit, newPasswordEdit, confirmPasswordEdit;

	/**
	 * Empties all three fields so a failed attempt never leaves earlier input in place for the
	 * next try.
	 */
	public final void clearInputs() {
		oldPasswordEdit.setText("");
		newPasswordEdit.setText("");
		confirmPasswordEdit.setText("");
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reset_password);
		oldPasswordEdit = (EditText) findViewById(R.id.edit_password_old);
		newPasswordEdit = (EditText) findViewById(R.id.edit_password_new01);
		confirmPasswordEdit = (EditText) findViewById(R.id.edit_password_new02);

		((Button) findViewById(R.id.save)).setOnClickListener(new SavePasswordListener(this));
		((Button) findViewById(R.id.cancel)).setOnClickListener(new CancelPasswordListener(this));
		setTopbarTitle("修改密码");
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
