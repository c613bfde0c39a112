/*
 * Click handler that closes the time screen without saving the seek bar value.
 */
package tw.zenrilio.alarm.set;

import android.view.View;

final class SetTimeCancelListener implements View.OnClickListener {
	final SetTimeActivity activity;
	
	SetTimeCancelListener(SetTimeActivity activity) {
		this.activity=activity;
	}
	public final void onClick(View view) {
		activity.finish();
	}

}
