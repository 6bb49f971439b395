/*
 * Stand-in for the store's billing service (not rebuilt): it answers unpaid. getPurchases
 * succeeds (RESPONSE_CODE 0) with no owned items and getBuyIntent refuses (RESPONSE_CODE 3,
 * billing unavailable, no BUY_INTENT). Only a test's own call to own() makes it own an item.
 */
package com.android.vending.billing;

import android.os.Bundle;

import java.util.ArrayList;

public class BillingServiceStandIn extends IInAppBillingService.Stub {

	private final ArrayList<String> ownedSkus = new ArrayList<String>();

	public void own(String sku) {
		ownedSkus.add(sku);
	}

	@Override
	public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
		Bundle bundle = new Bundle();
		bundle.putInt("RESPONSE_CODE", 0);
		ArrayList<String> data = new ArrayList<String>();
		for (String sku : ownedSkus) {
			data.add("{\"productId\":\"" + sku + "\",\"packageName\":\"" + packageName + "\"}");
		}
		bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<String>(ownedSkus));
		bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
		return bundle;
	}

	@Override
	public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
		Bundle bundle = new Bundle();
		bundle.putInt("RESPONSE_CODE", 3);
		return bundle;
	}
}
