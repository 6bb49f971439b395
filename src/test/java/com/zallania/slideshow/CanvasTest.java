package com.zallania.slideshow;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CanvasTest {

	static final int DOWN = MotionEvent.ACTION_DOWN, UP = MotionEvent.ACTION_UP, MOVE = MotionEvent.ACTION_MOVE,
			DOWN2 = MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT,
			UP2 = MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;

	@Before
	public void setUp() {
		DevicePart.setUp();
	}

	// Sends one event with a finger (pointer ids 0, 1) at each x, y pair, then runs what it posted.
	static void touch(View v, int action, int... xy) {
		int n = xy.length / 2;
		MotionEvent.PointerProperties[] pp = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] pc = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			pp[i] = new MotionEvent.PointerProperties();
			pp[i].id = i;
			pc[i] = new MotionEvent.PointerCoords();
			pc[i].x = xy[2 * i];
			pc[i].y = xy[2 * i + 1];
		}
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, n, pp, pc, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0));
		DevicePart.idle();
	}

	// The editor takes no gestures until a new sticker's fade-in ends: the clock runs and the canvas draws.
	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	static int drawn(View v, int x, int y) {
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		return b.getPixel(x, y);
	}

	@Test
	public void fingersMoveTurnScaleAndDeleteOnTheCanvas() {
		ImageEditorActivity a = Robolectric.buildActivity(ImageEditorActivity.class).setup().get();
		a.findViewById(R.id.shapeImageBtn).performClick();
		a.findViewById(R.id.shape4_btn_id).performClick();
		View canvas = ((ViewGroup) a.findViewById(R.id.sticker_id)).getChildAt(0);
		Photograph pic = (Photograph) ImageEditorActivity.stikerparent.getChildAt(0);
		idle(600);
		// The 96 px square lies at (150,3)-(246,99); a finger on empty canvas moves nothing.
		touch(canvas, DOWN, 50, 150);
		touch(canvas, MOVE, 100, 200);
		touch(canvas, UP, 100, 200);
		assertTrue(pic.isPointInROI(152, 5));
		// One finger moves it by (-50, 50).
		touch(canvas, DOWN, 200, 50);
		touch(canvas, MOVE, 150, 100);
		touch(canvas, UP, 150, 100);
		assertTrue(pic.isPointInROI(102, 55));
		assertFalse(pic.isPointInROI(152, 5));
		// Two fingers: the second turns it by its angle about the first (45 degrees) and scales
		// it by 0.005 a pixel of their distance (70 to 99: 1.14), about its centre (148, 101).
		touch(canvas, DOWN, 110, 100);
		touch(canvas, DOWN2, 110, 100, 180, 100);
		touch(canvas, MOVE, 110, 100, 180, 170);
		assertEquals(45, pic.getAngle(), 0.01);
		assertTrue(pic.isPointInROI(221, 101));
		assertFalse(pic.isPointInROI(228, 101));
		// Crossing the vertical through the first finger (45 to -86 degrees) does not turn it.
		touch(canvas, MOVE, 110, 100, 105, 170);
		assertEquals(45, pic.getAngle(), 0.01);
		// The slate marks each finger while it is down.
		View slate = ((ViewGroup) canvas).getChildAt(1);
		assertNotEquals(0, drawn(slate, 105, 170));
		touch(canvas, UP2, 110, 100, 105, 170);
		touch(canvas, UP, 110, 100);
		assertEquals(0, drawn(slate, 105, 170));
		// A long press without moving asks, and Yes deletes it.
		touch(canvas, DOWN, 148, 101);
		idle(ViewConfiguration.getLongPressTimeout() + 100);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		touch(canvas, UP, 148, 101);
		assertEquals(0, ImageEditorActivity.stikerparent.getChildCount());

		// Texts: a wide one lies across (250, 20) wherever it starts (x 150 to 249).
		a.findViewById(R.id.textImageBtn).performClick();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(d).getView()).setText("WWWWWWWWWW");
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(600);
		RotatingTxtView txt = (RotatingTxtView) ImageEditorActivity.stikerparent.getChildAt(0);
		touch(canvas, DOWN, 250, 20);
		touch(canvas, MOVE, 150, 120);
		touch(canvas, UP, 150, 120);
		assertTrue(txt.isPointInROI(150, 120));
		assertFalse(txt.isPointInROI(250, 20));
	}

	@Test
	public void aFingerDownDuringATextsFadeInMovesAndLiftsAfterIt() {
		ImageEditorActivity a = Robolectric.buildActivity(ImageEditorActivity.class).setup().get();
		a.findViewById(R.id.textImageBtn).performClick();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(d).getView()).setText("W");
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Only up to the text's arrival: its fade-in has just begun.
		while (ImageEditorActivity.stikerparent.getChildCount() == 0)
			shadowOf(Looper.getMainLooper()).runOneTask();
		View canvas = ((ViewGroup) a.findViewById(R.id.sticker_id)).getChildAt(0);
		touch(canvas, DOWN, 10, 200);
		idle(600);
		touch(canvas, MOVE, 60, 200);
		touch(canvas, UP, 60, 200);
		assertEquals(1, ImageEditorActivity.stikerparent.getChildCount());
	}

	@Test
	public void hitAreaFollowsMoveTurnAndScale() {
		Context c = RuntimeEnvironment.getApplication();
		Photograph pic = new Photograph(c, Bitmap.createBitmap(100, 20, Bitmap.Config.ARGB_8888), null, 0, 0, 0, false);
		assertTrue(pic.isPointInROI(95, 10));
		assertFalse(pic.isPointInROI(50, 25));
		pic.translate(10, 5);
		pic.setAngle(90);
		// Now upright about its centre (60, 15): x 50 to 70, y -35 to 65.
		assertTrue(pic.isPointInROI(55, 60));
		assertFalse(pic.isPointInROI(95, 15));
		pic.setScale(100, 0.01f);
		assertTrue(pic.isPointInROI(60, 110));
		assertFalse(pic.isPointInROI(60, 120));
		// It shrinks to a tenth at most (10 by 2), never to zero or below (a flip).
		pic.setScale(-1000, 0.01f);
		assertTrue(pic.isPointInROI(60, 15));
		assertFalse(pic.isPointInROI(60, 25));
		// A text's hit area is its line's box (w by h): moved, upright and doubled about its centre.
		RotatingTxtView txt = new RotatingTxtView(c, "WWWW", 0, 0, 0, false);
		int w = (int) txt.getContentWidth(), h = (int) txt.getContentHeight(), cx = w / 2 + 10, cy = h / 2 + 5;
		txt.translate(10, 5);
		txt.setAngle(90);
		txt.setScale(100, 0.01f);
		assertTrue(txt.isPointInROI(cx, cy + w - 4));
		assertFalse(txt.isPointInROI(cx + h + 4, cy));
	}
}
