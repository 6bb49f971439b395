/*
 * Keeps the colour as hue, saturation and value plus a separate alpha; setColor splits an int into
 * them and getColor joins them again. area() derives every zone from the current view size, and
 * both onDraw and onTouchEvent use it, so drawing and hit testing agree. changed() shows the
 * colour on newPanel and redraws after each change. A gesture picks its zone on ACTION_DOWN and
 * keeps it while the finger moves, even outside that zone.
 */
package com.zallania.slideshow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader.TileMode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * ColorPickerDialog's view: a saturation/value square, a hue bar on its right and, when shown, an
 * alpha bar below. A touch in one of them sets that part of the colour; newPanel shows the result.
 */
public class ColorPickerView extends View {

	public View newPanel;
	/**
	 * hsv[0] is the hue in degrees 0..360; hsv[1] and hsv[2] are saturation and value, 0..1.
	 */
	private final float[] hsv = new float[3];
	private int alpha = 255;
	private boolean alphaVisible;
	/**
	 * The zone of the current gesture, or -1 when ACTION_DOWN hit none.
	 */
	private int zone;
	private final float bar;
	private final Paint paint = new Paint();

	public ColorPickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 30 dp in pixels: the thickness of the hue and alpha bars.
		bar = 30 * getResources().getDisplayMetrics().density;
	}

	public void setColor(int color) {
		Color.colorToHSV(color, hsv);
		alpha = Color.alpha(color);
		changed();
	}

	public int getColor() {
		return Color.HSVToColor(alpha, hsv);
	}

	public void setAlphaSliderVisible(boolean visible) {
		alphaVisible = visible;
		invalidate();
	}

	//zone 0: the square, 1: the hue bar, 2: the alpha bar.
	private RectF area(int zone) {
		// With the alpha bar shown, the square and hue bar leave room for it plus half a bar of
		// gap: 300 px tall at density 2 gives bar 60 and bottom 210, and the alpha bar runs from
		// 240.
		float bottom = alphaVisible ? getHeight() - bar * 1.5f : getHeight();
		if (zone == 0) {
			return new RectF(0, 0, getWidth() - bar * 1.5f, bottom);
		}
		return zone == 1 ? new RectF(getWidth() - bar, 0, getWidth(), bottom)
				: new RectF(0, getHeight() - bar, getWidth(), getHeight());
	}

	private void changed() {
		if (newPanel != null) {
			newPanel.setBackgroundColor(getColor());
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		RectF r = area(0);
		int pure = Color.HSVToColor(new float[] { hsv[0], 1, 1 });
		paint.setStyle(Paint.Style.FILL);
		// Multiplying the white-to-hue row by the white-to-black column gives full value at the
		// top and black at the bottom.
		paint.setShader(new ComposeShader(new LinearGradient(r.left, 0, r.right, 0, Color.WHITE, pure, TileMode.CLAMP),
				new LinearGradient(0, r.top, 0, r.bottom, Color.WHITE, Color.BLACK, TileMode.CLAMP), PorterDuff.Mode.MULTIPLY));
		canvas.drawRect(r, paint);
		RectF h = area(1);
		int[] hues = new int[7];
		for (int i = 0; i < 7; i++) {
			// Seven stops from 0 to 360 degrees; the last wraps to 0, so the bar runs from red
			// back to red.
			hues[i] = Color.HSVToColor(new float[] { i * 60 % 360, 1, 1 });
		}
		paint.setShader(new LinearGradient(0, h.top, 0, h.bottom, hues, null, TileMode.CLAMP));
		canvas.drawRect(h, paint);
		RectF a = area(2);
		if (alphaVisible) {
			// Runs from the colour fully transparent to the colour fully opaque.
			paint.setShader(new LinearGradient(a.left, 0, a.right, 0, getColor() & 0xFFFFFF, getColor() | 0xFF000000, TileMode.CLAMP));
			canvas.drawRect(a, paint);
		}
		// Markers at the current saturation/value, hue and alpha.
		paint.setShader(null);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.GRAY);
		canvas.drawCircle(r.left + hsv[1] * r.width(), r.top + (1 - hsv[2]) * r.height(), bar / 4, paint);
		float y = h.top + hsv[0] / 360 * h.height();
		canvas.drawRect(h.left, y - 2, h.right, y + 2, paint);
		if (alphaVisible) {
			float x = a.left + alpha / 255f * a.width();
			canvas.drawRect(x - 2, a.top, x + 2, a.bottom, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX(), y = event.getY();
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			zone = -1;
			// The zones do not overlap, so at most one matches; a touch in a gap leaves zone at -1
			// and the gesture is ignored.
			for (int i = alphaVisible ? 2 : 1; i >= 0; i--) {
				if (area(i).contains(x, y)) {
					zone = i;
				}
			}
		}
		if (zone < 0) {
			return false;
		}
		RectF r = area(zone);
		// Clamped to 0..1, so dragging past an edge pins the value there.
		float fx = Math.max(0, Math.min(1, (x - r.left) / r.width()));
		float fy = Math.max(0, Math.min(1, (y - r.top) / r.height()));
		if (zone == 0) {
			hsv[1] = fx;
			hsv[2] = 1 - fy;
		} else if (zone == 1) {
			// fy of 1 would give 360, which the % turns back to 0.
			hsv[0] = fy * 360 % 360;
		} else {
			alpha = Math.round(fx * 255);
		}
		changed();
		return true;
	}
}
