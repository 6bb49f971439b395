/* SKELETON: to be written (issue 3). */
package com.zallania.slideshow;

import android.app.AlertDialog;
import android.content.Context;

public class ColorPickerDialog extends AlertDialog {

	public ColorPickerDialog(Context context, int initialColor) {
		super(context);
	}

	public void setAlphaSliderVisible(boolean visible) {}
	public int getColor() { return 0; }
}
