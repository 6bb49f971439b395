/*
 * A small replacement of a third party's grid view, not served by any registry. DynGridView does
 * its own drag (long press, move, drop on a cell), so the controller holds nothing.
 */
package net.pocketmagic.android.ccdyngridview;

import android.content.Context;

public class DragController {

	public DragController(Context context) {
	}
}
