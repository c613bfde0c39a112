/*
 * Keeps the activity's grade field in step with the chosen radio button until save stores it.
 */
package tw.zenrilio.alarm.set;

import android.widget.RadioGroup;

import tw.zenrilio.alarm.common.Constants;

final class SetWarnGradeCheckListener implements RadioGroup.OnCheckedChangeListener {
	final SetWarnGradeActivity activity;
	
	SetWarnGradeCheckListener(SetWarnGradeActivity activity) {
		this.activity=activity;
	}
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any checked id other than the low button maps to the middle level, including -1 when the
		// group is cleared.
		if(checkedId==activity.lowButton.getId())
			activity.grade=Constants.lowSafeLevel;
		else {
			activity.grade=Constants.middleSafeLevel;
		}
	}
}
