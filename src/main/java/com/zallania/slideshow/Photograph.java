package com.zallania.slideshow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * A picture (sticker, marker, shape or inserted image) on the editor's canvas. It is placed with
 * its top left corner at (x, y) and turned by angle degrees; while held (isHighQuality) it is drawn
 * from highQuality, smoothly scaled.
 */
public class Photograph extends CanvasItem {

	private final Bitmap bitmap, highQuality;
	private final Paint paint = new Paint();

	public Photograph(Context context, Bitmap bitmap, Bitmap highQuality, int angle, int x, int y, boolean locked) {
		super(context, angle, x, y, locked);
		this.bitmap = bitmap;
		this.highQuality = highQuality;
	}

	@Override
	float getContentWidth() {
		return bitmap.getWidth();
	}

	@Override
	float getContentHeight() {
		return bitmap.getHeight();
	}

	@Override
	void drawContent(Canvas canvas) {
		paint.setFilterBitmap(isHighQuality);
		canvas.drawBitmap(isHighQuality ? highQuality : bitmap, null,
				new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), paint);
	}
}
