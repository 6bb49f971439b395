/*
 * A small replacement of a third party's grid view, not served by any registry: the adapter over
 * the caller's item list. Each cell is an ImageView of the item's bitmap; the selected cell shows
 * an amber frame in place of its background.
 */
package net.pocketmagic.android.ccdyngridview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Collections;

public class DynGridViewAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<DynGridViewItemData> items;
	private int selected = -1;

	public DynGridViewAdapter(Context context, ArrayList<DynGridViewItemData> items) {
		this.context = context;
		this.items = items;
	}

	public int getCount() { return items.size(); }

	public Object getItem(int position) { return items.get(position); }

	public long getItemId(int position) { return items.get(position).id; }

	public View getView(int position, View convertView, ViewGroup parent) {
		DynGridViewItemData item = items.get(position);
		ImageView v = convertView != null ? (ImageView) convertView : new ImageView(context);
		v.setLayoutParams(new AbsListView.LayoutParams(item.width, item.height));
		v.setPadding(item.padding, item.padding, item.padding, item.padding);
		v.setScaleType(ImageView.ScaleType.FIT_CENTER);
		v.setImageBitmap(item.image);
		if (position == selected)
			v.setBackgroundColor(0xFFFFB300);
		else
			v.setBackgroundResource(item.backgroundRes);
		return v;
	}

	public void setSelectPosition(int position) {
		selected = position;
		notifyDataSetChanged();
	}

	public void remove(int position) {
		items.remove(position);
		notifyDataSetChanged();
	}

	//A drop swaps the two cells, as the caller swaps its own lists in onItemsChanged.
	void swap(int from, int to) {
		Collections.swap(items, from, to);
		notifyDataSetChanged();
	}
}
