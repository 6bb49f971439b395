/*
 * Tests the main menu. A new menu removes the working folder and resets shared CommandsPreset
 * state, and its buttons open the editor, BookActivity, help or a feedback dialog. Its back key
 * shows a rate prompt that depends on Preferences' count and rated flag. It also covers ads being
 * turned off by an owned purchase, the network check and Preferences storage. back, click and
 * answer are shared helpers, and GridTest uses back too.
 */
package com.zallania.slideshow;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.Window;

import com.android.vending.billing.BillingServiceStandIn;
import com.mivivel.utils.CommandsPreset;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	BillingServiceStandIn billing;

	@Before
	public void setUp() {
		// DevicePart.setUp returns the billing object, which the menu is expected to bind as
		// mService.
		billing = DevicePart.setUp();
	}

	static MainMenuActivity menu() {
		MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
		// Idling after setup lets the menu's startup work finish before tests check its effects.
		DevicePart.idle();
		return menu;
	}

	static Intent click(Activity a, int id) {
		// Returns the activity the click started, or null when it started none;
		// getNextStartedActivity also removes it from the queue.
		a.findViewById(id).performClick();
		DevicePart.idle();
		return shadowOf(a).getNextStartedActivity();
	}

	//The back key pressed and let go.
	static void back(Activity a) {
		// Both the down and the up event are sent, as a real key press delivers them.
		for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP})
			a.dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
		DevicePart.idle();
	}

	//Presses a button of the latest alert dialog.
	static void answer(int which) {
		// Unlike GridTest.answer, it returns nothing, and callers read the outcome from the
		// activity.
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		DevicePart.idle();
	}

	@Test
	public void menuClearsOldSlideshowAndRoutes() throws Exception {
		// A stale slide and non-default shared state, all of which a new menu must wipe.
		File old = new File(SaveToStorageUtil.getFolderPath(), "Image_1.jpg");
		old.getParentFile().mkdirs();
		old.createNewFile();
		CommandsPreset.time = 3;
		CommandsPreset.tranEffectList.add(2);
		CommandsPreset.selectedUrls.add(old.getPath());
		CommandsPreset.foldername = "trip";
		MainMenuActivity menu = menu();
		assertFalse(old.getParentFile().exists());
		assertEquals(8, CommandsPreset.time);
		assertTrue(CommandsPreset.tranEffectList.isEmpty() && CommandsPreset.selectedUrls.isEmpty());
		assertNull(CommandsPreset.foldername);

		// Enter opens the editor and finishes the menu, so a new menu is built for each next
		// route.
		assertEquals(ImageEditorActivity.class.getName(), click(menu, R.id.enter_button).getComponent().getClassName());
		assertTrue(menu.isFinishing());
		menu = menu();
		assertEquals(BookActivity.class.getName(), click(menu, R.id.myslideshow_btn).getComponent().getClassName());
		menu = menu();
		// Feedback starts no activity; it shows a dialog without a title and keeps the menu open.
		assertNull(click(menu, R.id.feedback_button));
		Dialog feedback = ShadowDialog.getLatestDialog();
		assertTrue(feedback.isShowing() && feedback.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertFalse(menu.isFinishing());
	}

	@Test
	public void backAsksToRate() {
		MainMenuActivity menu = menu();
		back(menu);
		assertEquals("Please Rate the app !!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// Later finishes without marking the app rated. Love It opens the store page, and Need
		// Improvement opens a mail chooser, and both mark it rated.
		assertFalse(menu.isFinishing());
		answer(AlertDialog.BUTTON_POSITIVE); // Later
		assertTrue(menu.isFinishing());
		assertFalse(menu.preferences.getRateThisAppPref());

		menu = menu();
		back(menu);
		answer(AlertDialog.BUTTON_NEUTRAL); // Love It
		assertEquals("market://details?id=com.zallania.slideshow", shadowOf(menu).getNextStartedActivity().getDataString());
		assertTrue(menu.preferences.getRateThisAppPref());

		// Unmarks rated so that the third menu asks again.
		menu.preferences.setRateThisAppPref(false);
		menu = menu();
		back(menu);
		answer(AlertDialog.BUTTON_NEGATIVE); // Need Improvement
		Intent chooser = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the mail intent in EXTRA_INTENT, and the test checks its first
		// recipient.
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("feedback@slideshow.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertTrue(menu.preferences.getRateThisAppPref());
	}

	@Test
	public void rateAskedOnlyAtMultiplesOfThreeUntilRated() {
		// Values set here before each menu() decide what that menu's back press does.
		Preferences preferences = new Preferences(RuntimeEnvironment.getApplication());
		// Rows are {count, rated, dialogs expected}. Only {3, 0, 1}, count 3 and not rated,
		// prompts; a count of 1 or 4, or an app already rated, does not.
		int[][] countRatedPrompts = {{1, 0, 0}, {4, 0, 0}, {3, 0, 1}, {3, 1, 0}, {0, 1, 0}};
		for (int[] c : countRatedPrompts) {
			preferences.setRateAppCount(c[0]);
			preferences.setRateThisAppPref(c[1] == 1);
			// Shown dialogs accumulate across rows, so the count is taken before each menu.
			int shown = ShadowDialog.getShownDialogs().size();
			MainMenuActivity menu = menu();
			back(menu);
			assertEquals(c[2], ShadowDialog.getShownDialogs().size() - shown);
			// The menu finishes exactly when no prompt was shown.
			assertEquals(c[2] == 0, menu.isFinishing());
		}
	}

	@Test
	public void ownedRemoveAdsTurnsAdsOff() {
		MainMenuActivity menu = menu();
		// With nothing owned, ads stay enabled.
		assertSame(billing, menu.mService);
		assertTrue(menu.preferences.getaddEnable());
		// own adds the SKU to what getPurchases reports, so a new menu turns ads off.
		billing.own("remove_allads");
		menu = menu();
		assertFalse(menu.preferences.getaddEnable());
	}

	@Test
	public void helpClosesOnOkAndBack() {
		Intent help = click(menu(), R.id.help_btn);
		assertEquals(Help_screenActivity.class.getName(), help.getComponent().getClassName());
		Activity screen = Robolectric.buildActivity(Help_screenActivity.class, help).setup().get();
		screen.findViewById(R.id.okbtn).performClick();
		assertTrue(screen.isFinishing());
		// Rebuilt because the first screen has already finished.
		screen = Robolectric.buildActivity(Help_screenActivity.class, help).setup().get();
		back(screen);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void networkCheckFollowsActiveNetwork() {
		MainMenuActivity menu = menu();
		ConnectivityManager cm = (ConnectivityManager) menu.getSystemService(Context.CONNECTIVITY_SERVICE);
		CheckInternetConnectio check = new CheckInternetConnectio(menu);
		// No active network reads as offline, and a connected Wi-Fi network reads as online.
		shadowOf(cm).setActiveNetworkInfo(null);
		assertFalse(check.checkInterntConnection());
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(check.checkInterntConnection());
	}

	@Test
	public void preferencesKeepListsAndCount() {
		Preferences p = menu().preferences;
		// Each setter replaces the whole stored list, so a longer list followed by a shorter one
		// reads back as only the shorter.
		p.setTimeDelay(new ArrayList<Integer>(Arrays.asList(3, 5, 7)));
		assertEquals(Arrays.asList(3, 5, 7), p.getTimeDelay());
		p.setTimeDelay(new ArrayList<Integer>(Arrays.asList(4)));
		assertEquals(Arrays.asList(4), p.getTimeDelay());
		p.setTransEffect(new ArrayList<Integer>(Arrays.asList(0, 1, 2, 3)));
		assertEquals(Arrays.asList(0, 1, 2, 3), p.getTransEffect());
		p.setTransEffect(new ArrayList<Integer>(Arrays.asList(2)));
		assertEquals(Arrays.asList(2), p.getTransEffect());
		// A fresh store has a count of 0, and each setAppCount call adds one.
		assertEquals(0, p.getAppCount());
		p.setAppCount();
		p.setAppCount();
		assertEquals(2, p.getAppCount());
	}
}
