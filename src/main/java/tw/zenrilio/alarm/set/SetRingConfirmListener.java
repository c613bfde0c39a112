/*
 * Confirm click writes null as the stored ring path in place of any chosen file, then reports
 * success and closes the ring screen.
 */
package tw.zenrilio.alarm.set;

import android.view.View;

import tw.zenrilio.alarm.common.Constants;
import tw.zenrilio.alarm.common.Prefs;

final class SetRingConfirmListener  implements View.OnClickListener {
	final SetRingActivity activity;
	
	SetRingConfirmListener(SetRingActivity activity) {
		this.activity=activity;
	}
	public final void onClick(View view) {
		Prefs.setString(Constants.RING_PATH_KEY, null);
		activity.showToast("铃声设置成功");
		activity.finish();
	}

}
