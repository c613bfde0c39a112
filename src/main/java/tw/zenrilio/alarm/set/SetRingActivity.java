/*
 * Lists audio titles from the device media store so the user can choose an alarm ring. onCreate
 * queries the store sorted by title key and copies every title into ringTitles; only after that
 * does it build the adapter and item-click listener. The cursor stays open until onDestroy, and
 * onPause stops any player that is still playing.
 */
package tw.zenrilio.alarm.set;

import android.content.ContentResolver;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ListView;

import java.util.ArrayList;

import tw.zenrilio.alarm.R;
import tw.zenrilio.alarm.common.BaseActivity;

public class SetRingActivity extends BaseActivity {
	
	/**
	 * Filled in query order before SetRingAdapter is created, so its order follows the title-key
	 * sort.
	 */
	ArrayList<String> ringTitles;

	private ListView ringList;
	private MediaPlayer player;
	private SetRingAdapter ringAdapter;
	Cursor cursor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_ring);
		setTopbarTitle("报警铃声设置");
		findViewById(R.id.setring_warn).setOnClickListener(new SetRingConfirmListener(this));

		ringList = findViewById(R.id.setring_listview);
		ringTitles = new ArrayList<>();

		// 查询媒体数据库
		Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
		ContentResolver cr = getContentResolver();

		// If there is no resolver or the query returns no cursor, onCreate returns early with an
		// empty list and no adapter.
		if (cr != null) {

			cursor = cr.query(uri, null, null, null, MediaStore.Audio.AudioColumns.TITLE_KEY);
		} else {
			cursor = null;
		}
		if (cursor == null) {

			return;
		} else if (cursor.moveToNext()) {
			do {
				String title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.TITLE));
				ringTitles.add(title);
			} while (cursor.moveToNext());

			ringAdapter = new SetRingAdapter(this);
			ringList.setAdapter(ringAdapter);
			ringList.setOnItemClickListener(new SetRingItemClickListener(this));
		}
	}

	@Override
	protected void onDestroy() {
		// Released at the end of the activity's life; a null cursor from a failed query is
		// skipped.
		if (cursor != null) {
			cursor.close();
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops and releases the player only while it is still playing.
		if (player != null && player.isPlaying()) {
			player.stop();
			player.release();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
