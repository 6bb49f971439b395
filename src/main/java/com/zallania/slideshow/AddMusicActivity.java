/*
 * Queries external audio sorted by display name and binds name, duration and date added into list
 * rows through a custom view binder. A tapped row's DATA path becomes the music, and the activity
 * finishes. check is false while the list is shown and set true before each deliberate finish;
 * onPause clears adshow only while check is false, so leaving by a tap or by Back keeps it.
 */
package com.zallania.slideshow;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.mivivel.utils.CommandsPreset;

import java.text.DateFormat;
import java.util.Date;

/**
 * Lists the device's audio files from the media store; the one picked becomes the slideshow's
 * music (CommandsPreset.audiofilename).
 */
public class AddMusicActivity extends Activity {

	SimpleCursorAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.audio_list);
		AdshowVariables.check = false;

		String[] from = { MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DURATION,
				MediaStore.Audio.Media.DATE_ADDED };
		// CursorAdapter needs the _ID column; DATA is fetched for the click handler, though no row
		// shows it.
		Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA, from[0], from[1], from[2] },
				null, null, MediaStore.Audio.Media.DISPLAY_NAME);
		// Flag 0 registers no content observer, so the list does not follow later changes to the
		// media store.
		adapter = new SimpleCursorAdapter(this, R.layout.video_preview, cursor, from,
				new int[] { R.id.file_name, R.id.duration, R.id.added_date }, 0);
		adapter.setViewBinder(new SimpleCursorAdapter.ViewBinder() {
			@Override
			public boolean setViewValue(View view, Cursor c, int column) {
				// Returning true marks the view as handled; a false return makes the adapter set
				// the column's text itself, which is how the display name is shown. For example,
				// 125000 ms shows as 2:05.
				if (view.getId() == R.id.duration) {
					// milliseconds shown as m:ss
					long ms = c.getLong(column);
					((TextView) view).setText(ms / 60000 + ":" + String.format("%02d", ms / 1000 % 60));
					return true;
				}
				if (view.getId() == R.id.added_date) {
					// seconds since 1970
					((TextView) view).setText(DateFormat.getDateInstance().format(new Date(c.getLong(column) * 1000)));
					return true;
				}
				return false;
			}
		});

		ListView list = findViewById(R.id.PhoneVideoList);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Cursor c = (Cursor) parent.getItemAtPosition(position);
				// The cursor passed in is the adapter's, already moved to the tapped row.
				CommandsPreset.audiofilename = c.getString(c.getColumnIndex(MediaStore.Audio.Media.DATA));
				AdshowVariables.check = true;
				finish();
			}
		});
	}

	@Override
	protected void onDestroy() {
		// changeCursor closes the old cursor, so this releases the query.
		adapter.changeCursor(null);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back returns to the editor.
			AdshowVariables.check = true;
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		if (!AdshowVariables.check) {
			AdshowVariables.adshow = false;
		}
		super.onPause();
	}
}
