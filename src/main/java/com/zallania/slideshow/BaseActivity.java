package com.zallania.slideshow;

import android.app.Activity;

import com.nostra13.universalimageloader.core.ImageLoader;

//An activity that displays images through the shared ImageLoader.
public class BaseActivity extends Activity {

	protected ImageLoader imageLoader = ImageLoader.getInstance();
}
