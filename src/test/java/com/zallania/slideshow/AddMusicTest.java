/*
 * Drives the music picker against a fake media store that holds one audio file. The list must show
 * exactly one row with the file's name, its duration as minutes and seconds, and its added date.
 * Tapping that row must store the file's path in CommandsPreset.audiofilename and finish the
 * picker.
 */
package com.zallania.slideshow;

import static org.junit.Assert.*;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import com.mivivel.utils.CommandsPreset;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddMusicTest {

	//The media store: one audio file, in whatever columns are asked for.
	public static class Media extends ContentProvider {
		static final Map<String, Object> ROW = Map.of("_id", 7, "_data", "/sdcard/Music/tune.mp3",
				"_display_name", "tune.mp3", "title", "tune", "duration", 125000, "date_added", 1700000000L);

		public boolean onCreate() { return true; }
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor c = new MatrixCursor(projection);
			Object[] row = new Object[projection.length];
			// Any requested column missing from ROW is filled with null, so the cursor always has
			// exactly the asked-for columns and one row.
			for (int i = 0; i < row.length; i++)
				row[i] = ROW.get(projection[i]);
			c.addRow(row);
			return c;
		}
		public String getType(Uri uri) { return null; }
		public Uri insert(Uri uri, ContentValues values) { return null; }
		public int delete(Uri uri, String s, String[] a) { return 0; }
		public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	@Before
	public void setUp() {
		DevicePart.setUp();
	}

	@Test
	public void picksMusic() {
		// Registers the provider under the "media" authority that media-store content URIs use,
		// before the activity is built, so the activity's query reaches this provider.
		Robolectric.setupContentProvider(Media.class, "media");
		AddMusicActivity music = Robolectric.buildActivity(AddMusicActivity.class).setup().get();
		ListView list = music.findViewById(R.id.PhoneVideoList);
		assertEquals(1, list.getCount());
		assertEquals("tune.mp3", ((TextView) list.getChildAt(0).findViewById(R.id.file_name)).getText().toString());
		// The duration of 125000 ms is 125 seconds, shown as 2:05.
		assertEquals("2:05", ((TextView) list.getChildAt(0).findViewById(R.id.duration)).getText().toString());
		assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.added_date)).getText().toString().contains("2023"));
		list.performItemClick(list.getChildAt(0), 0, 7);
		assertEquals("/sdcard/Music/tune.mp3", CommandsPreset.audiofilename);
		assertTrue(music.isFinishing());
	}
}
