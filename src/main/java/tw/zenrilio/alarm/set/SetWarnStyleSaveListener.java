/*
 * Saves the sensor type chosen on the mode screen, then reports success and closes it.
 */
package tw.zenrilio.alarm.set;

import android.view.View;

import tw.zenrilio.alarm.common.Constants;
import tw.zenrilio.alarm.common.Prefs;

final class SetWarnStyleSaveListener implements View.OnClickListener {
	final SetWarnStyleActivity activity;
	
	SetWarnStyleSaveListener(SetWarnStyleActivity activity) {
		this.activity=activity;
	}
	public final void onClick(View view) {
		// The choice is read from the proximity button at save time; if it is unchecked, the light
		// sensor is stored.
		if(activity.proximityButton.isChecked())
			activity.style=Constants.proximityKey;
		else {
			activity.style=Constants.lightKey;
		}
		Prefs.setString(Constants.sensorTypeKey, activity.style);
		activity.showToast("模式设置成功");
		activity.finish();
	}
}
