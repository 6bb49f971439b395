/* SKELETON: to be written (issue 5). */
package net.pocketmagic.android.ccdyngridview;

import android.graphics.Bitmap;

public class DynGridViewItemData {

	public DynGridViewItemData(String label, int width, int height, int padding, int backgroundRes,
			int favOnRes, int favOffRes, boolean favState, boolean favStateShow, Bitmap image, int id) {
	}

	public String getLabel() { return null; }

	public void setFavoriteStateShow(boolean show) {
	}

	public void setFavoriteState(boolean state) {
	}

	public boolean getFavoriteState() { return false; }
}
