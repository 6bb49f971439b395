/* SKELETON: to be written (issue 3). */
package com.zallania.slideshow;

import android.content.Context;
import android.view.View;

public class RotatingTxtView extends View {

	public boolean isHighQuality, isMarked, isLocked;
	public String str;

	public RotatingTxtView(Context context, String text, int angle, int x, int y, boolean locked) {
		super(context);
		str = text;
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
	public void txtsetfont() {}
	public void txtsetcolor() {}
	public void editTxt() {}
}
