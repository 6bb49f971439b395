package com.zallania.slideshow;

import android.content.Context;
import android.media.MediaScannerConnection;

//Hands a saved file to the media scanner, so that galleries see it.
public class ImageScannerAdapter {

	private final Context context;

	public ImageScannerAdapter(Context context) {
		this.context = context;
	}

	public void scanImage(String path) {
		MediaScannerConnection.scanFile(context, new String[] { path }, null, null);
	}
}
