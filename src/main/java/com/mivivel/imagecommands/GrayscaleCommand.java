/*
 * Reads every pixel into one array, replaces each with the grey of its weighted channels and
 * builds a new ARGB_8888 bitmap from the array.
 */
package com.mivivel.imagecommands;

import android.graphics.Bitmap;
import android.graphics.Color;

//Each pixel turned to its luminance grey, alpha kept.
public class GrayscaleCommand implements ImageProcessingCommand {

	public Bitmap process(Bitmap bitmap) {
		int w = bitmap.getWidth(), h = bitmap.getHeight();
		int[] pixels = new int[w * h];
		bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
		for (int i = 0; i < pixels.length; i++) {
			int p = pixels[i];
			// The weights sum to 1, so grey stays within 0..255, and the cast truncates: pure red
			// gives 76.245, stored as 76.
			int grey = (int) (0.299 * Color.red(p) + 0.587 * Color.green(p) + 0.114 * Color.blue(p));
			pixels[i] = Color.argb(Color.alpha(p), grey, grey, grey);
		}
		return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
	}
}
