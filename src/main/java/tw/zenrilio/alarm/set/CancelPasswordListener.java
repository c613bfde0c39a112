/*
 * Removes the stored password, but only after the old-password field matches the value stored
 * under newPasswordKey. A wrong entry clears all fields and keeps the screen open.
 */
package tw.zenrilio.alarm.set;

import android.view.View;

import tw.zenrilio.alarm.common.Constants;
import tw.zenrilio.alarm.common.Prefs;

final class CancelPasswordListener implements View.OnClickListener {
	
	final ReSetPasswordActivity activity;
	
	CancelPasswordListener(ReSetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		String oldPassword = activity.oldPasswordEdit.getText().toString();
		if (!oldPassword.equals(Prefs.getString(Constants.newPasswordKey, null))) {
			activity.showToast("操作失败，旧密码输入错误");
			activity.clearInputs();
		} else {
			// WarnSetActivity treats a null under this key as no password, so its next password
			// click opens SetPasswordActivity.
			Prefs.setString(Constants.newPasswordKey, null);
			activity.showToast("取消密码成功");
			activity.finish();
		}
	}
	
}
