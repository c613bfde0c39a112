/*
 * Stores the grade picked in the radio group as the safety level, then reports success and closes
 * the screen.
 */
package tw.zenrilio.alarm.set;

import android.view.View;

import tw.zenrilio.alarm.common.Constants;
import tw.zenrilio.alarm.common.Prefs;

final class SetWarnGradeSaveListener implements View.OnClickListener {
	final SetWarnGradeActivity activity;
	
	SetWarnGradeSaveListener(SetWarnGradeActivity activity) {
		this.activity=activity;
	}
	public final void onClick(View view) {
		Prefs.setInt(Constants.safeLevelKey, activity.grade);
		activity.showToast("安全级别设置成功");
		activity.finish();
	}
}
