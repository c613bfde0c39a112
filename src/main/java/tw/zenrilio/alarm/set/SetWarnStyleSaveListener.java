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
		if(activity.proximityButton.isChecked())
			activity.style=Constants.PROXIMITY_KEY;
		else {
			activity.style=Constants.LIGHT_KEY;
		}
		Prefs.setInt(Constants.SENSOR_TYPE_KEY, activity.style);
		activity.showToast("模式设置成功");
		activity.finish();
	}
}
