package com.zallania.slideshow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.Hashtable;

/**
 * Laid over the stickers: a circle under each finger that is down on the canvas.
 */
public class Slate extends View {

	private Hashtable<Integer, TouchPoint> points;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public Slate(Context context) {
		super(context);
		paint.setColor(0x80808080);
	}

	public void update(Hashtable<Integer, TouchPoint> points) {
		this.points = points;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (points == null)
			return;
		for (TouchPoint tp : points.values())
			if (tp.isDown)
				canvas.drawCircle(tp.getX(), tp.getY(), 20, paint);
	}
}
