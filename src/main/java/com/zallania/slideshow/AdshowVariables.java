/*
 * Process-wide flags: check marks an in-app exit, and onPause clears adshow without it.
 */
package com.zallania.slideshow;

public class AdshowVariables {

	public static boolean check=false;
    public static boolean adshow = true;
	
}
