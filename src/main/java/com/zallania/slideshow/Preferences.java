/*
 * Wraps the private SharedPreferences file photoeditor_master with typed getters and setters, and
 * every setter commits synchronously. Besides single flags and counters, it stores integer lists.
 * Each element goes under an indexed key, such as val0 and val1, with the length under a separate
 * size key. Reads loop from 0 up to that stored size.
 */
package com.zallania.slideshow;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

//this class store all the value in memory using shared preferences
public class Preferences {
	
	SharedPreferences photoeditorPref;
	String MASTER_NAME = "photoeditor_master";
	String _removeAdds = "isAddRemove"; 
	String CountNumber="countnumber";
	String RATE_THIS_APP_COUNT = "rateThisAppCount";
	String RATE_THIS_APP_PREF = "rateThisAppPref";
	
	
	public Preferences(Context context){
		photoeditorPref = context.getSharedPreferences(MASTER_NAME,Context.MODE_PRIVATE);
	}
	
	
	void setadEnable(boolean enable)
	{   

		SharedPreferences.Editor prefEditor = photoeditorPref.edit();
		prefEditor.putBoolean(_removeAdds  , enable);
		prefEditor.commit();

	}
	
	boolean getaddEnable()
	{
		// Defaults to true, so ads count as enabled until the remove-ads purchase writes false.
		return photoeditorPref.getBoolean(_removeAdds, true);
	}
	
	public int getAppCount() {
		return photoeditorPref.getInt(CountNumber, 0);
	}
	
	/**
	 * Read-modify-write: the first call turns the default 0 into 1.
	 */
	public void setAppCount() {
		SharedPreferences.Editor prefEditor = photoeditorPref.edit();
		prefEditor.putInt(CountNumber, getAppCount() + 1);
		prefEditor.commit();
	}
	
	void setRateThisAppPref(boolean val ) {
		SharedPreferences.Editor prefEditor = photoeditorPref.edit();
		prefEditor.putBoolean(RATE_THIS_APP_PREF, val );
		prefEditor.commit();
	}
		
	boolean getRateThisAppPref() {
		return photoeditorPref.getBoolean(RATE_THIS_APP_PREF, false );
	}
	
	public  ArrayList<Integer> getTimeDelay() {
		 ArrayList<Integer> myAList = new ArrayList<Integer>();
		  int size = photoeditorPref.getInt("size", 0);

		  // With a stored size of 2, this reads val0 and val1; any missing entry reads as 0.
		  for(int j=0;j<size;j++){
		     myAList.add(photoeditorPref.getInt("val"+j, 0));
		  }
		  return myAList;
		}

	public void setTimeDelay(ArrayList<Integer> timeD) {
		SharedPreferences.Editor prefEditor = photoeditorPref.edit();
		// Writing a shorter list leaves old higher keys in place, but the new size limits what is
		// read: saving [5,6,7] and then [9] reads back [9].
		for (int i = 0; i < timeD.size(); i++)
		{
			prefEditor.putInt("val"+i, timeD.get(i));
		}
		
		prefEditor.putInt("size",timeD.size());
		prefEditor.commit();
	 }
	
//effect array list	
	public ArrayList<Integer> getTransEffect() {
		 ArrayList<Integer> myAList = new ArrayList<Integer>();
		  int size = photoeditorPref.getInt("effectsize", 0);

		  for(int j=0;j<size;j++){
		     myAList.add(photoeditorPref.getInt("effect"+j, 0));
		  }
		  return myAList;
		}

	/**
	 * Same scheme as setTimeDelay, using effect0, effect1 and so on, with the length under
	 * effectsize.
	 */
	public void setTransEffect(ArrayList<Integer> timeD) {
		SharedPreferences.Editor prefEditor = photoeditorPref.edit();
		for (int i = 0; i < timeD.size(); i++)
		{
			prefEditor.putInt("effect"+i, timeD.get(i));
		}
		
		prefEditor.putInt("effectsize",timeD.size());
		prefEditor.commit();
	 }
	
	
	
	void setRateAppCount(int count) {
		SharedPreferences.Editor prefEditor = photoeditorPref.edit();
		prefEditor.putInt(RATE_THIS_APP_COUNT, count);
		prefEditor.commit();
	}
	
	int getRateThisAppCount() {
		return photoeditorPref.getInt(RATE_THIS_APP_COUNT, 0);
	}
}
