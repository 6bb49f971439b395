/* SKELETON: to be written. */
package com.zallania.slideshow;

import android.app.Activity;

public class ImageFilterActivity extends Activity {
}
