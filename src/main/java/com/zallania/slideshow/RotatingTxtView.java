package com.zallania.slideshow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A line of text on the editor's canvas, placed like a Photograph. Its typeface, colour and words
 * come from the editor's text panel (ImageEditorActivity.tf, color and UpdatedTxt).
 */
public class RotatingTxtView extends CanvasItem {

	public String str;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public RotatingTxtView(Context context, String text, int angle, int x, int y, boolean locked) {
		super(context, angle, x, y, locked);
		str = text;
		paint.setTextSize(32);
	}

	@Override
	float getContentWidth() {
		return paint.measureText(str);
	}

	@Override
	float getContentHeight() {
		return paint.descent() - paint.ascent();
	}

	@Override
	void drawContent(Canvas canvas) {
		canvas.drawText(str, 0, -paint.ascent(), paint);
	}

	public void txtsetfont() {
		paint.setTypeface(ImageEditorActivity.tf);
	}

	public void txtsetcolor() {
		paint.setColor(ImageEditorActivity.color);
	}

	public void editTxt() {
		str = ImageEditorActivity.UpdatedTxt;
	}
}
