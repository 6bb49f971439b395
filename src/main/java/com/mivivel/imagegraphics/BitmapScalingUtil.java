package com.mivivel.imagegraphics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

//Decodes pictures given by uri.
public class BitmapScalingUtil {

	//Decodes the picture at a file:// or content:// uri.
	public static Bitmap bitmapFromUri(Context context, Uri uri) throws IOException {
		InputStream in = "file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath())
				: context.getContentResolver().openInputStream(uri);
		if (in == null) {
			throw new IOException("Cannot open " + uri);
		}
		try {
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			// A null from decodeStream becomes an IOException, so callers handle one kind of
			// failure.
			if (bitmap == null) {
				throw new IOException("Not a picture: " + uri);
			}
			return bitmap;
		} finally {
			// Runs on success and on failure alike.
			in.close();
		}
	}
}
