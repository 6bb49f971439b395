package com.zallania.slideshow;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.android.vending.billing.BillingServiceStandIn;
import com.mivivel.utils.CommandsPreset;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The device's part in a run, which the app leaves to the phone: mounted external storage and the
 * store's billing service (here its unpaid stand-in). Also resets the app-wide state that
 * Robolectric keeps between tests of one run.
 */
public class DevicePart {

	public static BillingServiceStandIn setUp() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		BillingServiceStandIn billing = new BillingServiceStandIn();
		Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND");
		bind.setPackage("com.android.vending");
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
				bind, new ComponentName("com.android.vending", "BillingService"), billing);
		CommandsPreset.activityname = null;
		CommandsPreset.tranEffectList.clear();
		CommandsPreset.time = 8;
		CommandsPreset.audiofilename = null;
		CommandsPreset.selectedUrls.clear();
		CommandsPreset.chooseimageUrlsOption.clear();
		CommandsPreset.foldername = null;
		CommandsPreset.lastaddImage = null;
		return billing;
	}

	//Runs what the paused main looper holds (posted clicks, runOnUiThread, dialogs).
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
