/*
 * First-time password screen, opened from WarnSetActivity when no password is stored under
 * newPasswordKey. The save and cancel listeners receive this activity and work with its two
 * password fields.
 */
package tw.zenrilio.alarm.set;

import android.os.Bundle;
import android.widget.EditText;

import tw.zenrilio.alarm.R;
import tw.zenrilio.alarm.common.BaseActivity;

public class SetPasswordActivity extends BaseActivity {
	/**
	 * Package-private so the listeners in this package can read them.
	 */
	EditText passwordEdit, passwordConfirmEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_password);
		passwordEdit = findViewById(R.id.edit_password);
		passwordConfirmEdit = findViewById(R.id.edit_password_two);

		findViewById(R.id.save).setOnClickListener(new SetPasswordSaveListener(this));
		findViewById(R.id.cancel).setOnClickListener(new SetPasswordCancelListener(this));
		setTopbarTitle("密码设置");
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
