package com.zallania.slideshow;

/**
 * One finger on the editor's canvas: where it is, which pointer it is, and (in extra) the tag of
 * the sticker it holds. A point starts valid; the editor marks it invalid when it holds nothing.
 */
public class TouchPoint {

	private int x, y;
	public int pointerId;
	public int pointerIndex;
	public Object extra;
	public boolean isDown;
	private boolean valid = true;

	public TouchPoint(int x, int y, int pointerId, int pointerIndex, Object extra) {
		this.x = x;
		this.y = y;
		this.pointerId = pointerId;
		this.pointerIndex = pointerIndex;
		this.extra = extra;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public void putXY(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public void setValidity(boolean valid) {
		this.valid = valid;
	}

	public boolean isValid() {
		return valid;
	}
}
