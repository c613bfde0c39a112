/*
 * Handles the save button on ResetControlNumberActivity. Saving succeeds only when both fields
 * hold the same text and that text equals the number already stored under controlNumberKey; the
 * listener then writes the value back, clears the fields and closes the screen.
 */
package tw.zenrilio.alarm.set;

import android.view.View;

import tw.zenrilio.alarm.common.Constants;
import tw.zenrilio.alarm.common.Prefs;

final class SaveResetNumberListener implements View.OnClickListener {
	
	final ResetControlNumberActivity activity;
	
	SaveResetNumberListener(ResetControlNumberActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		String number = activity.numberEdit.getText().toString();
		String confirm = activity.numberConfirmEdit.getText().toString();
		// Example: with "12345678901" stored, entering "12345678901" in both fields succeeds; any
		// other pair fails and both fields are cleared.
		if (!number.equals(confirm) || !number.equals(Prefs.getString(Constants.controlNumberKey, null))) {
			activity.showToast("操作失败，原号码输入错误，或前后输入不一致");
			activity.numberEdit.setText("");
			activity.numberConfirmEdit.setText("");
		} else {
			Prefs.setString(Constants.controlNumberKey, confirm);
			activity.showToast("修改成功");
			activity.numberEdit.setText("");
			activity.numberConfirmEdit.setText("");
			activity.finish();
		}
	}	
	
}
