package com.mivivel.imagecommands;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

//A black frame, a twentieth of the shorter side wide, drawn over the picture's border.
public class BlackFrameCommand implements ImageProcessingCommand {

	public Bitmap process(Bitmap bitmap) {
		Bitmap out = bitmap.copy(Bitmap.Config.ARGB_8888, true);
		Paint paint = new Paint();
		paint.setColor(Color.BLACK);
		paint.setStyle(Paint.Style.STROKE);
		// The stroke is centred on the edge, so half of it falls inside the picture.
		paint.setStrokeWidth(2 * Math.max(1, Math.min(out.getWidth(), out.getHeight()) / 20));
		new Canvas(out).drawRect(0, 0, out.getWidth(), out.getHeight(), paint);
		return out;
	}
}
