/*
 * Closes SetControlNumberActivity without saving, so any numbers typed are discarded.
 */
package tw.zenrilio.alarm.set;

import android.view.View;

final class CancelNumberListener implements View.OnClickListener {
	
	final SetControlNumberActivity activity;
	
	CancelNumberListener(SetControlNumberActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
	
}
