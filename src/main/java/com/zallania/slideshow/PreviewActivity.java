/*
 * Plays the current slideshow. It shows CommandsPreset.selectedUrls one at a time through the
 * image loader, animates each slide according to its transition code and loops
 * CommandsPreset.audiofilename in the background when one is set. A java.util.Timer fires every
 * period milliseconds on its own thread and posts mUpdateResults to a main-thread Handler, which
 * advances currentimageindex cyclically. Back and onClick stop the music, drop pending posts and
 * call kill; onDestroy releases the player and also calls kill.
 */
package com.zallania.slideshow;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.mivivel.utils.CommandsPreset;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class PreviewActivity extends BaseActivity {
	ImageView slidingimage;
	Timer timer;
	TimerTask task;
	DisplayImageOptions options;
	public int currentimageindex = 0;
	/**
	 * Read on the main thread by mUpdateResults and set only by kill.
	 */
	boolean killMe=false;
	public ArrayList<String> imageUrls = new ArrayList<String>();
	public ArrayList<Integer> effectArraylist = new ArrayList<Integer>();
	Handler mHandler; 
	/**
	 * Milliseconds between slides, replaced by time*1000 when time is positive: a time of 5 gives
	 * 5000.
	 */
	int period=8000;
	int effect=0;
	Runnable mUpdateResults;
	MediaPlayer mediaPlayer;
	Preferences preferences;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.myslide);
		AdshowVariables.check = false;
		imageUrls.clear();
		preferences = new Preferences(this);
		initImageLoader(getApplicationContext());
		// Both caches are emptied each time the preview opens, so images load fresh.
		imageLoader.clearDiscCache();
		imageLoader.clearMemoryCache();
		
		options = new DisplayImageOptions.Builder()
		 
		.showStubImage(R.drawable.ic_stub)
		.showImageForEmptyUri(R.drawable.ic_empty)
		.showImageOnFail(R.drawable.ic_error)
		.cacheInMemory()
		.cacheOnDisc()
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();	
		
		//Slide period from the configured time in seconds
		try{
			if (CommandsPreset.time>0) {
				period=CommandsPreset.time*1000;
			}

		}catch (Exception e) {

		}
		
		try {

			// Assigned by reference, so this is the shared CommandsPreset list itself, not a copy.
			effectArraylist=CommandsPreset.tranEffectList;
		} catch (Exception e) {
		}

		imageUrls=CommandsPreset.selectedUrls;
		
		killMe = false;
		// With no selected images, no timer is created and nothing is shown apart from the music.
		if(imageUrls.size()>0){

			//Creating an handler to post the task to the queue.
			mHandler = new Handler();
			mUpdateResults = new Runnable() {
				public void run() {
					// kill() cancels the timer; this flag turns a run that it had already posted
					// into a no-op.
					if(!killMe) {
						AnimateandSlideShow(); 
					}
				}
			};

			int delay = 1000; // start after 1 seconds
			timer = new Timer();
			// The first post comes after 1000 ms, then one each period at a fixed rate. The
			// TimerTask runs on the timer thread, so it only posts, and the view work happens on
			// the Handler's thread.
			timer.scheduleAtFixedRate(new TimerTask() {

				@Override
				public void run() {
					//Add the task to the handler 
					mHandler.post(mUpdateResults);     
				}   

			}, delay, period);

		}	//audio start
		if (CommandsPreset.audiofilename!=null) 
		{
			mediaPlayer = new MediaPlayer();
            
			// All three caught failures are swallowed, so the slideshow runs silently while
			// mediaPlayer stays non-null.
			try {
				mediaPlayer.setDataSource(CommandsPreset.audiofilename);
				mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
				mediaPlayer.prepare();
				mediaPlayer.start();
				mediaPlayer.setLooping(true);
				
			}


			catch (IllegalArgumentException e)
			{
                e.printStackTrace();
            }
			catch (IllegalStateException e) {
			} catch (IOException e) {
			}
		}
	}
	/**
	 * Sets up the shared ImageLoader with LIFO task order, lowered thread priority, one cached
	 * size per image in memory and MD5-named disc cache files.
	 */
	public static void initImageLoader(Context context) {
		// This configuration tuning is custom. You can tune every option, you may tune some of them, 
		// or you can create default configuration by
		//  ImageLoaderConfiguration.createDefault(this);
		// method.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
		.threadPriority(Thread.NORM_PRIORITY - 2)
		.denyCacheImageMultipleSizesInMemory()
		.discCacheFileNameGenerator(new Md5FileNameGenerator())
		.tasksProcessingOrder(QueueProcessingType.LIFO)
		.enableLogging()
		.build();
		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(config);
	}
	public void onClick(View v) {

		// Only a playing player is stopped and released here; onDestroy releases the player
		// whenever it exists.
		if(mediaPlayer!=null) {
			if(mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
				mediaPlayer.release();
			}
		}
		if(mHandler!=null){
			mHandler.removeCallbacksAndMessages(null);
		}
		kill();
		finish();
	}
	
	
	private void AnimateandSlideShow() {
		
		slidingimage=findViewById(R.id.ImageView3_Left);		
		// The index wraps by modulo: with 3 images, calls 0, 1, 2, 3 show images 0, 1, 2, 0.
		imageLoader.displayImage(imageUrls.get(currentimageindex%imageUrls.size()),slidingimage, options);
		if (effectArraylist.size() > 0) {
			// The effect list wraps on its own: with 2 effects, slide index 2 gives 2 % 2 = 0 and
			// uses the first effect.
			effect = effectArraylist.get(currentimageindex % effectArraylist.size());
		} else {
			effect = 0;
		}
		currentimageindex++;
		
		
		// 0 means no animation; 1 is fade_in, 2 is translation, and any other value is
		// custom_anim.
		if(effect!=0) {
			if (effect==1) {
				Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
				slidingimage.startAnimation(animation);
			}
			else if(effect==2){
				Animation animation = AnimationUtils.loadAnimation(this, R.anim.translation);
				slidingimage.startAnimation(animation);
			}
			else{
				Animation animation = AnimationUtils.loadAnimation(this, R.anim.custom_anim);
				slidingimage.startAnimation(animation);
				}
			}
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK){
			if(mediaPlayer!=null) {
				if(mediaPlayer.isPlaying()) {
					mediaPlayer.stop();
					mediaPlayer.release();
				}
			}
			if(mHandler!=null){
				mHandler.removeCallbacksAndMessages(null);
			}
			kill();
			// check is set so that this exit's onPause keeps adshow.
			AdshowVariables.check = true;
			finish();
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Safe to call more than once, because later calls to Timer.cancel do nothing.
	 */
	public void kill() {
		killMe = true;
		if(timer!=null) {
			timer.cancel();
		}
	}
	@Override
	protected void onDestroy() {
		// However the screen goes, the music and the slides stop with it.
		if(mediaPlayer!=null) {
			mediaPlayer.release();
		}
		kill();
		super.onDestroy();
	}
	@Override
    protected void onPause() {
        // check is false from onCreate until back sets it, so leaving through onClick or the home
        // key clears adshow.
        if (!AdshowVariables.check) {
            AdshowVariables.adshow = false;
        }
        super.onPause();
    }
}
