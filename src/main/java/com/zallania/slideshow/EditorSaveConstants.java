/*
 * Int codes, 0 and 1, telling whether to restore the saved or the preview bitmap.
 */
package com.zallania.slideshow;

public class EditorSaveConstants {
	
	public static final int RESTORE_SAVED_BITMAP = 0;
	public static final int RESTORE_PREVIEW_BITMAP = 1;

}
