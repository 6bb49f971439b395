package com.mivivel.imagecommands;

import android.graphics.Bitmap;

//Gamma correction: each colour channel, taken from 0 to 1, raised to 1/gamma; alpha kept.
//A gamma above 1 lightens the mid tones and leaves black and white as they are.
public class GammaCorrectionCommand implements ImageProcessingCommand {

	private final int[] table = new int[256];

	public GammaCorrectionCommand(double gamma) {
		for (int v = 0; v < 256; v++) {
			table[v] = (int) Math.round(255 * Math.pow(v / 255.0, 1 / gamma));
		}
	}

	public Bitmap process(Bitmap bitmap) {
		int w = bitmap.getWidth(), h = bitmap.getHeight();
		int[] pixels = new int[w * h];
		bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
		for (int i = 0; i < pixels.length; i++) {
			int p = pixels[i];
			pixels[i] = (p & 0xFF000000) | table[p >> 16 & 0xFF] << 16 | table[p >> 8 & 0xFF] << 8 | table[p & 0xFF];
		}
		return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
	}
}
