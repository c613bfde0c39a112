/*
 * Saves the time seek bar's current position as the stored time in seconds, then reports success
 * and closes the screen.
 */
package tw.zenrilio.alarm.set;

import android.view.View;

import tw.zenrilio.alarm.common.Constants;
import tw.zenrilio.alarm.common.Prefs;

final class SetTimeSaveListener implements View.OnClickListener {
	final SetTimeActivity activity;
	
	SetTimeSaveListener(SetTimeActivity activity) {
		this.activity=activity;
	}
	public final void onClick(View view) {
		Prefs.setInt(Constants.timeKey, activity.timeBar.getProgress());
		activity.showToast("时间设置成功");
		activity.finish();
	}
}
