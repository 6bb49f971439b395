/* SKELETON: to be written (issue 5). */
package net.pocketmagic.android.ccdyngridview;

import android.content.Context;

public class DragController {

	public DragController(Context context) {
	}
}
