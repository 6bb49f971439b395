/* SKELETON: to be written (issue 4). */
package com.mivivel.imagecommands;

import android.graphics.Bitmap;

public class SepiaCommand implements ImageProcessingCommand {

	public SepiaCommand(double red, double green, double blue, int depth) {
	}

	public Bitmap process(Bitmap bitmap) {
		return bitmap.copy(Bitmap.Config.ARGB_8888, true);
	}
}
