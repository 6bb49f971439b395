/*
 * Turns each pixel through HSV, shifts its hue and packs it back with the original alpha.
 */
package com.mivivel.imagecommands;

import android.graphics.Bitmap;
import android.graphics.Color;

//Turns each pixel's hue by the given angle in degrees.
public class TintCommand implements ImageProcessingCommand {

	private final int degrees;

	public TintCommand(int degrees) {
		this.degrees = degrees;
	}

	public Bitmap process(Bitmap bitmap) {
		int w = bitmap.getWidth(), h = bitmap.getHeight();
		int[] pixels = new int[w * h];
		float[] hsv = new float[3];
		bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
		for (int i = 0; i < pixels.length; i++) {
			Color.colorToHSV(pixels[i], hsv);
			// Java's % keeps the sign, so 360 is added before the last % 360: hue 30 with -400
			// gives 30 - 40 + 360 = 350.
			hsv[0] = (hsv[0] + degrees % 360 + 360) % 360;
			// HSV has no alpha, so it is passed separately; greys have saturation 0 and look the
			// same after the turn.
			pixels[i] = Color.HSVToColor(Color.alpha(pixels[i]), hsv);
		}
		return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
	}
}
