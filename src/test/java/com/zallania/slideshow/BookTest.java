/*
 * Tests the saved-slideshows screen. With nothing saved it shows an empty grid, and Back returns
 * to the main menu. Tapping a saved slideshow copies its pictures into the working slide folder
 * and loads its song, transition list and slide time into CommandsPreset. The round trip builds
 * two slides in the editor, saves them under a name and reopens them, expecting the same files and
 * settings back.
 */
package com.zallania.slideshow;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.mivivel.utils.CommandsPreset;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BookTest {
	/**
	 * root is external storage, where saved slideshows live under newslidesaved_images; work is
	 * the editor's working slide folder.
	 */
	File root, work;

	@Before
	public void setUp() {
		DevicePart.setUp();
		root = Environment.getExternalStorageDirectory();
		work = new File(SaveToStorageUtil.getFolderPath());
	}

	/**
	 * Creates the parent folders first, so a test can write straight into a nested path such as
	 * audio/song.mp3.
	 */
	static File write(File f, String text) throws Exception {
		f.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(f);
		out.write(text.getBytes());
		out.close();
		return f;
	}

	//Opens My slideshows, checks the one cell's name, taps it and returns the intent it started.
	Intent open(String name) {
		BookActivity book = Robolectric.buildActivity(BookActivity.class).setup().get();
		GridView grid = book.findViewById(R.id.gridView);
		assertEquals(1, grid.getCount());
		assertEquals(name, ((TextView) grid.getChildAt(0).findViewById(R.id.tvCity)).getText().toString());
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		return shadowOf(book).getNextStartedActivity();
	}

	@Test
	public void opensSavedSlideshow() throws Exception {
		BookActivity empty = Robolectric.buildActivity(BookActivity.class).setup().get();
		assertEquals(0, ((GridView) empty.findViewById(R.id.gridView)).getCount());
		empty.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Intent menu = shadowOf(empty).getNextStartedActivity();
		assertEquals(MainMenuActivity.class.getName(), menu.getComponent().getClassName());
		assertTrue(empty.isFinishing());

		File saved = new File(root, "newslidesaved_images/trip");
		write(new File(saved, "Image_1.jpg"), "one");
		write(new File(saved, "Image_2.jpg"), "two");
		write(new File(saved, "audio/song.mp3"), "la");
		// A saved slideshow keeps its pictures at the top level, the song in audio, one transition
		// number per line in effect/trans.txt, and the seconds per slide in time/time.txt.
		write(new File(saved, "effect/trans.txt"), "1\n3\n");
		write(new File(saved, "time/time.txt"), "5");
		// This stale file must be gone after opening, which proves the working folder ends up
		// holding exactly the saved pictures.
		write(new File(work, "old.jpg"), "old");

		Intent grid = open("trip");
		assertEquals(DynamicGridViewDemo.class.getName(), grid.getComponent().getClassName());
		String[] slides = work.list();
		Arrays.sort(slides);
		assertArrayEquals(new String[] {"Image_1.jpg", "Image_2.jpg"}, slides);
		assertEquals("two", new String(Files.readAllBytes(new File(work, "Image_2.jpg").toPath())));
		assertEquals(new File(saved, "audio/song.mp3").toString(), CommandsPreset.audiofilename);
		// The trans.txt text "1\n3\n" is read back as the list [1, 3].
		assertEquals(Arrays.asList(1, 3), CommandsPreset.tranEffectList);
		assertEquals(5, CommandsPreset.time);
		assertEquals("trip", CommandsPreset.foldername);
		assertEquals("Book", CommandsPreset.activityname);
		assertTrue(AdshowVariables.check);
	}

	//Makes one slide in a fresh editor with transition button t (0 = none) and Done -> Normal.
	void slide(int t) {
		ImageEditorActivity ed = Robolectric.buildActivity(ImageEditorActivity.class).setup().get();
		if (t != 0) {
			ed.findViewById(R.id.transition_btn_id).performClick();
			ed.findViewById(t).performClick();
		}
		ed.findViewById(R.id.done_btn_id).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btnnormal).performClick();
		DevicePart.idle();
	}

	@Test
	public void roundTripFromEditor() throws Exception {
		// Transition buttons 2 and 4 record effects 1 and 3, so the saved trans.txt should later
		// read back as [1, 3].
		slide(R.id.transition2_btn_id);
		slide(R.id.transition4_btn_id);
		String[] made = work.list();
		Arrays.sort(made);
		CommandsPreset.time = 6;
		// The song has to exist as a real file, because saving copies it into the slideshow's
		// audio folder.
		CommandsPreset.audiofilename = write(new File(root, "Music/tune.mp3"), "tune").toString();

		ImageEditorActivity ed = Robolectric.buildActivity(ImageEditorActivity.class).setup().get();
		ed.findViewById(R.id.saveSlide_btn_id).performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(ask).getView()).setText("holiday");
		ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		//The save runs on its own thread and then posts to the main looper.
		for (long end = System.currentTimeMillis() + 30000; !"Slide Saved..".equals(ShadowToast.getTextOfLatestToast())
				&& System.currentTimeMillis() < end;)
			DevicePart.idle();

		// Resetting clears CommandsPreset, and emptying the working folder proves that the slides
		// come back from the saved copy and not from what was left behind.
		DevicePart.setUp();
		for (File f : work.listFiles())
			f.delete();
		assertNotNull(open("holiday"));
		String[] back = work.list();
		Arrays.sort(back);
		assertEquals(2, back.length);
		assertArrayEquals(made, back);
		assertEquals(Arrays.asList(1, 3), CommandsPreset.tranEffectList);
		assertEquals(6, CommandsPreset.time);
		File music = new File(CommandsPreset.audiofilename);
		// After reopening, the song path points at the copy inside the saved slideshow, not at the
		// original file under Music.
		assertEquals(new File(root, "newslidesaved_images/holiday/audio/tune.mp3"), music);
		assertEquals("tune", new String(Files.readAllBytes(music.toPath())));
	}
}
