/*
 * A small replacement of a third party's grid view, not served by any registry: one cell's data,
 * a bitmap shown at the given size, padding and background, with a label, an id and a favourite
 * state the caller reads and writes.
 */
package net.pocketmagic.android.ccdyngridview;

import android.graphics.Bitmap;

public class DynGridViewItemData {
	String label;
	int width, height, padding, backgroundRes, id;
	boolean favState, favStateShow;
	Bitmap image;

	//favOnRes and favOffRes are the favourite marks, which the caller never shows (favStateShow stays false).
	public DynGridViewItemData(String label, int width, int height, int padding, int backgroundRes,
			int favOnRes, int favOffRes, boolean favState, boolean favStateShow, Bitmap image, int id) {
		this.label = label;
		this.width = width;
		this.height = height;
		this.padding = padding;
		this.backgroundRes = backgroundRes;
		this.favState = favState;
		this.favStateShow = favStateShow;
		this.image = image;
		this.id = id;
	}

	public String getLabel() { return label; }

	public void setFavoriteStateShow(boolean show) {
		favStateShow = show;
	}

	public void setFavoriteState(boolean state) {
		favState = state;
	}

	public boolean getFavoriteState() { return favState; }
}
