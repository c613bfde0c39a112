/*
 * Changes the password from ReSetPasswordActivity. The old entry must equal the value under
 * newPasswordKey and the two new entries must match; if either check fails, all three fields are
 * cleared.
 */
package tw.zenrilio.alarm.set;

import android.view.View;

import tw.zenrilio.alarm.common.Constants;
import tw.zenrilio.alarm.common.Prefs;

final class SavePasswordListener implements View.OnClickListener {
	
	final ReSetPasswordActivity activity;
	
	SavePasswordListener(ReSetPasswordActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		String oldPassword = activity.oldPasswordEdit.getText().toString();
		String newPassword = activity.newPasswordEdit.getText().toString();
		String newPasswordConfirm = activity.confirmPasswordEdit.getText().toString();
		if (!oldPassword.equals(Prefs.getString(Constants.newPasswordKey, null))) {
			activity.showToast("操作失败，旧密码输入错误");
			activity.clearInputs();
		} else if (!newPassword.equals(newPasswordConfirm)) {
			activity.showToast("操作失败，两次输入不一致");
			activity.clearInputs();
		} else {
			Prefs.setString(Constants.newPasswordKey, newPassword);
			activity.showToast("密码设置成功");
			activity.finish();
		}
	}	
	
}
