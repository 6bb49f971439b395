/*
 * Drives the slide grid, DynamicGridViewDemo, with the main looper paused, so helpers advance it
 * by hand: idleFor runs due work, and await polls for work posted from the app's own threads. open
 * puts real JPEG slides on disk and appends their effects to CommandsPreset.tranEffectList before
 * the activity is built, so the grid loads from files. Most tests check that selectedUrls,
 * chooseimageUrlsOption, filearray and tranEffectList keep one entry per slide at the same index
 * through taps, drags, deletes, edits and the back-key save, reading the lists by reference after
 * each action.
 */
package com.zallania.slideshow;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.lowagie.text.pdf.PdfReader;
import com.mivivel.utils.CommandsPreset;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GridTest {

	@Before
	public void setUp() {
		DevicePart.setUp();
	}

	//Writes n solid JPEGs s<i>.jpg (red 40 + 80i) to the working folder with effects 1..n, and opens the grid as the editor's View does.
	static DynamicGridViewDemo open(int n) throws Exception {
		File dir = new File(SaveToStorageUtil.getFolderPath());
		// mkdirs is needed before Files.write, which does not create parent folders.
		dir.mkdirs();
		for (int i = 0; i < n; i++) {
			Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
			// The red channel is 0x28 + 0x50*i, so it is 40, 120 and 200 for i = 0..2, which
			// PreviewTest recomputes from the file name. With i of 3 or more it would carry past
			// the red byte, so n stays at most 3.
			b.eraseColor(0xFF280000 + i * 0x500000);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			b.compress(Bitmap.CompressFormat.JPEG, 90, out);
			Files.write(new File(dir, "s" + i + ".jpg").toPath(), out.toByteArray());
			// Slide i gets effect i + 1 at the same index, which the swap, delete and save checks
			// compare against.
			CommandsPreset.tranEffectList.add(i + 1);
		}
		CommandsPreset.activityname = "Editor";
		// setup() runs create, start and resume; the short idle lets work posted during them run
		// before views are read.
		DynamicGridViewDemo a = Robolectric.buildActivity(DynamicGridViewDemo.class).setup().get();
		idleFor(100);
		return a;
	}

	static void idleFor(long ms) {
		// Advances the paused looper's clock by ms and runs everything due by then, so delayed
		// messages such as the long-press check fire.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	//Runs the main looper until done holds while the app's own threads work; poll returns as soon as they post.
	static void await(BooleanSupplier done) {
		ShadowPausedLooper l = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
		// There are at most 50 rounds. poll blocks up to 100 ms for something posted from another
		// thread and idle then runs it, so the wait is bounded near 5 s before the final assertion
		// fails.
		for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
			l.poll(100);
			l.idle();
		}
		assertTrue(done.getAsBoolean());
	}

	//A finger down on cell from, held for ms, moved to cell to and lifted there.
	static void gesture(ViewGroup grid, int from, long ms, int to) {
		// All three events share this down time, so the grid treats them as one gesture.
		long t = SystemClock.uptimeMillis();
		int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
		for (int k = 0; k < 3; k++) {
			// DOWN lands on the centre of cell from, and MOVE and UP on the centre of cell to,
			// using layout positions, so the grid must already be laid out.
			View c = grid.getChildAt(k == 0 ? from : to);
			grid.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), actions[k],
					c.getLeft() + c.getWidth() / 2f, c.getTop() + c.getHeight() / 2f, 0));
			// The hold after DOWN decides the gesture: 50 ms acts as a tap that selects a cell,
			// while 1000 ms starts the drag in dragSwapsTwoSlidesEverywhere. The 300 ms after MOVE
			// and UP lets the work they post run.
			idleFor(k == 0 ? ms : 300);
		}
	}

	static Bitmap shown(View v) {
		// The casts assume an ImageView holding a BitmapDrawable; anything else fails with
		// ClassCastException.
		return ((BitmapDrawable) ((ImageView) v).getDrawable()).getBitmap();
	}

	@Test
	public void gridShowsEachSlideAndATapShowsItLarge() throws Exception {
		DynamicGridViewDemo a = open(3);
		// assertSame checks that the cells and the centre image show these same Bitmap objects.
		ArrayList<Bitmap> thumbs = CommandsPreset.chooseimageUrlsOption;
		assertEquals(3, a.gv.getChildCount());
		assertSame(thumbs.get(1), shown(a.gv.getChildAt(1)));
		assertSame(thumbs.get(0), shown(a.centerImage));
		// A 50 ms press on cell 2 is a tap: it moves slide 2 into the centre image and gives only
		// that cell a ColorDrawable background.
		gesture(a.gv, 2, 50, 2);
		assertSame(thumbs.get(2), shown(a.centerImage));
		assertTrue(a.gv.getChildAt(2).getBackground() instanceof ColorDrawable);
		assertFalse(a.gv.getChildAt(0).getBackground() instanceof ColorDrawable);
	}

	@Test
	public void dragSwapsTwoSlidesEverywhere() throws Exception {
		DynamicGridViewDemo a = open(3);
		ArrayList<Object> before = new ArrayList<Object>();
		// These are the live lists, while before holds copies taken now, so after the gesture each
		// list can be compared index by index with its old order.
		Object[] lists = {CommandsPreset.selectedUrls, CommandsPreset.chooseimageUrlsOption, a.filearray, CommandsPreset.tranEffectList};
		for (Object l : lists)
			before.add(new ArrayList<Object>((ArrayList<?>) l));
		gesture(a.gv, 0, 1000, 2);
		assertEquals("You've changed item 0 with item 2", ShadowToast.getTextOfLatestToast());
		for (int k = 0; k < 4; k++) {
			ArrayList<?> was = (ArrayList<?>) before.get(k), now = (ArrayList<?>) lists[k];
			// A swap of 0 and 2 turns [A, B, C] into [C, B, A] in all four lists, with B staying
			// put.
			assertEquals(was.get(0), now.get(2));
			assertEquals(was.get(2), now.get(0));
			assertEquals(was.get(1), now.get(1));
		}
		assertSame(CommandsPreset.chooseimageUrlsOption.get(0), shown(a.gv.getChildAt(0)));
		// An item dropped on the delete zone leaves every list at the same index.
		a.onItemDeleted(1, 1);
		for (int k = 0; k < 4; k++) {
			ArrayList<?> was = (ArrayList<?>) before.get(k);
			// From [C, B, A], removing index 1 leaves [C, A], which is [was(2), was(0)].
			assertEquals(Arrays.asList(was.get(2), was.get(0)), lists[k]);
		}
	}

	@Test
	public void deleteAsksAndOnlyYesRemoves() throws Exception {
		DynamicGridViewDemo a = open(2);
		File first = a.filearray.get(0), second = a.filearray.get(1);
		// No and the close button must each dismiss the dialog and keep the file, which the loop
		// checks before every press; only the last answer, yes, deletes.
		int[] answers = {R.id.btnno, R.id.closeBtn, R.id.btnyes};
		for (int id : answers) {
			assertTrue(first.exists());
			a.deleteImageButton.performClick();
			Dialog d = ShadowDialog.getLatestDialog();
			d.findViewById(id).performClick();
			assertFalse(d.isShowing());
		}
		assertFalse(first.exists());
		// The second slide shifts to index 0, and its effect 2 is all that remains of [1, 2].
		assertEquals(second, a.filearray.get(0));
		assertEquals("[2]", CommandsPreset.tranEffectList.toString());
		// The three sizes are non-negative, so their product is 1 only when each is exactly 1.
		assertEquals(1, CommandsPreset.selectedUrls.size() * CommandsPreset.chooseimageUrlsOption.size() * a.gv.getCount());
		// After the remaining slide is deleted, a further delete press gets the toast asking for a
		// selection.
		a.deleteImageButton.performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btnyes).performClick();
		a.deleteImageButton.performClick();
		assertEquals("select item to delete", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void editOpensTheSelectedSlideAndAddClears() throws Exception {
		DynamicGridViewDemo a = open(2);
		gesture(a.gv, 1, 50, 1);
		a.editImageButton.performClick();
		// getNextStartedActivity removes the intent it returns, so the later call sees the intent
		// from add.
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(ImageEditorActivity.class.getName(), i.getComponent().getClassName());
		assertEquals(CommandsPreset.selectedUrls.get(1), i.getStringExtra("IMAGEPATH"));
		assertEquals(a.filearray.get(1).toString(), i.getStringExtra("DELETEIMAGEPATH"));
		assertEquals(1, i.getIntExtra("IMAGEPOS", -1));
		assertTrue(a.isFinishing());
		// Add clears selectedUrls and filearray and starts a fresh editor; after that, an edit
		// press only shows a toast.
		a.addImageButton.performClick();
		assertTrue(CommandsPreset.selectedUrls.isEmpty() && a.filearray.isEmpty());
		assertEquals(ImageEditorActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		a.editImageButton.performClick();
		assertEquals("select item to edit", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void timeBarStoresAtLeastTwoSeconds() throws Exception {
		DynamicGridViewDemo a = open(1);
		// Touches at the bar's left edge (x 0) and right edge (width - 1) store 2 and 20 in
		// CommandsPreset.time, and the text view shows the last value.
		View bar = a.findViewById(R.id.timeBtn);
		int[] times = {2, 20};
		for (int k = 0; k < 2; k++) {
			for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
				bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, k * (bar.getWidth() - 1), 9, 0));
			assertEquals(times[k], CommandsPreset.time);
		}
		assertEquals("20", a.timeTxtView.getText().toString());
	}

	static String read(File f) throws Exception {
		// ISO-8859-1 maps each byte to one char, so equal strings mean equal bytes, JPEG data
		// included.
		return new String(Files.readAllBytes(f.toPath()), "ISO-8859-1");
	}

	static AlertDialog answer(int button) {
		// Presses a button of the latest alert dialog and lets DevicePart.idle run what it posts.
		// It then returns the latest alert, which is the new dialog if the press opened one.
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		d.getButton(button).performClick();
		DevicePart.idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void backSavesRenamedSlidesAndOffersToShare() throws Exception {
		DynamicGridViewDemo a = open(3);
		ArrayList<String> before = new ArrayList<String>();
		// File contents before saving, used to show that the renamed files keep the same pictures.
		for (File f : a.filearray)
			before.add(read(f));
		// A song deleted since it was picked is left out; the rest is saved.
		CommandsPreset.audiofilename = new File(Environment.getExternalStorageDirectory(), "gone.mp3").getPath();
		// Each round is back, then positive to reach the name dialog, then the name typed, then
		// positive again; after both rounds the grid is still open.
		for (String name : new String[] {"", "trip"}) {
			MainMenuTest.back(a);
			((EditText) shadowOf(answer(AlertDialog.BUTTON_POSITIVE)).getView()).setText(name);
			answer(AlertDialog.BUTTON_POSITIVE);
		}
		assertFalse(a.isFinishing());
		File dir = new File(SaveToStorageUtil.getFolderPath());
		for (File f : dir.listFiles()) {
			// Only renamed slides remain, named Image_<n>_<digits>.jpg. charAt(6) is n, so
			// Image_2_<digits>.jpg maps to before.get(1).
			assertTrue(f.getName().matches("Image_[1-3]_\\d+\\.jpg"));
			assertEquals(before.get(f.getName().charAt(6) - '1'), read(f));
		}
		// The lists follow the new names.
		for (int i = 0; i < 3; i++) {
			assertEquals(before.get(i), read(a.filearray.get(i)));
			assertEquals("file://" + a.filearray.get(i), CommandsPreset.selectedUrls.get(i));
		}
		// The save finishes from another thread, so await polls until its toast appears.
		await(() -> "Slide Saved..".equals(ShadowToast.getTextOfLatestToast()));
		File saved = new File(Environment.getExternalStorageDirectory(), "newslidesaved_images/trip");
		// The folder is named after the typed name, and it holds one effect per line in slide
		// order.
		assertEquals("1\n2\n3\n", read(new File(saved, "effect/trans.txt")));
		assertEquals("8", read(new File(saved, "time/time.txt")));
		// There are five entries in the saved folder, two of them the effect and time folders.
		assertEquals(5, saved.list().length);
		assertEquals("Do you want to share it....", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// A file that is not a picture gets no page.
		Files.write(new File(dir, "bad.jpg").toPath(), new byte[] {1});
		// Yes to sharing builds the PDF and then opens a chooser, which await waits for.
		answer(AlertDialog.BUTTON_POSITIVE);
		await(() -> shadowOf(a).peekNextStartedActivity() != null);
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(a).getNextStartedActivity().getAction());
		// There are three pages, one per real slide.
		assertEquals(3, new PdfReader(new File(Environment.getExternalStorageDirectory(), "droidText/sample.pdf").getPath()).getNumberOfPages());
	}

	@Test
	public void backNoDropsTheSlideAddedLastAndEmptyBackCloses() throws Exception {
		DynamicGridViewDemo a = open(2);
		File last = a.filearray.get(1);
		// Marks slide 1 as the one added last, which a No answer to the back prompt removes.
		CommandsPreset.lastaddImage = last.toString();
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(last.exists());
		// Only slide 0's effect 1 remains, and the product check again means every list has one
		// entry.
		assertEquals("[1]", CommandsPreset.tranEffectList.toString());
		assertEquals(1, CommandsPreset.selectedUrls.size() * CommandsPreset.chooseimageUrlsOption.size() * a.filearray.size());
		assertTrue(a.isFinishing());
		// Emptying the folder makes the new grid open with no slides, and its back press finishes
		// it.
		new File(SaveToStorageUtil.getFolderPath()).listFiles()[0].delete();
		DynamicGridViewDemo b = Robolectric.buildActivity(DynamicGridViewDemo.class).setup().get();
		b.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(b.isFinishing());
		// The latest alert is still the first grid's, already answered, so none is left showing.
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}
}
