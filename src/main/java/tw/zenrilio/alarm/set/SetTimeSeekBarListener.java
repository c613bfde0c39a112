/*
 * Keeps the time label showing the seek bar's value in seconds as the bar moves.
 */
package tw.zenrilio.alarm.set;

import android.widget.SeekBar;

final class SetTimeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final SetTimeActivity activity;
	
	SetTimeSeekBarListener(SetTimeActivity activity) {
		this.activity=activity;
	}
	public final void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		activity.timeBar.setProgress(progress);
		activity.currentTimeView.setText("当前值："+progress+"秒");
	}

	
	/**
	 * Touch start and stop need no handling, because the label follows every progress change.
	 */
	public final void onStartTrackingTouch(SeekBar seekBar) {}

	
	
	public final void onStopTrackingTouch(SeekBar seekBar) {}

}
