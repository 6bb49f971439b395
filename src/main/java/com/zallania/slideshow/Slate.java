/* SKELETON: to be written (issue 3). */
package com.zallania.slideshow;

import android.content.Context;
import android.view.View;

import java.util.Hashtable;

public class Slate extends View {

	public Slate(Context context) {
		super(context);
	}

	public void update(Hashtable<Integer, TouchPoint> points) {}
}
