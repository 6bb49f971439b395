/* SKELETON: to be written (issue 4). */
package com.mivivel.imagecommands;

import android.graphics.Bitmap;

public class InvertColorCommand implements ImageProcessingCommand {

	public Bitmap process(Bitmap bitmap) {
		return bitmap.copy(Bitmap.Config.ARGB_8888, true);
	}
}
