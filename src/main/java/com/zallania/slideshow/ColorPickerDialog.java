package com.zallania.slideshow;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

//A colour picker in an AlertDialog: the picker view, and the old colour beside the new one.
public class ColorPickerDialog extends AlertDialog {

	private final ColorPickerView picker;

	public ColorPickerDialog(Context context, int initialColor) {
		super(context);
		View layout = LayoutInflater.from(context).inflate(R.layout.dialog_color_picker, null);
		setView(layout);
		picker = layout.findViewById(R.id.color_picker_view);
		picker.newPanel = layout.findViewById(R.id.new_color_panel);
		layout.findViewById(R.id.old_color_panel).setBackgroundColor(initialColor);
		picker.setColor(initialColor);
	}

	public void setAlphaSliderVisible(boolean visible) {
		picker.setAlphaSliderVisible(visible);
	}

	public int getColor() {
		return picker.getColor();
	}
}
