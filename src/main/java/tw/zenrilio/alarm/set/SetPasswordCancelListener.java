/*
 * Click handler that closes the password screen without saving, leaving any stored password
 * unchanged.
 */
package tw.zenrilio.alarm.set;

import android.view.View;

final class SetPasswordCancelListener implements View.OnClickListener {
	final SetPasswordActivity activity;
	
	SetPasswordCancelListener(SetPasswordActivity activity) {
		this.activity=activity;
	}
	public final void onClick(View view) {
		activity.finish();
	}

}
