/*
 * Main menu screen. On create it deletes the working folder, resets the shared CommandsPreset
 * session fields, wires four buttons and binds the Play billing service. When the service
 * connects, queryingForPurchage reads the owned in-app items and stores the ad flag in Preferences
 * if the remove-ads item is among them. The buttons open the editor, the slideshow list, help or a
 * feedback dialog, and each navigation sets AdshowVariables.check so that onPause keeps adshow.
 * Back clears adshow and may show the rate dialog; onDestroy unbinds billing and strips the view
 * tree.
 */
package com.zallania.slideshow;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.android.vending.billing.IInAppBillingService;
import com.mivivel.utils.CommandsPreset;

import java.io.File;
import java.util.ArrayList;

public class MainMenuActivity extends Activity implements View.OnClickListener {

	private ImageButton enterBtnObj;
	private ImageButton slideshowbtnObj;
	private ImageButton helpbtnObj;
	private ImageButton feedbackBtnObj;
	/**
	 * Static, so a newer instance's connection replaces this one; onDestroy unbinds whatever the
	 * field holds at that moment.
	 */
	public static ServiceConnection mServiceConn;
	Preferences preferences;
	/**
	 * Set in onServiceConnected and cleared on disconnect; queryingForPurchage and startPurchage
	 * need it non-null.
	 */
	public IInAppBillingService mService;
	public static boolean checkProfile = false;
	/**
	 * Product id compared with the owned SKUs and passed to getBuyIntent.
	 */
	public String remove_Ad = "remove_allads";
	CheckInternetConnectio _checkInternetConnection;
	Bundle buyIntentBundle;
	PendingIntent pendingIntent;
	Dialog dialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_screen);
		
		// If the working folder already exists, remove it.
		File myDir = new File(SaveToStorageUtil.getFolderPath());
		if (myDir.exists()) {

			DeleteRecursive(myDir); // delete recursively
		}
		
		//Clearing all the variables of saved data
		CommandsPreset.activityname=null;
		CommandsPreset.tranEffectList.clear();
		// The values match CommandsPreset's initial ones, so each new session starts with the
		// 8-second default and empty lists.
		CommandsPreset.time=8;
		CommandsPreset.audiofilename=null;
		CommandsPreset.selectedUrls.clear();
		CommandsPreset.chooseimageUrlsOption.clear();
		CommandsPreset.foldername=null;
		CommandsPreset.lastaddImage=null;

		preferences = new Preferences(this);

		initComponents();

		//Binding the billing service; the owned items are queried once it is connected
		mServiceConn = new ServiceConnection() {
			@Override
			public void onServiceDisconnected(ComponentName name) {
				mService = null;
			}

			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				mService = IInAppBillingService.Stub.asInterface(service);
				queryingForPurchage();
			}
		};
		Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
		// setPackage makes the intent explicit, which bindService requires on newer Android
		// versions.
		serviceIntent.setPackage("com.android.vending");
		bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE);
	}

	//Recursively deletes the directory and all its contents	
	void DeleteRecursive(File fileOrDirectory) {
		// Children are removed first, because File.delete does not remove a directory that still
		// has entries.
		if (fileOrDirectory.isDirectory())
			for (File child : fileOrDirectory.listFiles())
				DeleteRecursive(child);

		fileOrDirectory.delete();
	}

	//This method Initialize the all UI components used in activity
	private void initComponents() {
		enterBtnObj = findViewById(R.id.enter_button); 
		slideshowbtnObj = findViewById(R.id.myslideshow_btn); 
		helpbtnObj = findViewById(R.id.help_btn); 
		feedbackBtnObj = findViewById(R.id.feedback_button);
		
		//setting onclick listener for buttons

		enterBtnObj.setOnClickListener(this);
		slideshowbtnObj.setOnClickListener(this);
		helpbtnObj.setOnClickListener(this);
		feedbackBtnObj.setOnClickListener(this);
	}

	//Queries the owned in-app items and disables ads when the remove-ads item is owned.
	void queryingForPurchage() {
		try {
			myLog("Query For Purchage Start");
			myLog("Mservice" + mService);
			// Billing API version 3 and type "inapp"; the null continuation token asks for the
			// first page of owned items.
			Bundle ownedItems = mService.getPurchases(3, getPackageName(), "inapp", null);
			Log.i("billingdebug", "billingdebug" + ownedItems);
			int response = ownedItems.getInt("RESPONSE_CODE");
			myLog("Query For Purchage Response Code" + response);
			// 0 means success; any other code skips the loop and leaves the stored ad flag
			// unchanged.
			if (response == 0) {
				ArrayList<String> ownedSkus = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
				Log.i("billingdebug", "billingdebug" + ownedSkus);
				ArrayList<String> purchaseDataList = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
				Log.i("billingdebug", "billingdebug" + purchaseDataList.size());
				myLog("Query For Purcage List" + purchaseDataList.size());
				// Loops over the purchase-data list's size but reads the SKU list at the same
				// index, so both lists must be parallel.
				for (int i = 0; i < purchaseDataList.size(); i++) {
					String sku = ownedSkus.get(i);
					Log.i("billingdebug", "billingdebug" + sku);
					String removeAdSku = remove_Ad;
					myLog("Query For Purchange Item Sku Name" + sku);
					if (sku.equals(removeAdSku)) {
						// getaddEnable defaults to true, so ads stay enabled until this writes
						// false.
						preferences.setadEnable(false);
						myLog("Query For Purchange Match & Set Enable Set False Boolean" + checkProfile);
					}
				}
				Log.i("billingdebug", "preferences" + preferences.getaddEnable());
				return;
			}
		} catch (RemoteException e) {
			e.printStackTrace();
			myLog(" Exception InQuery For Purchange " + e.getMessage());
		}
	}

	public void onClick(View v) {
		Intent info ;
		switch (v.getId()) {
		// Enter and My Slideshow set check before finish, so the onPause that follows keeps
		// adshow.
		case R.id.enter_button:
		{
			flurryBtnAppCount("EnterBtn clicked");
			info = new Intent(MainMenuActivity.this,ImageEditorActivity.class);
			startActivity(info);
			AdshowVariables.check = true;
			finish();
		}
		break;
		case R.id.myslideshow_btn:
		{
			flurryBtnAppCount("MySlideBtn clicked");
			info = new Intent(MainMenuActivity.this,BookActivity.class);
			startActivity(info);
			AdshowVariables.check = true;
			finish();
		}
		break;
		case R.id.help_btn:
		{
			flurryBtnAppCount("helpBtn clicked");
			helpDialog();
		}
		break;
		// This case has no break and falls into default, which only breaks.
		case R.id.feedback_button:
		{
			flurryBtnAppCount("FeedbackBtn clicked");
			dialog=new Dialog(MainMenuActivity.this,R.style.FullHeightDialog);
			dialog.setContentView(R.layout.feedback_dialog);
			dialog.show();
			
		}
		default:
			break;
		}
	}

	//Starts the In-App billing purchase flow for removing ads.
	void startPurchage() throws IntentSender.SendIntentException, RemoteException {
		myLog("Start Purchage Purchange ");
		try {
			// Request code 1001 identifies the purchase result. Any failure on the way, including
			// a null service, bundle or pending intent, is caught and shown as an alert with the
			// exception message.
			buyIntentBundle = mService.getBuyIntent(3, getPackageName(), remove_Ad, "inapp", null);
			myLog("buyIntentBundle" + buyIntentBundle);
			pendingIntent = (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT");
			myLog("pendingIntent" + pendingIntent);
			startIntentSenderForResult(pendingIntent.getIntentSender(), 1001, new Intent(), 0, 0, 0);
			myLog("startIntentSenderForResult");
		} catch (Exception e) {
			myLog("API vesion not supported");
			alert("Hey Connection Connected excepti" + e.getMessage());
		}
	}

	//Opens the help screen.
	private void helpDialog() {
		Intent intent =new Intent (this,Help_screenActivity.class);
		startActivity(intent);
		// The flag is set before this activity pauses, so the pause caused by help covering the
		// menu keeps adshow; Help_screenActivity then resets it in its own onCreate.
		AdshowVariables.check = true;	
	}

	@Override
	protected void onStart()
	{
		super.onStart();

	}

	@Override
	protected void onStop(){
		super.onStop();
	}

	@Override
	protected void onDestroy() {

		// Unbinds only when both a connection and a connected service are present.
		if(mServiceConn!=null && mService!=null){
			
			unbindService(mServiceConn);
		}
		// Detaching drawables and removing child views lets the view tree be collected; a garbage
		// collection is then requested.
		RelativeLayout backGround = findViewById(R.id.mainmenuLyt);
		unbindDrawables(backGround);
		System.gc();
		super.onDestroy();
	}

	/**
	 * Discards its message, so every myLog call in the billing code has no effect.
	 */
	void myLog(String a){
	}
	//displays a alert dialogue.
	void alert(String alertMessage){
		AlertDialog.Builder bld = new AlertDialog.Builder(this);
		bld.setMessage(alertMessage);
		bld.setNeutralButton("OK",null);
		bld.create().show();
	}
	@Override
    protected void onPause() {
        if (!AdshowVariables.check) {
            AdshowVariables.adshow = false;
        }
        super.onPause();
    }
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK){
			// Back always clears adshow, whether or not the rate dialog then appears.
			AdshowVariables.adshow = false;
			

			if( !preferences.getRateThisAppPref() ){
				
				// If the user has not rated yet and the stored count is a multiple of 3, the
				// dialog shows. With no stored count the default 0 gives 0 % 3 == 0, so it shows;
				// a count of 4 gives 1 and the menu just finishes.
				if( preferences.getRateThisAppCount() % 3 == 0)
				{
					rateDialogBox();
				}
				else{
					finish();
					
				}
			}else{
				finish();
				
			}

			// Handled here: the default handling would finish the menu under the rate dialog.
			return true;
		}

		return super.onKeyDown(keyCode, event);



	}	

	public void rateDialogBox() {

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		// set title
		alertDialogBuilder.setTitle("How many stars for me?");

		// set dialog message
		alertDialogBuilder.setMessage("Please Rate the app !!").setCancelable(true)
		.setPositiveButton("Later",new DialogInterface.OnClickListener() {
			// Later stores nothing, so the dialog can appear again on the next back.
			public void onClick(DialogInterface dialog,int id) {
				dialog.cancel();

				finish();

			}
		}).setNegativeButton("Need Improvement",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int id) {
				// Marks the app as rated so the dialog no longer appears, then opens a mail
				// chooser; the menu itself stays open.
				dialog.cancel();
				preferences.setRateThisAppPref(true);
				Intent emailIntent = new Intent(Intent.ACTION_SEND);
				emailIntent.setType("plain/text");
				emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@slideshow.example"});
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback for Presentation Maker:");
				emailIntent.putExtra(Intent.EXTRA_TEXT, "Insert your feedback");
				startActivity(Intent.createChooser(emailIntent, "Send mail..."));

			}
		}).setNeutralButton("Love It", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
				preferences.setRateThisAppPref(true);
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.zallania.slideshow")));
			}
		});

		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();
	}

	//Detaches drawable callbacks and removes all child views of the layout recursively.
	private void unbindDrawables(View view) {
		// Clearing the callback removes the drawable's reference back to this view.
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		try 
		{

			// Children are cleared before the group. Any exception is swallowed, such as the one
			// an AdapterView throws from removeAllViews, and that ends the walk for this branch.
			if (view instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
					unbindDrawables(((ViewGroup) view).getChildAt(i));
				}
				((ViewGroup) view).removeAllViews();
			}
		} 
		catch (Exception e)
		{
		}
	}		

	//Hook for button-click analytics; currently does nothing.
	public void flurryBtnAppCount(String strBtnName ){
	}
	/**
	 * Runnable whose run does nothing.
	 */
	class Starter implements Runnable{

		@Override
		public void run() {
		}

	}

}
