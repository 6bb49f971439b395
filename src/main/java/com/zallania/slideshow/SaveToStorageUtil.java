package com.zallania.slideshow;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The working slide folder on external storage, and saving a slide snapshot into it.
 */
public class SaveToStorageUtil {

	public static String getFolderPath() {
		return Environment.getExternalStorageDirectory().toString() + "/saved_images";
	}

	//Writes the bitmap as a JPEG under a new unique name in the working folder and returns its path.
	public static String save(Bitmap bitmap, Context context) {
		File myDir = new File(getFolderPath());
		myDir.mkdirs();
		File file = new File(myDir, "Image_" + System.currentTimeMillis() + ".jpg");
		for (int n = 1; file.exists(); n++) {
			file = new File(myDir, "Image_" + System.currentTimeMillis() + "_" + n + ".jpg");
		}
		try {
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.flush();
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return file.toString();
	}
}
