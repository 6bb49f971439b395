package com.mivivel.imagecommands;

import android.graphics.Bitmap;
import android.graphics.Canvas;

//The picture turned clockwise by the given degrees about its centre, on a bitmap of the same size.
public class RotateFlyCommand implements ImageProcessingCommand {

	private final float degrees;

	public RotateFlyCommand(float degrees) {
		this.degrees = degrees;
	}

	public Bitmap process(Bitmap bitmap) {
		Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(out);
		canvas.rotate(degrees, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
		canvas.drawBitmap(bitmap, 0, 0, null);
		return out;
	}
}
