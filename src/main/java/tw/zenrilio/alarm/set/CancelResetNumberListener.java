/*
 * Closes ResetControlNumberActivity without writing, so the stored control number is unchanged.
 */
package tw.zenrilio.alarm.set;

import android.view.View;

final class CancelResetNumberListener implements View.OnClickListener {
	
	final ResetControlNumberActivity activity;
	
	CancelResetNumberListener(ResetControlNumberActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
	
}
