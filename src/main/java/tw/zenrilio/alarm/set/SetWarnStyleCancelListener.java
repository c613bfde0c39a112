/*
 * Click handler that closes the alarm mode screen without changing the stored sensor type.
 */
package tw.zenrilio.alarm.set;

import android.view.View;

final class SetWarnStyleCancelListener implements View.OnClickListener {
	final SetWarnStyleActivity activity;
	
	SetWarnStyleCancelListener(SetWarnStyleActivity activity) {
		this.activity=activity;
	}
	public final void onClick(View view) {
		activity.finish();
	}

}
