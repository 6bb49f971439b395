/*
 * Works on a copy, so the source bitmap keeps its pixels.
 */
package com.mivivel.imagecommands;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.Random;

//Sets count white one-pixel flakes at random places.
public class SnowCommand implements ImageProcessingCommand {

	private final int count;
	private final Random random = new Random();

	public SnowCommand(int count) {
		this.count = count;
	}

	public Bitmap process(Bitmap bitmap) {
		// setPixel needs a mutable bitmap, hence the true flag.
		Bitmap out = bitmap.copy(Bitmap.Config.ARGB_8888, true);
		for (int i = 0; i < count; i++) {
			// Places can repeat, so fewer than count pixels may change, and a count of zero or
			// less returns a plain copy.
			out.setPixel(random.nextInt(out.getWidth()), random.nextInt(out.getHeight()), Color.WHITE);
		}
		return out;
	}
}
