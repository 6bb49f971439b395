/*
 * Reads the manifest with a DOM parser and takes the activity whose action and category names
 * include the main action and the launcher category, prefixing a leading-dot name with the
 * manifest package. After DevicePart.setUp, it builds that activity and idles. It then draws the
 * window's decor view into a bitmap of its laid-out size and saves that as PNG.
 */
package com.zallania.slideshow;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Starts the app: the launcher activity of src/main/AndroidManifest.xml, with the device's part set
 * up, and writes a screenshot of its window to target/start-screen.png. Not a test of surefire's
 * default run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Element manifest = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new File("src/main/AndroidManifest.xml")).getDocumentElement();
		String launcher = null;
		NodeList activities = manifest.getElementsByTagName("activity");
		// If several activities match, the last one wins.
		for (int i = 0; i < activities.getLength(); i++) {
			Element a = (Element) activities.item(i);
			// Names are joined with spaces and matched with contains, so one such action and one
			// such category anywhere under the activity are enough.
			String names = names(a, "action") + names(a, "category");
			if (names.contains(Intent.ACTION_MAIN) && names.contains(Intent.CATEGORY_LAUNCHER)) {
				launcher = a.getAttribute("android:name");
			}
		}
		// A leading dot marks a name relative to the manifest's package attribute.
		if (launcher.startsWith(".")) {
			launcher = manifest.getAttribute("package") + launcher;
		}
		DevicePart.setUp();
		// asSubclass fails with ClassCastException if the class is not an Activity.
		Activity activity = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class)).setup().get();
		DevicePart.idle();
		System.out.println("Started: " + activity.getClass().getName());

		View decor = activity.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(shot));
		File png = new File("target/start-screen.png").getAbsoluteFile();
		FileOutputStream out = new FileOutputStream(png);
		shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Screenshot: " + png);
	}

	//The android:name of each tag under the activity.
	private static String names(Element activity, String tag) {
		// Each name is followed by a space, and an activity without such tags yields an empty
		// string.
		String names = "";
		NodeList nodes = activity.getElementsByTagName(tag);
		for (int i = 0; i < nodes.getLength(); i++) {
			names += ((Element) nodes.item(i)).getAttribute("android:name") + " ";
		}
		return names;
	}
}
