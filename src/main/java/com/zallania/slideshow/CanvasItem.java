package com.zallania.slideshow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;

/**
 * What Photograph and RotatingTxtView share: content drawn on the editor's canvas at a place, an
 * angle and a scale, and the fingers that hold it. The view takes no touches itself; the editor's
 * listener on the canvas moves it.
 */
abstract class CanvasItem extends View {

	public boolean isHighQuality, isMarked, isLocked;
	// The content's top left corner before turning and scaling, which are about its centre.
	private float x, y, angle, scale = 1;
	private final ArrayList<TouchPoint> points = new ArrayList<TouchPoint>();
	private final Paint framePaint = new Paint();

	CanvasItem(Context context, int angle, int x, int y, boolean locked) {
		super(context);
		this.angle = angle;
		this.x = x;
		this.y = y;
		isLocked = locked;
		framePaint.setStyle(Paint.Style.STROKE);
		framePaint.setStrokeWidth(3);
		framePaint.setColor(0xFFFF9800);
	}

	abstract float getContentWidth();

	abstract float getContentHeight();

	abstract void drawContent(Canvas canvas);

	private Matrix getTransform() {
		float cx = getContentWidth() / 2, cy = getContentHeight() / 2;
		Matrix m = new Matrix();
		m.postScale(scale, scale, cx, cy);
		m.postRotate(angle, cx, cy);
		m.postTranslate(x, y);
		return m;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.save();
		canvas.concat(getTransform());
		drawContent(canvas);
		// A marked (and locked) item shows a frame.
		if (isMarked)
			canvas.drawRect(0, 0, getContentWidth(), getContentHeight(), framePaint);
		canvas.restore();
	}

	public void addTouchPoint(TouchPoint point) {
		points.add(point);
	}

	public void removeTouchPoint(int pointerId) {
		for (int i = points.size() - 1; i >= 0; i--)
			if (points.get(i).pointerId == pointerId)
				points.remove(i);
	}

	public int getCountPointsOfContact() {
		return points.size();
	}

	public TouchPoint[] getPointsOfContact() {
		return points.toArray(new TouchPoint[points.size()]);
	}

	public void translate(int dx, int dy) {
		if (isLocked)
			return;
		x += dx;
		y += dy;
		invalidate();
	}

	public float getAngle() {
		return angle;
	}

	public void setAngle(float angle) {
		if (isLocked)
			return;
		this.angle = angle;
		invalidate();
	}

	// The scale grows by diff * factor but never falls below a tenth.
	public void setScale(int diff, float factor) {
		if (isLocked)
			return;
		scale = Math.max(0.1f, scale + diff * factor);
		invalidate();
	}

	public void refresh() {
		invalidate();
	}

	// Is (px, py), in the canvas' coordinates, on the content as drawn?
	public boolean isPointInROI(int px, int py) {
		Matrix inverse = new Matrix();
		getTransform().invert(inverse);
		float[] pt = { px, py };
		inverse.mapPoints(pt);
		return pt[0] >= 0 && pt[1] >= 0 && pt[0] <= getContentWidth() && pt[1] <= getContentHeight();
	}
}
