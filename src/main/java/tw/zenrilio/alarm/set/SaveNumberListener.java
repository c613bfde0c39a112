/*
 * Validates and stores the first control number entered in SetControlNumberActivity, then closes
 * the screen.
 */
package tw.zenrilio.alarm.set;

import android.view.View;

import tw.zenrilio.alarm.common.Constants;
import tw.zenrilio.alarm.common.Prefs;

final class SaveNumberListener implements View.OnClickListener {
	
	final SetControlNumberActivity activity;
	
	SaveNumberListener(SetControlNumberActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		String number = activity.numberEdit.getText().toString();
		String confirm = activity.numberConfirmEdit.getText().toString();
		// Length is checked before equality, so "12345" typed twice still fails here. Only this
		// branch moves focus back to the first field.
		if (number.length() != 11) {
			activity.showToast("设置失败，号码位数为11位");
			activity.numberEdit.setText("");
			activity.numberConfirmEdit.setText("");
			activity.numberEdit.requestFocus();
		} else if (!number.equals(confirm)) {
			activity.showToast("设置失败，前后号码输入不一致");
			activity.numberEdit.setText("");
			activity.numberConfirmEdit.setText("");
		} else {
			activity.showToast("号码设置成功");
			// Once a number is stored, WarnSetActivity opens ResetControlNumberActivity instead of
			// this screen.
			Prefs.setString(Constants.controlNumberKey, number);
			activity.finish();
		}
	}	
	
}
