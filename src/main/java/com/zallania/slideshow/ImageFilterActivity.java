/*
 * Reads the snapshot from ImageProcessor once in onCreate. Each gallery tap runs the tapped Preset
 * command on that snapshot, not on the last result, so effects never stack. Preset, ImageIds and
 * Names are read at the same gallery position. OK saves through saveSlide: an EFFECTPOSITION of -1
 * adds a new slide, any other value replaces the slide file and transition at that position.
 * Cancel finishes without saving.
 */
package com.zallania.slideshow;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mivivel.imagegraphics.ImageProcessor;
import com.mivivel.utils.CommandsPreset;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shows the editor's snapshot (handed over through ImageProcessor) and the effects of
 * CommandsPreset; a picked effect is shown applied to the snapshot, and OK saves the shown picture
 * as the slide, as the editor's Done dialog does.
 */
public class ImageFilterActivity extends Activity 
{
	private ImageView imageView;
	private Bitmap shownImage;      // the picture OK saves
	/**
	 * Resource id of the theme's gallery item background, 0 when the theme sets none.
	 */
	private int galleryItemBackground;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_filter_activity_screen);

		imageView = findViewById(R.id.image);
		shownImage = ImageProcessor.getInstance().getBitmap();
		imageView.setImageBitmap(shownImage);

		TypedArray a = obtainStyledAttributes(R.styleable.FiltersGallery);
		galleryItemBackground = a.getResourceId(R.styleable.FiltersGallery_android_galleryItemBackground, 0);
		// The styled attributes are released once the id is read.
		a.recycle();

		Gallery gallery = findViewById(R.id.filter_gallery);
		gallery.setAdapter(new FilterAdapter());
		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) 
			{
				// Replaces the shown picture; OK saves whatever was picked last, or the untouched
				// snapshot when nothing was picked.
				shownImage = ImageProcessor.getInstance().processImage(CommandsPreset.Preset.get(position));
				imageView.setImageBitmap(shownImage);
			}
		});

		findViewById(R.id.ok_button).setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				saveSlide();
			}
		});

		findViewById(R.id.cancel_button).setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				finish();
			}
		});
	}

	/* Saves the shown picture as the slide, as the editor's Normal save does, and opens a fresh editor. */
	private void saveSlide()
	{
		Bundle extras = getIntent().getExtras();
		int position = extras.getInt("EFFECTPOSITION");
		int tranEffect = extras.getInt("EFFECTVALUE");

		if (position != -1) 
		{
			// Remove then insert at one index replaces the entry and keeps the list's length; the
			// position must already exist in the list.
			CommandsPreset.tranEffectList.remove(position);
			CommandsPreset.tranEffectList.add(position, tranEffect);

			File modify = new File(extras.getString("MODIFYIMAGEPATH"));
			// The new file keeps the old file's name but lies in the working folder.
			File modifynew = new File(SaveToStorageUtil.getFolderPath(), modify.getName());

			if (modify.isFile())
			{
				// The old file goes first, so when both paths name the same file it is rewritten
				// rather than appended to.
				modify.delete();
			}
			try {
				FileOutputStream out = new FileOutputStream(modifynew);
				// JPEG at quality 90, so any transparency in the picture is lost.
				shownImage.compress(Bitmap.CompressFormat.JPEG, 90, out);
				out.flush();
				out.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} 
		else 
		{
			// Gets a new unique file in the working folder; the transition is then appended at the
			// list's end.
			String savedImagePath = SaveToStorageUtil.save(shownImage, ImageFilterActivity.this);
			new ImageScannerAdapter(ImageFilterActivity.this).scanImage(savedImagePath);
			CommandsPreset.tranEffectList.add(tranEffect);
		}
		Toast.makeText(ImageFilterActivity.this, "Slide created...", Toast.LENGTH_SHORT).show();
		finish();
		// The editor is started afresh rather than returned to, as this activity has finished.
		startActivity(new Intent(ImageFilterActivity.this, ImageEditorActivity.class));
	}

	/* The gallery cells: each effect's icon with its name below. */
	private class FilterAdapter extends BaseAdapter 
	{
		public int getCount() {
			return CommandsPreset.Preset.size();
		}

		public Object getItem(int position) {
			return CommandsPreset.Preset.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// A new cell is inflated on every call; convertView is not reused.
			TextView item = (TextView) getLayoutInflater().inflate(R.layout.galleryitem, parent, false);
			// The effect's icon sits above its name.
			item.setCompoundDrawablesWithIntrinsicBounds(0, CommandsPreset.ImageIds[position], 0, 0);
			item.setText(CommandsPreset.Names.get(position));
			item.setBackgroundResource(galleryItemBackground);
			return item;
		}
	}
}
