/*
 * Shows the help layout and closes on either the OK button or the back key. Both exits set
 * AdshowVariables.check before finishing, so the onPause that follows leaves adshow alone. A pause
 * by any other route, such as the home key, still sees check as false and clears adshow.
 */
package com.zallania.slideshow;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

//This class shows the static help screen.
public class Help_screenActivity extends Activity{

	ProgressDialog pd;
	Thread splashTread;
	public static Integer[] id1=new Integer[50];
	public static Integer[] id2=new Integer[50];
	public static int position=0;
	public static Integer current=0;
	int flag=0;
	boolean _sound,no;
	protected boolean _active = true; 
	protected int _splashTime = 500; 

	@Override
	public void onCreate(Bundle savedInstanceState) {


		super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.help_scr);
	    // Reset so that leaving by any route other than back or OK clears adshow in onPause.
	    AdshowVariables.check = false;
		findViewById(R.id.okbtn).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				AdshowVariables.check = true;
				finish();
			}
		});
	}	            
	    
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is handled like OK, and the key is still passed on to the default handling, which
		// also ends the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK){
			AdshowVariables.check = true;		
			finish();
		}

		return super.onKeyDown(keyCode, event);
	}
	@Override
    protected void onPause() {
        if (!AdshowVariables.check) {
            AdshowVariables.adshow = false;
        }
        super.onPause();
    }
}
