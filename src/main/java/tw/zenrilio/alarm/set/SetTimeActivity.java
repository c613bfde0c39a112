/*
 * Lets the user pick the buffer time in seconds with a SeekBar. The bar's progress and the label
 * both start from the value under timeKey, which defaults to 3 when unset. The seek-bar, save and
 * cancel listeners all receive this activity.
 */
package tw.zenrilio.alarm.set;

import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.TextView;

import tw.zenrilio.alarm.R;
import tw.zenrilio.alarm.common.BaseActivity;
import tw.zenrilio.alarm.common.Constants;
import tw.zenrilio.alarm.common.Prefs;

public class SetTimeActivity extends BaseActivity {

	TextView currentTimeView;
	SeekBar timeBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_time);
		currentTimeView = findViewById(R.id.settime_curtime);

		timeBar = findViewById(R.id.settime_bar);
		// Both reads use the same default, so on a fresh install the bar sits at 3 and the label
		// shows 3 seconds. A stored 5 gives progress 5 and "5秒".
		timeBar.setProgress(Prefs.getInt(Constants.timeKey, 3));
		currentTimeView.setText("当前值：" + Prefs.getInt(Constants.timeKey, 3) + "秒");
		timeBar.setOnSeekBarChangeListener(new SetTimeSeekBarListener(this));

		findViewById(R.id.save).setOnClickListener(new SetTimeSaveListener(this));
		findViewById(R.id.cancel).setOnClickListener(new SetTimeCancelListener(this));
		setTopbarTitle("缓冲时间设置");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
