/*
 * Tests PreviewActivity as the grid's preview button opens it: it plays the chosen song looping
 * and shows the slides in turn, each with the transition tranEffectList gives it and
 * CommandsPreset.time seconds apart. start stops the activity's own scheduling, so each tick is a
 * direct run of mUpdateResults, and await then waits for the slide loaded off the main thread.
 * Close and back finish the activity and end the player, and close or destruction cancels the
 * timer.
 */
package com.zallania.slideshow;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.animation.AlphaAnimation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.mivivel.utils.CommandsPreset;

import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PreviewTest {

	@Before
	public void setUp() {
		DevicePart.setUp();
	}

	//java.util.Timer keeps real time, so each preview's timer is stopped and the test runs its ticks.
	static PreviewActivity start(Intent i) {
		PreviewActivity a = Robolectric.buildActivity(PreviewActivity.class, i).setup().get();
		a.timer.cancel();
		// Drops anything already posted, so only the test's own runs advance the slide.
		a.mHandler.removeCallbacksAndMessages(null);
		assertTrue(a.mediaPlayer.isPlaying() && a.mediaPlayer.isLooping());
		return a;
	}

	@Test
	public void previewLoopsSlidesWithTransitionsAndMusicUntilClosed() throws Exception {
		DynamicGridViewDemo g = GridTest.open(2);
		CommandsPreset.tranEffectList.clear();
		Collections.addAll(CommandsPreset.tranEffectList, 0, 1, 2, 3);
		CommandsPreset.time = 3;
		CommandsPreset.audiofilename = "/sdcard/song.mp3";
		// Gives the song path a 5000 ms duration so the shadow player can prepare and play it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/song.mp3"), new ShadowMediaPlayer.MediaInfo(5000, 0));
		g.previewButton.performClick();
		Intent i = shadowOf(g).getNextStartedActivity();
		PreviewActivity a = start(i);
		// 3 seconds become a 3000 ms period.
		assertEquals(3000, a.period);
		ImageView v = a.findViewById(R.id.ImageView3_Left);
		Class<?>[] anims = {null, AlphaAnimation.class, TranslateAnimation.class, RotateAnimation.class};
		// Five ticks over two slides show slides 0, 1, 0, 1, 0; only the first four have an effect
		// entry to check against none, fade, translate and rotate.
		for (int k = 0; k < 5; k++) {
			a.mUpdateResults.run();
			if (k < 4)
				assertEquals(anims[k], k == 0 ? v.getAnimation() : v.getAnimation().getClass());
			String url = CommandsPreset.selectedUrls.get(k % 2);
			// URLs end in s<i>.jpg, so the char before .jpg is i and red is 40 + 80i, as open
			// wrote it: s1.jpg gives 120. The margin of 9 allows for JPEG loss.
			int red = 40 + (url.charAt(url.length() - 5) - '0') * 80;
			GridTest.await(() -> v.getDrawable() instanceof BitmapDrawable
					&& Math.abs(Color.red(GridTest.shown(v).getPixel(1, 1)) - red) < 9);
		}
		ShadowMediaPlayer player = shadowOf(a.mediaPlayer);
		a.findViewById(R.id.close).performClick();
		// A tick posted after close must not advance, so the index stays at 5, the number of ticks
		// run.
		a.mHandler.post(a.mUpdateResults);
		DevicePart.idle();
		assertEquals(5, a.currentimageindex);
		assertTrue(a.isFinishing());
		assertEquals(ShadowMediaPlayer.State.END, player.getState());
		// A second preview from the same intent, this time left by the back key.
		a = start(i);
		player = shadowOf(a.mediaPlayer);
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(a.isFinishing() && a.killMe);
		assertEquals(ShadowMediaPlayer.State.END, player.getState());
	}

	static void assertCancelled(Timer timer) {
		// A cancelled java.util.Timer throws IllegalStateException on schedule, so this passes
		// only after cancel.
		assertThrows(IllegalStateException.class, () -> timer.schedule(new TimerTask() {
			public void run() {
			}
		}, 1000));
	}

	@Test
	public void closeStopsTheTimerAndDestroyStopsTimerAndMusic() {
		CommandsPreset.selectedUrls.add("file:///sdcard/s0.jpg");
		CommandsPreset.audiofilename = "/sdcard/song.mp3";
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/song.mp3"), new ShadowMediaPlayer.MediaInfo(5000, 0));
		// Built with no intent and a single slide URL.
		PreviewActivity a = Robolectric.buildActivity(PreviewActivity.class).setup().get();
		a.findViewById(R.id.close).performClick();
		assertCancelled(a.timer);
		// Destroyed by the system, not closed.
		ActivityController<PreviewActivity> c = Robolectric.buildActivity(PreviewActivity.class).setup();
		// Taken before destroy, which releases the player.
		ShadowMediaPlayer player = shadowOf(c.get().mediaPlayer);
		c.destroy();
		assertEquals(ShadowMediaPlayer.State.END, player.getState());
		assertCancelled(c.get().timer);
	}
}
