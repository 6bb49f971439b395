package com.mivivel.imagecommands;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

//A soft white glow around the picture's outline: the blurred alpha of the picture drawn behind it,
//on a bitmap MARGIN pixels larger on each side.
public class HighlightCommand implements ImageProcessingCommand {

	private static final int MARGIN = 16;

	public Bitmap process(Bitmap bitmap) {
		Bitmap out = Bitmap.createBitmap(bitmap.getWidth() + 2 * MARGIN, bitmap.getHeight() + 2 * MARGIN,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(out);
		Paint blur = new Paint();
		blur.setMaskFilter(new BlurMaskFilter(MARGIN / 2, BlurMaskFilter.Blur.NORMAL));
		int[] offset = new int[2];
		Bitmap glow = bitmap.extractAlpha(blur, offset);
		Paint glowPaint = new Paint();
		glowPaint.setColor(Color.WHITE);
		canvas.drawBitmap(glow, MARGIN + offset[0], MARGIN + offset[1], glowPaint);
		canvas.drawBitmap(bitmap, MARGIN, MARGIN, null);
		return out;
	}
}
