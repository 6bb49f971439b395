/*
 * Reports whether the device has an active network: any non-null NetworkInfo from
 * ConnectivityManager counts as connected.
 */
package com.zallania.slideshow;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

//This class checks whether a network connection is available.
public class CheckInternetConnectio {

	/**
	 * Static, so each new instance replaces the context used by every instance.
	 */
	static Context _context;


	public CheckInternetConnectio(Context context) {
		_context = context;
	}

	public boolean checkInterntConnection() {


		final ConnectivityManager cm = 
				(ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();

		if (ni != null) {


			return true;
		}

		else
		{

			return false;
		}

	}
}
