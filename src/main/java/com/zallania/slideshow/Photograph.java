/* SKELETON: to be written (issue 3). */
package com.zallania.slideshow;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

public class Photograph extends View {

	public boolean isHighQuality, isMarked, isLocked;

	public Photograph(Context context, Bitmap bitmap, Bitmap highQuality, int angle, int x, int y, boolean locked) {
		super(context);
	}

	public void addTouchPoint(TouchPoint point) {}
	public void removeTouchPoint(int pointerId) {}
	public int getCountPointsOfContact() { return 0; }
	public TouchPoint[] getPointsOfContact() { return new TouchPoint[0]; }
	public void translate(int dx, int dy) {}
	public float getAngle() { return 0; }
	public void setAngle(float angle) {}
	public void setScale(int diff, float factor) {}
	public void refresh() {}
	public boolean isPointInROI(int x, int y) { return false; }
}
