package com.mivivel.imagegraphics;

import android.graphics.Bitmap;

import com.mivivel.imagecommands.ImageProcessingCommand;

//Holds the editor's snapshot for ImageFilterActivity and runs the effect commands on it.
public class ImageProcessor {

	private static final ImageProcessor instance = new ImageProcessor();
	private Bitmap bitmap;

	public static ImageProcessor getInstance() {
		return instance;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	//Returns a processed copy of the snapshot; the snapshot stays as it is.
	public Bitmap processImage(ImageProcessingCommand command) {
		return command.process(bitmap);
	}
}
