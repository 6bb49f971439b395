/*
 * Tests the filter screen, ImageFilterActivity, reached as a user would reach it. openFilter
 * presses the editor's Done button and then the dialog's effect button, and builds the screen from
 * the intent the editor started, so it carries the same extras. Picking a gallery effect changes
 * only the displayed image; OK saves one slide into the working folder and records the editor's
 * tranEffect, while Cancel saves nothing.
 */
package com.zallania.slideshow;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivivel.imagecommands.InvertColorCommand;
import com.mivivel.imagegraphics.ImageProcessor;
import com.mivivel.utils.CommandsPreset;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ImageFilterTest {

	@Before
	public void setUp() {
		DevicePart.setUp();
	}

	//The editor (with the grid's extras when given, transition tranEffect), its Done dialog's effect button and the screen it opens.
	private static ImageFilterActivity openFilter(Intent editorIntent, int tranEffect) {
		// A null intent makes a new slide; the grid's IMAGEPATH, DELETEIMAGEPATH and IMAGEPOS
		// extras make it an edit of an existing one.
		ImageEditorActivity editor = Robolectric.buildActivity(ImageEditorActivity.class, editorIntent).setup().get();
		// Set before Done so that it is the effect OK records in tranEffectList.
		editor.tranEffect = tranEffect;
		editor.findViewById(R.id.done_btn_id).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btnapplyFx).performClick();
		DevicePart.idle();
		Intent started = shadowOf(editor).getNextStartedActivity();
		assertEquals(ImageFilterActivity.class.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(ImageFilterActivity.class, started).setup().get();
	}

	private static Bitmap shown(Activity a) {
		return ((BitmapDrawable) ((ImageView) a.findViewById(R.id.image)).getDrawable()).getBitmap();
	}

	//Picks effect i, presses OK and gives the centre pixel of the one saved slide.
	private static int pickAndSave(ImageFilterActivity filter, int i, File dir) throws Exception {
		((Gallery) filter.findViewById(R.id.filter_gallery)).performItemClick(null, i, i);
		// OK after the pick finishes the filter and sends the user back to the editor.
		filter.findViewById(R.id.ok_button).performClick();
		assertTrue(filter.isFinishing());
		assertEquals(ImageEditorActivity.class.getName(), shadowOf(filter).getNextStartedActivity().getComponent().getClassName());
		// There is exactly one file: a new slide adds one, and an edit replaces its own.
		assertEquals(1, dir.list().length);
		byte[] jpeg = Files.readAllBytes(dir.listFiles()[0].toPath());
		Bitmap saved = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
		// The pixel is read back from JPEG data, so callers check only a coarse threshold on its
		// colour.
		return saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
	}

	@Test
	public void showsSnapshotAndEffects() {
		ImageFilterActivity filter = openFilter(null, 0);
		Bitmap snapshot = ImageProcessor.getInstance().getBitmap();
		assertSame(snapshot, shown(filter));
		Gallery gallery = filter.findViewById(R.id.filter_gallery);
		// Eight effects, each cell's text and top icon (compound drawable index 1) coming from
		// CommandsPreset.Names and ImageIds at the same position.
		assertEquals(8, gallery.getAdapter().getCount());
		for (int i = 0; i < 8; i++) {
			TextView cell = (TextView) gallery.getAdapter().getView(i, null, gallery);
			assertEquals(CommandsPreset.Names.get(i), cell.getText().toString());
			assertEquals((int) CommandsPreset.ImageIds[i], shadowOf(cell.getCompoundDrawables()[1]).getCreatedFromResId());
		}
		// Position 3 is the inversion: the shown bitmap equals InvertColorCommand applied to the
		// snapshot, while the processor's bitmap keeps the snapshot's pixels.
		gallery.performItemClick(null, 3, 3);
		assertTrue(shown(filter).sameAs(new InvertColorCommand().process(snapshot)));
		assertTrue(snapshot.sameAs(ImageProcessor.getInstance().getBitmap()));
	}

	@Test
	public void okSavesSlideCancelSavesNothing() throws Exception {
		File dir = new File(SaveToStorageUtil.getFolderPath());
		ImageFilterActivity filter = openFilter(null, 1);
		filter.findViewById(R.id.cancel_button).performClick();
		assertTrue(filter.isFinishing());
		assertNull(shadowOf(filter).getNextStartedActivity());
		// Nothing saved means the folder is either absent or empty.
		assertFalse(dir.exists() && dir.list().length > 0);
		assertTrue(CommandsPreset.tranEffectList.isEmpty());

		// A new slide: white canvas, inverted.
		assertTrue(Color.red(pickAndSave(openFilter(null, 2), 3, dir)) < 30);
		assertEquals(Arrays.asList(2), CommandsPreset.tranEffectList);

		// That slide edited from the grid: its dark picture inverted again replaces it.
		File slide = dir.listFiles()[0];
		// These are the extras the grid's edit button sends for slide 0, so the save targets that
		// file and index.
		Intent edit = new Intent().putExtra("IMAGEPATH", Uri.fromFile(slide).toString())
				.putExtra("DELETEIMAGEPATH", slide.getPath()).putExtra("IMAGEPOS", 0);
		// The slide is dark now, so inverting it again gives red above 225; the same single file
		// holds it, and its effect entry becomes 3.
		assertTrue(Color.red(pickAndSave(openFilter(edit, 3), 3, dir)) > 225);
		assertEquals(slide, dir.listFiles()[0]);
		assertEquals(Arrays.asList(3), CommandsPreset.tranEffectList);
	}
}
