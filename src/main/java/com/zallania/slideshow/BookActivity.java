package com.zallania.slideshow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.mivivel.utils.CommandsPreset;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * "My slideshows": lists the slideshows saved under newslidesaved_images and opens one in the
 * slide grid.
 */
public class BookActivity extends Activity {

	File bookDir = new File(Environment.getExternalStorageDirectory().toString() + "/newslidesaved_images");
	ArrayList<String> names = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.book_screen);
		AdshowVariables.check = false;

		// One cell per saved slideshow folder; none when nothing was saved yet.
		File[] saved = bookDir.listFiles();
		if (saved != null) {
			for (File f : saved) {
				if (f.isDirectory())
					names.add(f.getName());
			}
		}
		Collections.sort(names);

		GridView gridView = findViewById(R.id.gridView);
		gridView.setAdapter(new ArrayAdapter<String>(this, R.layout.list_row, R.id.tvCity, names));
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				openSlideshow(new File(bookDir, names.get(position)));
			}
		});
	}

	//Copies the slideshow's slides into the working folder, restores its music, effects and time
	//and opens the slide grid on them.
	void openSlideshow(File slideDir) {
		File workDir = new File(SaveToStorageUtil.getFolderPath());
		workDir.mkdirs();
		for (File f : workDir.listFiles())
			f.delete();

		try {
			// Copied last first, as the grid reverses the folder's listing for "Book".
			File[] slides = slideDir.listFiles();
			Arrays.sort(slides);
			for (int i = slides.length - 1; i >= 0; i--) {
				if (slides[i].isFile())
					copy(slides[i], new File(workDir, slides[i].getName()));
			}

			File[] audio = new File(slideDir, "audio").listFiles();
			CommandsPreset.audiofilename = (audio != null && audio.length > 0) ? audio[0].toString() : null;

			CommandsPreset.tranEffectList.clear();
			BufferedReader in = new BufferedReader(new FileReader(new File(slideDir, "effect/trans.txt")));
			for (String line; (line = in.readLine()) != null;)
				CommandsPreset.tranEffectList.add(Integer.parseInt(line));
			in.close();

			in = new BufferedReader(new FileReader(new File(slideDir, "time/time.txt")));
			CommandsPreset.time = Integer.parseInt(in.readLine());
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// The grid's and the editor's save dialogs offer this name again.
		CommandsPreset.foldername = slideDir.getName();
		CommandsPreset.activityname = "Book";
		AdshowVariables.check = true;
		startActivity(new Intent(this, DynamicGridViewDemo.class));
	}

	void copy(File src, File dst) throws IOException {
		InputStream in = new FileInputStream(src);
		OutputStream out = new FileOutputStream(dst);
		byte[] buf = new byte[1024];
		int len;
		while ((len = in.read(buf)) > 0) {
			out.write(buf, 0, len);
		}
		in.close();
		out.close();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The main menu finished itself when it opened this screen, so it is started again.
			AdshowVariables.check = true;
			Intent info = new Intent(this, MainMenuActivity.class);
			info.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(info);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		if (!AdshowVariables.check) {
			AdshowVariables.adshow = false;
		}
		super.onPause();
	}
}
