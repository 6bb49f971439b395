/* SKELETON: to be written (issue 3). */
package com.zallania.slideshow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class fontAdapter extends BaseAdapter {

	public fontAdapter(Context context, String[] assetPaths) {}

	public int getCount() { return 0; }
	public Object getItem(int position) { return null; }
	public long getItemId(int position) { return position; }
	public View getView(int position, View convertView, ViewGroup parent) { return null; }
}
