/*
 * Copies the pixels to an array, inverts them there and builds a new bitmap from it.
 */
package com.mivivel.imagecommands;

import android.graphics.Bitmap;

//Each colour channel inverted (255 - value), alpha kept.
public class InvertColorCommand implements ImageProcessingCommand {

	public Bitmap process(Bitmap bitmap) {
		int w = bitmap.getWidth(), h = bitmap.getHeight();
		int[] pixels = new int[w * h];
		bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
		for (int i = 0; i < pixels.length; i++) {
			// XOR with 0x00FFFFFF flips only the low 24 bits, so 0x80102030 becomes 0x80EFDFCF.
			pixels[i] ^= 0x00FFFFFF;
		}
		return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
	}
}
