/* SKELETON: to be written (issue 4). */
package com.mivivel.imagegraphics;

import android.graphics.Bitmap;

public class ImageProcessor {

	private static final ImageProcessor instance = new ImageProcessor();

	public static ImageProcessor getInstance() {
		return instance;
	}

	public void setBitmap(Bitmap bitmap) {
	}
}
