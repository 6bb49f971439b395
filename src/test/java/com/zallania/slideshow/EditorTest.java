/*
 * Drives the slide editor through its panels and buttons. Posted work runs only when a helper
 * idles the main looper. The helpers click views or dialog items and then run what was posted,
 * answer the picker or camera with a JPEG, and draw stickers into a bitmap so pixels can be
 * compared. The tests cover the background, the shape, marker and text stickers, transitions and
 * slide time, the Done, View and New slide flows, and saving a named slideshow with its PDF and
 * share intent.
 */
package com.zallania.slideshow;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.*;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;

import com.lowagie.text.pdf.PdfReader;
import com.mivivel.utils.CommandsPreset;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

	/**
	 * a is the editor under test and is replaced by each start call; ext is external storage, and
	 * folder is the working slide folder that Done and View fill.
	 */
	ImageEditorActivity a;
	File ext, folder;

	@Before
	public void setUp() {
		DevicePart.setUp();
		ext = Environment.getExternalStorageDirectory();
		folder = new File(SaveToStorageUtil.getFolderPath());
	}

	void start(Intent i) {
		a = Robolectric.buildActivity(ImageEditorActivity.class, i).setup().get();
	}

	View v(int id) {
		return a.findViewById(id);
	}

	/**
	 * Idles after each click so that anything the click posted, such as a dialog or a toast,
	 * exists before the next assertion.
	 */
	static void click(View v) {
		v.performClick();
		DevicePart.idle();
	}

	void click(int... ids) {
		for (int id : ids)
			click(v(id));
	}

	static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	static AlertDialog alert() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static void item(int i) {
		shadowOf(alert()).clickOnItem(i);
		DevicePart.idle();
	}

	static void press(int which) {
		click(alert().getButton(which));
	}

	static void enter(String text) {
		((EditText) shadowOf(alert()).getView()).setText(text);
		press(AlertDialog.BUTTON_POSITIVE);
	}

	/**
	 * Sends down, one move and up at the end point, all at time 0; a drag whose two ends are equal
	 * acts as a tap.
	 */
	static void drag(View v, float x0, float y0, float x1, float y1) {
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x1, y1, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x1, y1, 0));
		DevicePart.idle();
	}

	//In the open picker: the hue bar's middle, past the square's top right, the alpha bar's middle.
	static void pickHalfCyan() {
		// In order, the three drags set the hue to its middle, push saturation and value to full
		// by overshooting the square's corner, and set the alpha to about half; the first test
		// reads the result back as 0x8000FFFF.
		View p = alert().findViewById(R.id.color_picker_view);
		float w = p.getWidth(), h = p.getHeight();
		drag(p, w - 1, 1, w - 1, (h - 45) / 2);
		drag(p, 1, 1, w + 9, -9);
		drag(p, 1, h - 1, w / 2, h);
		press(AlertDialog.BUTTON_POSITIVE);
	}

	static File jpeg(File f, int color) throws Exception {
		Bitmap b = Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888);
		b.eraseColor(color);
		FileOutputStream out = new FileOutputStream(f);
		b.compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		return f;
	}

	//Answers the editor's picker (a file:// uri) or camera (the file it named) with a JPEG of that colour.
	void deliver(boolean camera, int color) throws Exception {
		Intent req = shadowOf(a).getNextStartedActivityForResult().intent, res = new Intent();
		if (camera)
			jpeg(new File(((Uri) req.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), color);
		else
			res.setData(Uri.fromFile(jpeg(new File(ext, "pick.jpg"), color)));
		// The result code -1 is Activity.RESULT_OK. The camera answer is an empty intent, because
		// the picture is already in the file the editor named.
		shadowOf(a).receiveResult(req, -1, res);
		DevicePart.idle();
	}

	/**
	 * Sums the absolute red, green and blue differences; a total under 30 counts as the same
	 * colour despite JPEG loss, and a fully transparent pixel never matches.
	 */
	static boolean near(int p, int color) {
		return Math.abs(Color.red(p) - Color.red(color)) + Math.abs(Color.green(p) - Color.green(color))
				+ Math.abs(Color.blue(p) - Color.blue(color)) < 30 && Color.alpha(p) > 0;
	}

	Bitmap shown() {
		return ((BitmapDrawable) ((ImageView) v(R.id.image_view)).getDrawable()).getBitmap();
	}

	static View sticker(int i) {
		return ImageEditorActivity.stikerparent.getChildAt(i);
	}

	/**
	 * Draws the view into a fresh 320 by 242 bitmap; any area the view does not paint stays
	 * transparent 0.
	 */
	static Bitmap snap(View v) {
		Bitmap b = Bitmap.createBitmap(320, 242, Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		return b;
	}

	@Test
	public void backgroundAndInsertedPictures() throws Exception {
		start(null);
		click(R.id.bgImageBtn);
		item(0);
		pickHalfCyan();
		assertEquals(0x8000FFFF, ((ColorDrawable) v(R.id.image_view).getBackground()).getColor());
		// The background picture must be shown as a square of 470*70/100 = 329 pixels on each
		// side.
		int side = 470 * 70 / 100;
		// With cam 0 the picture comes from the picker (list entry 1) in red; with cam 1 it comes
		// from the camera (entry 0) in blue.
		for (int cam = 0; cam < 2; cam++) {
			click(R.id.bgImageBtn);
			item(1);
			item(1 - cam);
			deliver(cam == 1, cam == 1 ? Color.BLUE : Color.RED);
			assertEquals(side, shown().getWidth());
			assertEquals(side, shown().getHeight());
			assertTrue(near(shown().getPixel(side / 2, side / 2), cam == 1 ? Color.BLUE : Color.RED));
			click(R.id.insertimage_btn_id);
			item(1 - cam);
			deliver(cam == 1, Color.GREEN);
			// A 200x200 picture, placed at (150,3).
			Photograph p = (Photograph) sticker(cam);
			// Each pass adds one sticker, so sticker(cam) is the newest one. Its box spans x 150
			// to 350 and y 3 to 203: (349,202) lies inside, (351,100) is just to the right and
			// (200,204) is just below.
			assertTrue(p.isPointInROI(349, 202) && !p.isPointInROI(351, 100) && !p.isPointInROI(200, 204));
			assertTrue(near(snap(p).getPixel(200, 100), Color.GREEN));
		}
	}

	@Test
	public void shapeAndMarkerPanels() {
		start(null);
		int[] tabs = { R.id.shapeImageBtn, R.id.markerImageBtn, R.id.textImageBtn, R.id.transition_btn_id },
				art = { R.drawable.shapes_unpressed, R.drawable.markers_unpressed, R.drawable.text_unpressed, R.drawable.transitions_unpressed },
				buttons = { R.id.shape1_btn_id, R.id.shape2_btn_id, R.id.shape3_btn_id, R.id.shape4_btn_id, R.id.shape5_btn_id,
						R.id.mark1_btn_id, R.id.mark2_btn_id, R.id.mark3_btn_id, R.id.mark4_btn_id, R.id.mark5_btn_id },
				stickers = { R.drawable.circle_image, R.drawable.polygon_image, R.drawable.rectangle_image, R.drawable.square_image,
						R.drawable.tringale_image, R.drawable.arrow_two_image, R.drawable.arrow_image, R.drawable.cross_image,
						R.drawable.round_image, R.drawable.right_image };
		// i covers five shapes, then five markers. At i 0 and 5 the matching tab is opened, and
		// only that tab may show its pressed art.
		for (int i = 0; i < 10; i++) {
			if (i % 5 == 0) {
				click(tabs[i / 5]);
				for (int t = 0; t < 4; t++)
					// Each pressed art is numbered one below its unpressed art.
					assertEquals(art[t] - (t == i / 5 ? 1 : 0), shadowOf(v(tabs[t]).getBackground()).getCreatedFromResId());
			}
			click(buttons[i]);
			Bitmap s = BitmapFactory.decodeResource(a.getResources(), stickers[i]);
			// Each sticker is drawn unscaled at (150,3), so the cut taken from the snapshot must
			// equal the decoded drawable pixel for pixel.
			assertTrue(Bitmap.createBitmap(snap(sticker(i)), 150, 3, s.getWidth(), s.getHeight()).sameAs(s));
		}
	}

	@Test
	public void textsPanel() {
		start(null);
		click(R.id.textImageBtn);
		enter("");
		assertEquals(0, ImageEditorActivity.stikerparent.getChildCount());
		click(R.id.textone_btn_id);
		enter("Hello world, hello");
		RotatingTxtView t = (RotatingTxtView) sticker(0);
		click(R.id.textfour_btn_id);
		assertEquals("Select Text..", ShadowToast.getTextOfLatestToast());
		// Waits past the new sticker's fade-in, because the canvas ignores touches until it ends;
		// the tap that follows then selects the text.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		// The text starts at x 150 to 249 and is wider than 100.
		drag(((View) ImageEditorActivity.stikerparent.getParent()), 260, 20, 260, 20);
		Bitmap before = snap(t);
		click(R.id.texttwo_btn_id);
		ListView fonts = dialog().findViewById(R.id.show_text_fonts_id);
		assertEquals(8, fonts.getAdapter().getCount());
		fonts.performItemClick(null, 3, 3);
		assertFalse(snap(t).sameAs(before));
		click(R.id.textthree_btn_id);
		pickHalfCyan();
		boolean cyan = false;
		// Only the glyph pixels take the colour, so the row at y 20 is scanned from the text's
		// left edge for any cyan one.
		for (int x = 150; x < 320; x++)
			cyan |= near(snap(t).getPixel(x, 20), Color.CYAN);
		assertTrue(cyan);
		click(R.id.textfour_btn_id);
		// Edit prefills the dialog with the current text, and OK replaces the sticker's string.
		assertEquals("Hello world, hello", ((EditText) shadowOf(alert()).getView()).getText().toString());
		enter("Bye");
		assertEquals("Bye", t.str);
	}

	static int width(File f) throws Exception {
		return BitmapFactory.decodeStream(new FileInputStream(f)).getWidth();
	}

	String next() {
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void transitionsTimeDoneAndView() throws Exception {
		start(null);
		click(R.id.transition_btn_id);
		Class<?>[] anims = { null, AlphaAnimation.class, TranslateAnimation.class, RotateAnimation.class };
		// Choosing 0, 1, 3 and then 2 leaves effect 2 selected for Done to record; every choice
		// except none starts its preview animation on the outer layout.
		for (int i : new int[] { 0, 1, 3, 2 }) {
			v(R.id.transition1_btn_id + i).performClick();
			assertEquals(i, a.tranEffect);
			assertTrue(i == 0 || anims[i].isInstance(v(R.id.outer_layout_id).getAnimation()));
		}
		SeekBar time = (SeekBar) v(R.id.timeBtn);
		// p takes the values 1 and 5: progress 1 is raised to the two-second minimum, and 5 is
		// kept.
		for (int p = 1; p < 6; p += 4) {
			time.setProgress(p);
			shadowOf(time).getOnSeekBarChangeListener().onStopTrackingTouch(time);
			assertEquals(Math.max(2, p), CommandsPreset.time);
		}
		click(R.id.done_btn_id);
		click(dialog().findViewById(R.id.btnnormal));
		// Done with Normal writes one slide 320 pixels wide, records effect 2, finishes the editor
		// and opens a fresh one.
		File[] slides = folder.listFiles();
		assertEquals(1, slides.length);
		assertEquals(320, width(slides[0]));
		assertEquals(Arrays.asList(2), CommandsPreset.tranEffectList);
		assertTrue(a.isFinishing());
		assertEquals(ImageEditorActivity.class.getName(), next());
		// Saved already: View only opens the grid.
		click(R.id.view_btn_id);
		assertEquals(1, folder.list().length);
		assertEquals(DynamicGridViewDemo.class.getName(), next());
		// A fresh editor's canvas is unsaved, so View saves it with effect 0 and records it as the
		// last added image before opening the grid.
		start(null);
		click(R.id.view_btn_id);
		assertEquals(2, folder.list().length);
		assertEquals(Arrays.asList(2, 0), CommandsPreset.tranEffectList);
		assertTrue(new File(CommandsPreset.lastaddImage).isFile());
		assertEquals("Editor", CommandsPreset.activityname);
		assertEquals(DynamicGridViewDemo.class.getName(), next());
		// View again on the same canvas saves nothing more.
		click(R.id.view_btn_id);
		assertEquals(2, folder.list().length);
		assertEquals(Arrays.asList(2, 0), CommandsPreset.tranEffectList);
		// The grid's Edit: the slide is shown, then replaced, with its new effect.
		File old = jpeg(new File(folder, "Image_0.jpg"), Color.RED);
		// The slide at grid position 0 already has effect 0 in the list; editing it must replace
		// that entry, not add another.
		CommandsPreset.tranEffectList.add(0, 0);
		// The extras name the picture to show, the file to overwrite and the slide's position in
		// the effect list.
		start(new Intent().putExtra("IMAGEPATH", "file://" + old).putExtra("DELETEIMAGEPATH", old.toString()).putExtra("IMAGEPOS", 0));
		assertEquals(100, shown().getHeight());
		click(R.id.transition_btn_id, R.id.transition2_btn_id, R.id.done_btn_id);
		click(dialog().findViewById(R.id.btnnormal));
		// There are three files: the two earlier slides plus Image_0, which is rewritten in place
		// at 320 wide while its effect changes from 0 to 1.
		assertEquals(3, folder.list().length);
		assertEquals(320, width(old));
		assertEquals(Arrays.asList(1, 2, 0), CommandsPreset.tranEffectList);
		// New slide: save goes to the Done dialog, don't save opens an empty editor.
		start(null);
		click(R.id.newslideImageBtn);
		// Save in the New slide dialog leads on to the Done dialog with its Normal button; don't
		// save finishes the editor and opens an empty one without writing a slide.
		click(dialog().findViewById(R.id.btnslidesave));
		assertNotNull(dialog().findViewById(R.id.btnnormal));
		click(R.id.newslideImageBtn);
		click(dialog().findViewById(R.id.btnnotsave));
		assertTrue(a.isFinishing());
		assertEquals(ImageEditorActivity.class.getName(), next());
		assertEquals(3, folder.list().length);
	}

	//Waits for the editor's save and PDF threads, then runs what they posted.
	static void settle() throws InterruptedException {
		// The save and PDF work runs on Thread subclasses whose class names start with the
		// editor's own name, as nested and anonymous class names do. Joining each of them makes
		// sure their files exist before the looper runs what they posted.
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t.getClass().getName().startsWith(ImageEditorActivity.class.getName()))
				t.join();
		DevicePart.idle();
	}

	void back() {
		MainMenuTest.back(a);
	}

	static String read(File f) throws Exception {
		return new String(Files.readAllBytes(f.toPath()));
	}

	@Test
	public void backSaveAndShare() throws Exception {
		start(null);
		back();
		assertFalse(a.isFinishing());
		press(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(MainMenuActivity.class.getName(), next());
		// Yes with no slide saves the canvas first, then asks the name.
		start(null);
		back();
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(1, folder.list().length);
		enter("");
		assertEquals("Invalid name......", ShadowToast.getTextOfLatestToast());
		File song = new File(ext, "song.mp3");
		Files.write(song.toPath(), new byte[] { 1, 2, 3 });
		CommandsPreset.audiofilename = song.getPath();
		CommandsPreset.time = 5;
		// Saving copies the slides, puts the song into audio, writes the effect list one number
		// per line into effect/trans.txt, and writes the slide time into time/time.txt.
		click(R.id.saveSlide_btn_id);
		enter("trip");
		settle();
		assertEquals("Slide Saved..", ShadowToast.getTextOfLatestToast());
		File saved = new File(ext, "newslidesaved_images/trip");
		assertTrue(new File(saved, folder.list()[0]).isFile());
		assertEquals(3, new File(saved, "audio/song.mp3").length());
		assertEquals("0\n", read(new File(saved, "effect/trans.txt")));
		assertEquals("5", read(new File(saved, "time/time.txt")));
		// Image_9 is a real picture and Image_8 is a single byte that is not, so of the three
		// files in the folder the PDF holds only two pages.
		jpeg(new File(folder, "Image_9.jpg"), Color.RED);
		Files.write(new File(folder, "Image_8.jpg").toPath(), new byte[] { 1 });
		// The follow-up alert's Yes builds droidText/sample.pdf from the slide folder and then
		// opens a chooser to share it.
		press(AlertDialog.BUTTON_POSITIVE);
		settle();
		assertEquals(2, new PdfReader(new File(ext, "droidText/sample.pdf").getPath()).getNumberOfPages());
		Intent share = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		assertEquals("application/pdf", ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
		back();
		assertEquals("Click yes to exit!", shadowOf(alert()).getMessage());
		// A song deleted since it was picked is left out; the rest is saved.
		song.delete();
		click(R.id.saveSlide_btn_id);
		enter("trip2");
		settle();
		assertEquals("5", read(new File(ext, "newslidesaved_images/trip2/time/time.txt")));
		assertFalse(new File(ext, "newslidesaved_images/trip2/audio").exists());
		// With storage not mounted, Save only shows a toast.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		click(R.id.saveSlide_btn_id);
		assertEquals("Please Insert SD Card.", ShadowToast.getTextOfLatestToast());
	}
}
