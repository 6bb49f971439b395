/* SKELETON: to be written (issue 5). */
package net.pocketmagic.android.ccdyngridview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public class DynGridViewAdapter extends BaseAdapter {

	public DynGridViewAdapter(Context context, ArrayList<DynGridViewItemData> items) {
	}

	public int getCount() { return 0; }

	public Object getItem(int position) { return null; }

	public long getItemId(int position) { return position; }

	public View getView(int position, View convertView, ViewGroup parent) { return null; }

	public void setSelectPosition(int position) {
	}

	public void remove(int position) {
	}
}
