/*
 * Checks the image commands pixel by pixel on small solid bitmaps. Colour commands are compared
 * against exact expected values. Shape commands are checked by where the red corner pixel lands,
 * by counting white flakes, and by sampling the glow border. Every command goes through run, which
 * also asserts that the input bitmap is left unchanged.
 */
package com.mivivel.imagecommands;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.mivivel.utils.CommandsPreset;
import com.zallania.slideshow.DevicePart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageCommandsTest {

	@Before
	public void setUp() {
		DevicePart.setUp();
	}

	//Runs the command on a w x h bitmap of colour c with top-left pixel red; checks the input stays.
	private static Bitmap run(ImageProcessingCommand command, int w, int h, int c) {
		Bitmap in = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		in.eraseColor(c);
		in.setPixel(0, 0, Color.RED);
		Bitmap before = in.copy(Bitmap.Config.ARGB_8888, false);
		Bitmap out = command.process(in);
		assertTrue(in.sameAs(before));
		return out;
	}

	private static int whites(Bitmap b) {
		int n = 0;
		for (int x = 0; x < b.getWidth(); x++)
			for (int y = 0; y < b.getHeight(); y++)
				if (b.getPixel(x, y) == Color.WHITE) n++;
		return n;
	}

	@Test
	public void colourCommands() {
		int c = Color.rgb(200, 100, 50);
		Bitmap grey = run(new GrayscaleCommand(), 4, 4, c);
		assertEquals(Color.rgb(124, 124, 124), grey.getPixel(2, 2));
		assertEquals(Color.rgb(76, 76, 76), grey.getPixel(0, 0));
		Bitmap inv = run(new InvertColorCommand(), 4, 4, c);
		// Inversion takes each channel from 255 (255-200=55, 255-100=155, 255-50=205), while the
		// half-transparent case shows the alpha is kept as it was.
		assertEquals(Color.rgb(55, 155, 205), inv.getPixel(2, 2));
		assertEquals(0x80000000, run(new InvertColorCommand(), 2, 2, 0x80FFFFFF).getPixel(1, 1));
		assertEquals(Color.CYAN, inv.getPixel(0, 0));
		Bitmap tint = run(new TintCommand(120), 4, 4, Color.GREEN);
		// A hue turn of 120 degrees takes green to blue and the red corner to green; a turn of
		// -120 takes blue back to green.
		assertEquals(Color.BLUE, tint.getPixel(2, 2));
		assertEquals(Color.GREEN, tint.getPixel(0, 0));
		assertEquals(Color.GREEN, run(new TintCommand(-120), 4, 4, Color.BLUE).getPixel(2, 2));
		Bitmap sepia = run(new SepiaCommand(2.0, 1.0, 0.0, 20), 4, 4, Color.rgb(100, 100, 100));
		// The expected values are 100 plus 20 times each factor (100+40, 100+20, 100+0); on white
		// the sums clamp at 255.
		assertEquals(Color.rgb(140, 120, 100), sepia.getPixel(2, 2));
		assertEquals(Color.rgb(255, 255, 255), run(new SepiaCommand(2.0, 1.0, 0.0, 20), 2, 2, Color.WHITE).getPixel(1, 1));
		// The third effect, listed as gamma correction, lightens the mid tones (gamma 1.8).
		Bitmap gamma = run(CommandsPreset.Preset.get(2), 4, 4, Color.rgb(64, 128, 200));
		// The expectations fit 255*(v/255)^(1/1.8): 64 gives about 118, 128 about 174 and 200
		// about 223, while 0 and 255 stay put, so the red corner is unchanged.
		assertEquals(Color.rgb(118, 174, 223), gamma.getPixel(2, 2));
		assertEquals(Color.RED, gamma.getPixel(0, 0));
	}

	@Test
	public void shapeCommands() {
		Bitmap turned = run(new RotateFlyCommand(90f), 4, 4, Color.BLUE);
		// Turning 90 degrees moves the top-left pixel of a 4 by 4 bitmap to the top right (3,0);
		// turning 180 takes it to the bottom right (3,3).
		assertEquals(Color.RED, turned.getPixel(3, 0));
		assertEquals(Color.BLUE, turned.getPixel(0, 0));
		assertEquals(Color.RED, run(new RotateFlyCommand(180f), 4, 4, Color.BLUE).getPixel(3, 3));
		assertEquals(1, whites(run(new SnowCommand(1), 50, 50, Color.BLACK)));
		int flakes = whites(run(new SnowCommand(30), 100, 100, Color.BLACK));
		// Flakes can share a pixel, so the check accepts 25 to 30 white pixels for 30 flakes
		// instead of exactly 30.
		assertTrue(flakes >= 25 && flakes <= 30);
		Bitmap glow = run(new HighlightCommand(), 20, 20, Color.BLUE);
		// The output grows by 16 pixels on each side (20+32=52), so input (0,0) lands at (16,16)
		// and input (10,10) at (26,26).
		assertEquals(52, glow.getWidth());
		assertEquals(Color.BLUE, glow.getPixel(26, 26));
		assertEquals(Color.RED, glow.getPixel(16, 16));
		int near = glow.getPixel(14, 26), far = glow.getPixel(0, 26);
		// Just outside the picture the glow is red and partly transparent, and it is more opaque
		// close to the picture than at the border.
		assertTrue(Color.alpha(near) > Color.alpha(far) && Color.alpha(near) < 255 && Color.red(near) == 255);
	}
}
