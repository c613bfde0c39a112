/*
 * Checks the two password fields when save is clicked, and stores the password only if it is
 * exactly four characters long and both entries match.
 */
package tw.zenrilio.alarm.set;

import android.view.View;

import tw.zenrilio.alarm.common.Constants;
import tw.zenrilio.alarm.common.Prefs;

final class SetPasswordSaveListener implements View.OnClickListener{
	final SetPasswordActivity activity;
	
	SetPasswordSaveListener(SetPasswordActivity activity) {
		this.activity=activity;
	}
	public final void onClick(View view) {
		String passwordString=activity.passwordEdit.getText().toString();
		String confirmString=activity.passwordConfirmEdit.getText().toString();
		
		// Length is checked before the match, so a mismatched pair of the wrong length reports the
		// length error; both fields are cleared in either failure.
		if(passwordString.length()!=4)
		{
			activity.showToast("设置失败，密码位数为4位");
			activity.passwordEdit.setText("");
			activity.passwordConfirmEdit.setText("");
			activity.passwordEdit.requestFocus();
		}
		else if(!passwordString.equals(confirmString))
		{
			activity.showToast("设置失败，前后密码输入不一致");
			activity.passwordEdit.setText("");
			activity.passwordConfirmEdit.setText("");
		}
		else
		{
			activity.showToast("密码设置成功");
			Prefs.setString(Constants.newPasswordKey,passwordString);
			activity.finish();
		}
	}
}
