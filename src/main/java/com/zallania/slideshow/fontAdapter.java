/*
 * Backs a font list with one row per asset path. getView reuses the recycled row or inflates a new
 * one, labels it with the file name stripped of its folder and extension, and draws that label in
 * a typeface loaded from the app's assets at the same path.
 */
package com.zallania.slideshow;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

//The font list of the Texts panel: each row shows the font's name in that font.
public class fontAdapter extends BaseAdapter {

	private final Context context;
	private final String[] assetPaths;

	public fontAdapter(Context context, String[] assetPaths) {
		this.context = context;
		this.assetPaths = assetPaths;
	}

	public int getCount() {
		return assetPaths.length;
	}

	public Object getItem(int position) {
		return assetPaths[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.fontadapter_screen, parent, false);
		}
		TextView font = convertView.findViewById(R.id.font_id);
		String name = assetPaths[position];
		// The label runs from after the last '/' up to the last '.', so "a/b/Plain.ttf" shows
		// "Plain".
		font.setText(name.substring(name.lastIndexOf('/') + 1, name.lastIndexOf('.')));
		font.setTypeface(Typeface.createFromAsset(context.getAssets(), name));
		return convertView;
	}
}
