/*
 * Saves the file path of the tapped ring as the ring setting, then reports success and closes the
 * screen.
 */
package tw.zenrilio.alarm.set;

import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import tw.zenrilio.alarm.common.Constants;
import tw.zenrilio.alarm.common.Prefs;

final class SetRingItemClickListener  implements AdapterView.OnItemClickListener {
	final SetRingActivity activity;
	
	SetRingItemClickListener(SetRingActivity activity) {
		this.activity=activity;
	}
	public final void onItemClick(AdapterView<?> adapter, View view, int position,long id) {
		// With no cursor the tap is ignored; the row position must match the cursor row, or the
		// wrong path is read.
		if (activity.cursor!=null) {
			activity.cursor.moveToPosition(position);
			String selectedPath=activity.cursor.getString(activity.cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATA));
			Log.v("info",selectedPath);
			Prefs.setString(Constants.RING_PATH_KEY, selectedPath);			
			activity.showToast("铃声设置成功");
			activity.finish();
		}
	}
}
