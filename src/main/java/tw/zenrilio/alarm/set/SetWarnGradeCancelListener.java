/*
 * Click handler that closes the safety level screen, leaving the stored level unchanged.
 */
package tw.zenrilio.alarm.set;

import android.view.View;

final class SetWarnGradeCancelListener implements View.OnClickListener {
	final SetWarnGradeActivity activity;
	
	SetWarnGradeCancelListener(SetWarnGradeActivity activity) {
		this.activity=activity;
	}
	public final void onClick(View view) {
		activity.finish();
	}

}
