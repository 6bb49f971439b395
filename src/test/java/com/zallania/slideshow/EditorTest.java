package com.zallania.slideshow;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.lowagie.text.pdf.PdfReader;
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
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

	ImageEditorActivity a;
	File ext, folder;

	@Before
	public void setUp() {
		DevicePart.setUp();
		ext = Environment.getExternalStorageDirectory();
		folder = new File(SaveToStorageUtil.getFolderPath());
	}

	ImageEditorActivity start(Intent i) {
		return a = Robolectric.buildActivity(ImageEditorActivity.class, i).setup().get();
	}

	void click(int id) {
		a.findViewById(id).performClick();
		DevicePart.idle();
	}

	void click(Dialog d, int id) {
		d.findViewById(id).performClick();
		DevicePart.idle();
	}

	static AlertDialog alert() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static void item(int i) {
		shadowOf(alert()).clickOnItem(i);
		DevicePart.idle();
	}

	static void ok() {
		alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		DevicePart.idle();
	}

	static void enter(String text) {
		((EditText) shadowOf(alert()).getView()).setText(text);
		ok();
	}

	static void touch(View v, int action, float x, float y) {
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	static void drag(View v, float x0, float y0, float x1, float y1) {
		touch(v, MotionEvent.ACTION_DOWN, x0, y0);
		touch(v, MotionEvent.ACTION_MOVE, x1, y1);
	}

	//In the open picker: hue bar's middle, past the square's top right, alpha bar's middle.
	static void pickHalfCyan() {
		View p = alert().findViewById(R.id.color_picker_view);
		float w = p.getWidth(), h = p.getHeight();
		drag(p, w - 1, 1, w - 1, (h - 45) / 2);
		drag(p, 1, 1, w + 9, -9);
		drag(p, 1, h - 1, w / 2, h);
		ok();
	}

	static File jpeg(File f, int color) throws Exception {
		Bitmap b = Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888);
		b.eraseColor(color);
		FileOutputStream out = new FileOutputStream(f);
		b.compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		return f;
	}

	//Answers the picker or camera the editor started: a JPEG of that colour.
	void deliver(boolean camera, int color) throws Exception {
		Intent req = shadowOf(a).getNextStartedActivityForResult().intent;
		Intent res = new Intent();
		if (camera) {
			jpeg(new File(((Uri) req.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), color);
		} else {
			res.setData(Uri.fromFile(jpeg(new File(ext, "pick.jpg"), color)));
		}
		shadowOf(a).receiveResult(req, Activity.RESULT_OK, res);
		DevicePart.idle();
	}

	static void assertColor(int color, Bitmap b, int x, int y) {
		int p = b.getPixel(x, y);
		assertTrue(Integer.toHexString(p), Math.abs(Color.red(p) - Color.red(color)) + Math.abs(Color.green(p) - Color.green(color))
				+ Math.abs(Color.blue(p) - Color.blue(color)) < 30);
	}

	Bitmap shown() {
		return ((BitmapDrawable) ((ImageView) a.findViewById(R.id.image_view)).getDrawable()).getBitmap();
	}

	@Test
	public void backgroundAndInsertedPictures() throws Exception {
		start(null);
		click(R.id.bgImageBtn);
		item(0);
		pickHalfCyan();
		assertEquals(0x8000FFFF, ((ColorDrawable) a.findViewById(R.id.image_view).getBackground()).getColor());
		int side = 470 * 70 / 100;
		for (int camera = 0; camera < 2; camera++) {
			click(R.id.bgImageBtn);
			item(1);
			item(1 - camera);
			deliver(camera == 1, camera == 1 ? Color.BLUE : Color.RED);
			assertEquals(side, shown().getWidth());
			assertEquals(side, shown().getHeight());
			assertColor(camera == 1 ? Color.BLUE : Color.RED, shown(), side / 2, side / 2);
			click(R.id.insertimage_btn_id);
			item(1 - camera);
			deliver(camera == 1, Color.GREEN);
			assertEquals(camera + 1, ImageEditorActivity.stikerparent.getChildCount());
			assertTrue(ImageEditorActivity.stikerparent.getChildAt(camera) instanceof Photograph);
		}
	}

	static int resOf(View v) {
		return shadowOf(v.getBackground()).getCreatedFromResId();
	}

	@Test
	public void shapeAndMarkerPanels() {
		start(null);
		int[] tabs = { R.id.shapeImageBtn, R.id.markerImageBtn, R.id.textImageBtn, R.id.transition_btn_id };
		int[] art = { R.drawable.shapes_unpressed, R.drawable.markers_unpressed, R.drawable.text_unpressed, R.drawable.transitions_unpressed };
		int[] buttons = { R.id.shape1_btn_id, R.id.mark1_btn_id };
		for (int t = 0; t < 2; t++) {
			click(tabs[t]);
			for (int i = 0; i < 4; i++) {
				assertEquals(i == t ? art[i] - 1 : art[i], resOf(a.findViewById(tabs[i])));
			}
			for (int i = 0; i < 5; i++) {
				click(buttons[t] + i);
			}
			assertEquals(5 * t + 5, ImageEditorActivity.stikerparent.getChildCount());
		}
	}

	@Test
	public void transitionsTimeDoneAndView() throws Exception {
		start(null);
		click(R.id.transition_btn_id);
		Class<?>[] anims = { null, AlphaAnimation.class, TranslateAnimation.class, RotateAnimation.class };
		for (int i : new int[] { 0, 1, 3, 2 }) {
			a.findViewById(R.id.transition1_btn_id + i).performClick();
			assertEquals(i, a.tranEffect);
			assertTrue(i == 0 || anims[i].isInstance(a.findViewById(R.id.outer_layout_id).getAnimation()));
		}
		SeekBar time = a.findViewById(R.id.timeBtn);
		for (int p = 1; p < 6; p += 4) {
			time.setProgress(p);
			shadowOf(time).getOnSeekBarChangeListener().onStopTrackingTouch(time);
			assertEquals(Math.max(2, p), CommandsPreset.time);
		}
		click(R.id.done_btn_id);
		click(ShadowDialog.getLatestDialog(), R.id.btnnormal);
		File[] slides = folder.listFiles();
		assertEquals(1, slides.length);
		assertEquals(320, BitmapFactory.decodeFile(slides[0].getPath()).getWidth());
		assertEquals(Arrays.asList(2), CommandsPreset.tranEffectList);
		assertTrue(a.isFinishing());
		assertEquals(ImageEditorActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		// Saved already: View only opens the grid.
		click(R.id.view_btn_id);
		assertEquals(1, folder.list().length);
		assertEquals(DynamicGridViewDemo.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		start(null);
		click(R.id.view_btn_id);
		assertEquals(2, folder.list().length);
		assertEquals(Arrays.asList(2, 0), CommandsPreset.tranEffectList);
		assertTrue(new File(CommandsPreset.lastaddImage).isFile());
		assertEquals("Editor", CommandsPreset.activityname);
		assertEquals(DynamicGridViewDemo.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		// The grid's Edit: the slide is shown, then replaced with its new effect.
		File old = jpeg(new File(folder, "Image_0.jpg"), Color.RED);
		CommandsPreset.tranEffectList.add(0, 0);
		start(new Intent().putExtra("IMAGEPATH", "file://" + old).putExtra("DELETEIMAGEPATH", old.toString()).putExtra("IMAGEPOS", 0));
		assertEquals(100, shown().getHeight());
		click(R.id.transition_btn_id);
		click(R.id.transition2_btn_id);
		click(R.id.done_btn_id);
		click(ShadowDialog.getLatestDialog(), R.id.btnnormal);
		assertEquals(3, folder.list().length);
		assertEquals(320, BitmapFactory.decodeFile(old.getPath()).getWidth());
		assertEquals(Arrays.asList(1, 2, 0), CommandsPreset.tranEffectList);
		// New slide: save goes to the Done dialog, don't save opens an empty editor.
		start(null);
		click(R.id.newslideImageBtn);
		click(ShadowDialog.getLatestDialog(), R.id.btnslidesave);
		assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btnnormal));
		click(R.id.newslideImageBtn);
		click(ShadowDialog.getLatestDialog(), R.id.btnnotsave);
		assertTrue(a.isFinishing());
		assertEquals(ImageEditorActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertEquals(3, folder.list().length);
	}

	//Waits for the editor's save and PDF threads, then runs what they posted.
	static void settle() throws InterruptedException {
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t.getClass().getName().startsWith(ImageEditorActivity.class.getName())) {
				t.join();
			}
		}
		DevicePart.idle();
	}

	void back() {
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		DevicePart.idle();
	}

	String next() {
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void backSaveAndShare() throws Exception {
		start(null);
		back();
		alert().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		DevicePart.idle();
		assertEquals(MainMenuActivity.class.getName(), next());
		start(null);
		back();
		ok();
		assertEquals(1, folder.list().length);
		enter("");
		assertEquals("Invalid name......", ShadowToast.getTextOfLatestToast());
		File song = new File(ext, "song.mp3");
		Files.write(song.toPath(), new byte[] { 1, 2, 3 });
		CommandsPreset.audiofilename = song.getPath();
		CommandsPreset.time = 5;
		click(R.id.saveSlide_btn_id);
		enter("trip");
		settle();
		assertEquals("Slide Saved..", ShadowToast.getTextOfLatestToast());
		File saved = new File(ext, "newslidesaved_images/trip");
		assertEquals(folder.list()[0], saved.list((d, n) -> n.endsWith(".jpg"))[0]);
		assertEquals(3, new File(saved, "audio/song.mp3").length());
		assertEquals("0\n", new String(Files.readAllBytes(new File(saved, "effect/trans.txt").toPath())));
		assertEquals("5", new String(Files.readAllBytes(new File(saved, "time/time.txt").toPath())));
		jpeg(new File(folder, "Image_9.jpg"), Color.RED);
		ok();
		settle();
		assertEquals(2, new PdfReader(new File(ext, "droidText/sample.pdf").getPath()).getNumberOfPages());
		Intent share = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		assertEquals("application/pdf", ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
		back();
		assertEquals("Click yes to exit!", shadowOf(alert()).getMessage());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		click(R.id.saveSlide_btn_id);
		assertEquals("Please Insert SD Card.", ShadowToast.getTextOfLatestToast());
	}
}
