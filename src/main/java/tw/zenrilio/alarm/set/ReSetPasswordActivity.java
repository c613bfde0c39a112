/*
 * Screen for changing or removing an existing password; WarnSetActivity opens it only when a
 * password is stored. Its three fields are read by SavePasswordListener, which changes the
 * password, and by CancelPasswordListener, which removes it. Both call clearInputs after a failed
 * attempt.
 */
package tw.zenrilio.alarm.set;

import android.os.Bundle;
import android.widget.EditText;

import tw.zenrilio.alarm.R;
import tw.zenrilio.alarm.common.BaseActivity;

public class ReSetPasswordActivity extends BaseActivity {


	/**
	 * These fields are package-private so the listeners can read them; onCreate assigns them
	 * before it attaches the listeners.
	 */
	EditText oldPasswordEdit, newPasswordEdit, confirmPasswordEdit;

	/**
	 * Empties all three fields after a failed check so the user starts over.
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
		oldPasswordEdit = findViewById(R.id.edit_password_old);
		newPasswordEdit = findViewById(R.id.edit_password_new01);
		confirmPasswordEdit = findViewById(R.id.edit_password_new02);

		findViewById(R.id.save).setOnClickListener(new SavePasswordListener(this));
		findViewById(R.id.cancel).setOnClickListener(new CancelPasswordListener(this));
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
