/*
 * Fills a list from the ring titles held by the ring activity, one text row per title.
 */
package tw.zenrilio.alarm.set;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import tw.zenrilio.alarm.R;

final class SetRingAdapter extends BaseAdapter {
	final SetRingActivity activity;
	
	SetRingAdapter(SetRingActivity activity) {
		this.activity=activity;
	}
	public final int getCount() {
		return activity.ringTitles.size();
	}

	/**
	 * No item object or stable id is given; the click listener finds the chosen ring by row
	 * position.
	 */
	public final Object getItem(int position) {
		return null;
	}

	public final long getItemId(int position) {
		return 0;
	}

	public final View getView(int position, View view, ViewGroup parent) {
		// Recycled rows are reused, and only a missing row is inflated.
		if (view == null) {
			view = activity.getLayoutInflater().inflate(R.layout.ring_item, parent, false);
		}
		TextView musicName = view.findViewById(R.id.item_musicname);
		musicName.setText(activity.ringTitles.get(position));
		return view;
		}
}
