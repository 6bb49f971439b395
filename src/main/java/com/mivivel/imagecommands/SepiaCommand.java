/*
 * Runs GrayscaleCommand first, then raises each grey by depth times a per-channel weight and
 * builds a new bitmap from the result.
 */
package com.mivivel.imagecommands;

import android.graphics.Bitmap;
import android.graphics.Color;

//Grey plus depth times each channel's weight, clamped to 255; alpha kept.
public class SepiaCommand implements ImageProcessingCommand {

	private final double red, green, blue;
	private final int depth;

	public SepiaCommand(double red, double green, double blue, int depth) {
		this.red = red;
		this.green = green;
		this.blue = blue;
		this.depth = depth;
	}

	public Bitmap process(Bitmap bitmap) {
		Bitmap greyBitmap = new GrayscaleCommand().process(bitmap);
		int w = greyBitmap.getWidth(), h = greyBitmap.getHeight();
		int[] pixels = new int[w * h];
		greyBitmap.getPixels(pixels, 0, w, 0, 0, w, h);
		for (int i = 0; i < pixels.length; i++) {
			int p = pixels[i];
			// After the grey pass red, green and blue are equal, so red stands for the grey.
			int grey = Color.red(p);
			// Each channel is capped at 255: grey 200, depth 20 and weight 3 give 260, which is
			// stored as 255.
			pixels[i] = Color.argb(Color.alpha(p), (int) Math.min(255, grey + depth * red),
					(int) Math.min(255, grey + depth * green), (int) Math.min(255, grey + depth * blue));
		}
		return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
	}
}
