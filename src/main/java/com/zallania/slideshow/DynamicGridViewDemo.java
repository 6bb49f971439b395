/*
 * Shows the images in the storage folder as a draggable grid with a large preview of the selected
 * one, and lets the user reorder, delete or edit them, set the slide time and save the slideshow.
 * onCreate fills filearray and the static CommandsPreset lists selectedUrls, chooseimageUrlsOption
 * and tranEffectList, and every later swap, delete and edit applies one index to all of them, so
 * they must stay the same length and order. On back, exitDialogBox renames the files in list
 * order, then slidesaveDialog asks for a name and runs saveWholeSlide on a background thread.
 * shareDialogBox then runs createPDF, which builds a PDF from the folder and opens a share
 * chooser.
 */
package com.zallania.slideshow;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.mivivel.utils.CommandsPreset;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Image;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;

import net.pocketmagic.android.ccdyngridview.DeleteZone;
import net.pocketmagic.android.ccdyngridview.DragController;
import net.pocketmagic.android.ccdyngridview.DynGridView;
import net.pocketmagic.android.ccdyngridview.DynGridViewAdapter;
import net.pocketmagic.android.ccdyngridview.DynGridViewItemData;

public class DynamicGridViewDemo extends Activity implements View.OnClickListener,  DynGridView.DynGridViewListener {
    /**
     * View ids that onClick compares with the clicked view's id.
     */
    static final int idTopLayout 	= 101; 
	static final int idBack 		= 102;
	static final int idBotLayout 	= 103;
	static final int idToggleScroll = 104;
	static final int idToggleFavs = 105;
	public static String audiofilename = null;
	Button addImageButton, previewButton, deleteImageButton,
			editImageButton;
	AnimationDrawable animation; 
	ImageView centerImage;
	TextView timeTxtView;
	RelativeLayout topLyt;
	/**
	 * Screen size in pixels, read in onCreate. scaleX takes a percentage of height and scaleY a
	 * percentage of width.
	 */
	private int height, width;
	String root = Environment.getExternalStorageDirectory().toString();
	File myDir = new File(root + "/saved_images");
	/**
	 * Index of the chosen cell, used by the delete and edit buttons for every list at once. Only
	 * onItemClick changes it.
	 */
	private int selectedPosition = 0;
	
	DynGridViewAdapter m_gridviewAdapter=null;
 	DeleteZone mDeleteZone=null;
 	/**
 	 * Grid cell data, built in onCreate with one entry per thumbnail, in the same order as the
 	 * lists.
 	 */
 	ArrayList<DynGridViewItemData> itemList=null;
	DynGridView gv = null;
	boolean mToggleScroll = false;
	boolean mToggleFavs = false;
	private SeekBar time_seekBarObj;
	Bundle extra;
	Preferences preferences;
	String exitingSlideName = null;
	
	/**
	 * One File per cell, index-aligned with selectedUrls, chooseimageUrlsOption and
	 * tranEffectList. The rename, delete and edit paths read from it by that index.
	 */
	ArrayList<File> filearray = new ArrayList<File>();
 	
 	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.option_scr);
			
	   	
		// The shared lists are cleared before the folder scan below refills them, so returning to
		// this screen does not add the same images twice.
		CommandsPreset.selectedUrls.clear();
		CommandsPreset.chooseimageUrlsOption.clear();
		// Each navigation button sets this to true before leaving. onPause clears adshow only
		// while it is still false.
		AdshowVariables.check = false;
				
	
		// Example: on a 480x800 display, scaleX(40) = 800*40/100 = 320 and scaleY(15) = 480*15/100
		// = 72.
		WindowManager mWinMg = (WindowManager)getSystemService(WINDOW_SERVICE);
		height = mWinMg.getDefaultDisplay().getHeight(); 
	    width = mWinMg.getDefaultDisplay().getWidth();
	    	
		
		 
	   addImageButton = findViewById(R.id.saveBtn);
	   timeTxtView = findViewById(R.id.timeTxtId);
	   previewButton = findViewById(R.id.previewBtn);
	   deleteImageButton = findViewById(R.id.effectlistBtn);
	   editImageButton = findViewById(R.id.transitionlistBtn);
	   
	   topLyt = findViewById(R.id.topLyt);	    	   
	   
 	   ImageView swipeView = findViewById(R.id.swipeView);
       centerImage = findViewById(R.id.imageView);
 	   // Both preview sizes come from screen height. A height of 800 gives a 320 high by 400 wide
 	   // preview.
 	   centerImage.getLayoutParams().height=scaleX(40);
 	   centerImage.getLayoutParams().width=scaleX(50);
 	   
 	    
 	   		   
 	// Three frames at 500 ms each, looping, so the cycle repeats every 1.5 seconds.
 	animation = new AnimationDrawable();
	animation.addFrame(getResources().getDrawable(R.drawable.slide4), 500);
	animation.addFrame(getResources().getDrawable(R.drawable.slide5), 500);
	animation.addFrame(getResources().getDrawable(R.drawable.slide6), 500);
	animation.setOneShot(false);

	swipeView.setBackgroundDrawable(animation);
	// launch the animation via a handler on the view
	swipeView.post(new Starter());
	   
	   time_seekBarObj = findViewById(R.id.timeBtn);
	   // The seekbar and its label start from the shared slide time. The listener below changes
	   // that time only when a drag ends.
	   time_seekBarObj.setProgress(CommandsPreset.time);
	   timeTxtView.setText(CommandsPreset.time + "");
	   timeTxtView.setTextSize(20);
	  
	   preferences = new Preferences(this);
		
	   extra = getIntent().getExtras();
		
	   	   
		File file = new File(SaveToStorageUtil.getFolderPath()); 
		if (file.isDirectory()) { 
			File[] fileNameArray = file.listFiles();

			for (int i = 0; i < fileNameArray.length; i++) {
				if (!fileNameArray[i].isDirectory()) {
					Log.i("hello", fileNameArray[i]+"////");
					filearray.add(fileNameArray[i]);
					CommandsPreset.selectedUrls.add("file://"
							+ fileNameArray[i].toString());
					CommandsPreset.chooseimageUrlsOption
							.add(ThumbnailUtils.extractThumbnail(
									BitmapFactory.decodeFile(fileNameArray[i]
											.toString()), scaleX(25),
									scaleX(20)));
				}
				
			} 
		}
		// On API levels above HONEYCOMB_MR2, coming from "Book" reverses all three lists together,
		// so their indices stay aligned.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR2){	
			if(!CommandsPreset.activityname.equals("Editor")){
				if(CommandsPreset.activityname.equals("Book")){
					Collections.reverse(filearray);
					Collections.reverse(CommandsPreset.selectedUrls);
					Collections.reverse(CommandsPreset.chooseimageUrlsOption);
				}
			}
		}
	   
		// The preview starts on item 0. An empty folder leaves it blank.
		if (CommandsPreset.chooseimageUrlsOption.size() > 0)
			centerImage.setImageBitmap(CommandsPreset.chooseimageUrlsOption
					.get(selectedPosition));
	   RelativeLayout gridLyt = findViewById(R.id.gridLyt);
	   gv = new DynGridView(this);

	   RelativeLayout.LayoutParams midParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);	   
	   gridLyt.addView(gv, midParams);		
	   
	   // Nine empty labels. The index i % 9 cycles through them, e.g. item 10 takes texts[1], so
	   // every cell has an empty label.
	   String[] texts = {"","","","","","","","",""};	   
	   
	   ArrayList<Bitmap> imgs = CommandsPreset.chooseimageUrlsOption;

	   
	   itemList = new ArrayList<DynGridViewItemData>();		   
	   for(int i=0; i<imgs.size(); i++){	   	   
		   // Cell sizes are percentages of screen width through scaleY, e.g. 15 on a 480-wide
		   // screen gives 72 pixels.
		   DynGridViewItemData item = new DynGridViewItemData(texts[i % texts.length], 
				   															scaleY(15), 
				   															scaleY(15),
				   															scaleY(2), 
				   															R.drawable.filmstrip, 
				   															R.drawable.seekbar_btn, 
				   															R.drawable.seekbar_btn, true, mToggleFavs, imgs.get(i), i);
           		   
		   itemList.add(item);
	   }
			   
	   // The adapter is given itemList itself, so changes made to its items appear after
	   // notifyDataSetChanged.
	   m_gridviewAdapter = new DynGridViewAdapter(this, itemList);
	   gv.setAdapter(m_gridviewAdapter);		   	   
	   gv.setSpacing(0);
	   gv.setDynGridViewListener(this);
	   DragController dragController = new DragController(this);
	   gv.setDragController(dragController);
	   // Swipe starts off because mToggleScroll starts false.
	   gv.setSwipeEnabled(mToggleScroll);

	   previewButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
					Intent intent = new Intent(DynamicGridViewDemo.this,
							PreviewActivity.class);
					AdshowVariables.check = true;
					startActivity(intent);
			}
		});
	   // The lists are emptied before leaving because this screen is finished, and onCreate
	   // rebuilds them from the folder when it opens again.
	   addImageButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				filearray.clear();
				CommandsPreset.selectedUrls.clear();
				CommandsPreset.chooseimageUrlsOption.clear();
				
				Intent intent  = new Intent(DynamicGridViewDemo.this, ImageEditorActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				AdshowVariables.check = true;
				startActivity(intent);
				finish();

			}
		});
	   deleteImageButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// Runs only when a cell index inside the list is selected. selectedPosition starts
				// at 0 and is changed only by onItemClick.
				if (CommandsPreset.chooseimageUrlsOption.size() > 0) {
					if (selectedPosition < CommandsPreset.chooseimageUrlsOption
							.size()) {

						deleteview();
					} else {
						Toast toast = Toast.makeText(DynamicGridViewDemo.this,
								"select item to delete", Toast.LENGTH_SHORT);
						toast.show();
					}
				} else {
					Toast toast = Toast.makeText(DynamicGridViewDemo.this,
							"select item to delete", Toast.LENGTH_SHORT);
					toast.show();
				}

			}
		});
	   // Sends the editor the URL, the file path and the index of the chosen image. The size check
	   // keeps the two get calls in range after the last item has been deleted.
	   editImageButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (CommandsPreset.chooseimageUrlsOption.size() > 0) {
					if (selectedPosition < CommandsPreset.chooseimageUrlsOption
							.size()) {
						
						Intent editIntent  = new Intent(DynamicGridViewDemo.this,ImageEditorActivity.class);
						editIntent.putExtra("IMAGEPATH",CommandsPreset.selectedUrls.get(selectedPosition));
						editIntent.putExtra("DELETEIMAGEPATH",filearray.get(selectedPosition).toString());
						editIntent.putExtra("IMAGEPOS",selectedPosition);
						editIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(editIntent);
						// This is set after startActivity but still before this activity's onPause
						// runs, so adshow is kept.
						AdshowVariables.check = true;
						finish();
					} else {
						Toast toast = Toast.makeText(DynamicGridViewDemo.this,
								"select item to edit", Toast.LENGTH_SHORT);
						toast.show();
					}
				} else {
					Toast toast = Toast.makeText(DynamicGridViewDemo.this,
							"select item to edit", Toast.LENGTH_SHORT);
					toast.show();
				}

			}
		});

		time_seekBarObj
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

					@Override
					public void onStopTrackingTouch(SeekBar progressValue) {
						// Values below 2 are stored as 2: a release at 0 or 1 stores 2, and a
						// release at 7 stores 7. The label changes only when the finger lifts.
						if (progressValue.getProgress() > 1) {
							CommandsPreset.time = progressValue.getProgress();
						} else {
							CommandsPreset.time = 2;
						}
						timeTxtView.setText(CommandsPreset.time + "");

					}

					@Override
					public void onStartTrackingTouch(SeekBar progressValue) {

					}

					@Override
					public void onProgressChanged(SeekBar progressValue,
							int progress, boolean fromUser) {

					}
				});

	}
		
	/**
	 * Posted to swipeView in onCreate, so the animation is started from the view's message queue
	 * and not directly inside onCreate.
	 */
	class Starter implements Runnable {
		public void run() {
			animation.start();
		}
	}
	/**
	 * Back finishes the screen. The scroll toggle flips swipe on the grid. The favourites toggle
	 * sets the show flag on every item and then redraws.
	 */
	public void onClick(View v) {
		int id = v.getId();
		if(id == idBack){
			finish();
		}
		if(id == idToggleScroll){
			mToggleScroll = !mToggleScroll;
			gv.setSwipeEnabled(mToggleScroll);
			String text = "Swipe enabled:" + mToggleScroll;			
			Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
			toast.show();
		}
		if(id == idToggleFavs){
			mToggleFavs = mToggleFavs ? false : true;
			
			for(DynGridViewItemData item : itemList){
				item.setFavoriteStateShow(mToggleFavs);
			}
			m_gridviewAdapter.notifyDataSetChanged();
			gv.invalidate();
			
			String text = "Favs enabled:" + mToggleFavs;			
			Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
			toast.show();
		}
	}
 	/**
 	 * Records the index that delete and edit will use and highlights the cell. The preview shows
 	 * the thumbnail bitmap scaled up, not the full-size file.
 	 */
 	public void onItemClick(View v, int position, int id) {
   		String text = "Click on:"+position+" "+ ((DynGridViewItemData) m_gridviewAdapter.getItem(position)).getLabel();			
		Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
		toast.show();
		selectedPosition = position;
		m_gridviewAdapter.setSelectPosition(position);		
		centerImage.setImageBitmap(CommandsPreset.chooseimageUrlsOption.get(position));
		centerImage.invalidate();
		
	}
	 
	public void onItemFavClick(View v, int position, int id) {			
  		// Flips the favourite state of one item in itemList. The adapter shares that list, so a
  		// data-changed call is enough to redraw it.
  		itemList.get(position).setFavoriteState(!itemList.get(position).getFavoriteState());
 		m_gridviewAdapter.notifyDataSetChanged();
 		gv.invalidate();
    	
		String text = "Item:"+position+" fav state:"+ ((DynGridViewItemData) m_gridviewAdapter.getItem(position)).getFavoriteState();			
		Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
		toast.show();
	}

 	public void onDragStart() {
 		
	}
 	public void onDragStop() {
 		
	}
  	/**
  	 * Mirrors a drag reorder by swapping the same two indices in all four lists. Any exception
  	 * ends the method silently: swaps already made are kept and no toast is shown.
  	 */
  	public void onItemsChanged(int positonOne, int positionTwo) {
 		String text = "You've changed item "+positonOne+" with item "+positionTwo;			
		try {
			Collections.swap(CommandsPreset.selectedUrls, positonOne, positionTwo);
			Collections.swap(CommandsPreset.chooseimageUrlsOption, positonOne, positionTwo);
			Collections.swap(filearray, positonOne, positionTwo);
			Collections.swap(CommandsPreset.tranEffectList, positonOne, positionTwo);
	 		Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);			
			toast.show();
		}
		catch(Exception e){
			
		}
	}

   	/**
   	 * The label is read from the adapter before the lists shrink. The entry is removed from all
   	 * four lists at the same index, but the file stays in storage, unlike deleteview.
   	 */
   	public void onItemDeleted(int position, int id) {
 		String text = "You've deleted item "+id+" "+((DynGridViewItemData) m_gridviewAdapter.getItem(position)).getLabel();			
		Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
		toast.show();
		CommandsPreset.selectedUrls.remove(position);
		CommandsPreset.chooseimageUrlsOption.remove(position);
		filearray.remove(position);
		CommandsPreset.tranEffectList.remove(position);
	}

	public void onSwipeLeft() {
		String text = "Swipe LEFT detected";			
		Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
		toast.show();
	}

	public void onSwipeRight() {
		String text = "Swipe RIGHT detected";			
		Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
		toast.show();
	}

	public void onSwipeUp() {
		String text = "Swipe UP detected";			
		Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
		toast.show();
	}

	public void onSwipeDown() {
		String text = "Swipe DOWN detected";			
		Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
		toast.show();
	}
	
	
	/**
	 * Back with images open asks whether to save. With none it simply finishes. Returning true
	 * keeps the default back handling from also running.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			if (CommandsPreset.selectedUrls.size() > 0) {
				exitDialogBox();
			} else {

				finish();
			}
			// Handled here: the default handling would finish the grid under the save dialog.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Yes renames the folder files into list order and then asks for a name. No closes the screen,
	 * first dropping the newest editor image when the user came from the editor.
	 */
	public void exitDialogBox() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		// set title
		alertDialogBuilder
				.setTitle("Done !! Do You want to save slide show change");

		// set dialog message
		alertDialogBuilder
				.setMessage("Click yes to Save!")
				.setCancelable(true)
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								// rename the images and ask for the slideshow name

								dialog.dismiss();

								// Created here on the UI thread and used only to post the SD card
								// error toast.
								mUIHandler = new Handler();
								String state = Environment
										.getExternalStorageState();

								if (Environment.MEDIA_MOUNTED.equals(state)) {

									// Renames files in list order. count starts at 1 and is raised
									// until Image_<count>_<ms>.jpg is free, so three files usually
									// become Image_1, Image_2 and Image_3, each with a millisecond
									// suffix.
									int count = 1;

									// name the images in sequential order:
									// Image_1_..., Image_2_...

									for (int i = 0; i < (filearray.size()); i++) {
										if (!filearray.get(i).isDirectory()) {
											while (true) {
												File file = new File(
														SaveToStorageUtil
																.getFolderPath(),
														"Image_"
																+ count
																+ "_"
																+ System
																		.currentTimeMillis()
																+ ".jpg");

												if (file.exists()) {
													count++;
												} else {
													break;
												}

											}
											File renamed = new File(
																	SaveToStorageUtil
																			.getFolderPath(),
																	"Image_"
																			+ count
																			+ "_"
																			+ System
																					.currentTimeMillis()
																			+ ".jpg");
											// The lists follow the new name, so a later delete
											// or edit finds the file.
											if (filearray.get(i).renameTo(renamed)) {
												filearray.set(i, renamed);
												CommandsPreset.selectedUrls.set(i, "file://" + renamed);
											}
											// count rises after every file, even when the rename
											// fails, so each file in the list is checked against a
											// different number.
											count++;
										}

									}
									// Asks for the slideshow name only after the renaming is
									// finished.
									slidesaveDialog();

								}

								else {
									mUIHandler
											.post(mSDCardErrorRunnable);
								}
							}

						})
				.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								// discard the last added image when coming from the editor, then close
								if (CommandsPreset.activityname
										.equals("Editor")) {

									// Any entry whose path equals lastaddImage is removed from all
									// four lists at the same index, and its file is deleted from
									// storage.
									for (int i = 0; i < filearray.size(); i++) {
										if (filearray.get(i).toString()
												.equals(CommandsPreset.lastaddImage)) {
											CommandsPreset.selectedUrls
													.remove(i);
											CommandsPreset.chooseimageUrlsOption
													.remove(i);
											CommandsPreset.tranEffectList
													.remove(i);
											filearray.get(i).delete();
											filearray.remove(i);
										}
									}

								}

								finish();
								dialog.cancel();

							}
						});

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it

		alertDialog.show();
	}
	
	
	
	/**
	 * Percentage of screen width in integer pixels. Multiplying before dividing keeps precision:
	 * 480*15 = 7200, and 7200/100 = 72.
	 */
	public int scaleY(int proportion) {

		return (width * proportion / (100));

	}

	/**
	 * Percentage of screen height in integer pixels, e.g. height 800 with 25 gives 200.
	 */
	public int scaleX(int proportion) {
		return (height * proportion / 100);
	}

	/**
	 * Detaches drawable callbacks and empties the view tree before the activity goes away.
	 * System.gc is only a request to collect.
	 */
	@Override
	protected void onDestroy() {
		RelativeLayout main = findViewById(R.id.rootLyt);
		unbindDrawables(main); // main is RelativeLayout;
		System.gc();

		super.onDestroy();
	}

	/**
	 * Works depth first: it clears this view's background callback, recurses into each child, then
	 * removes the children. An exception here ends the walk of this group silently.
	 */
	private void unbindDrawables(View view) {

		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		try {
			if (view instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
					unbindDrawables(((ViewGroup) view).getChildAt(i));
				}
				((ViewGroup) view).removeAllViews();
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Shared by the save and share flows, each of which shows it and dismisses it from its worker
	 * thread.
	 */
	private ProgressDialog mProgressDialog;

	private Handler mUIHandler;
	/**
	 * Posted by exitDialogBox when external storage is not mounted.
	 */
	private Runnable mSDCardErrorRunnable = new Runnable() {
		public void run() {

			String message = "Please Insert SD Card.";
			Toast toast = Toast.makeText(
					DynamicGridViewDemo.this,
					message, Toast.LENGTH_LONG);
			toast.show();

		}
	};
	/**
	 * Name prompt, prefilled with CommandsPreset.foldername when it is set. Only an empty name is
	 * refused; a name made only of spaces is accepted.
	 */
	private void slidesaveDialog() {

		final EditText input = new EditText(this);
		input.setInputType(InputType.TYPE_CLASS_TEXT);
		AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		alertbox.setMessage("Plese enter name of Slideshow");
		alertbox.setView(input);

		if (CommandsPreset.foldername != null) {
			input.setText(CommandsPreset.foldername);
		}

		alertbox.setPositiveButton("ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int arg1) {

				final String name = input.getText().toString();

				if (name.matches("")) {

					String message = "Invalid name......";
					Toast toast = Toast.makeText(DynamicGridViewDemo.this,
							message, 3000);
					toast.show();

				} else {

					mProgressDialog = ProgressDialog.show(
							DynamicGridViewDemo.this, "", "Wait......");
					mProgressDialog.setCancelable(false);
					// saveWholeSlide runs off the UI thread. The toast and the share dialog are
					// posted back to the UI thread with runOnUiThread. A daemon thread does not
					// keep the process alive.
					Thread thread = new Thread() {
						public void run() {
							saveWholeSlide(name);

							runOnUiThread(new Runnable() {
								public void run() {

									Toast.makeText(DynamicGridViewDemo.this,
											"Slide Saved..", Toast.LENGTH_LONG).show();
									shareDialogBox();
								}
							});
							// dismiss the progressdialog
							mProgressDialog.dismiss();
						}
					};

					thread.setDaemon(true);
					thread.start();

				}

			}
		});
		alertbox.show();

	}
	/**
	 * Yes builds and shares the PDF on a background thread. No opens MainMenuActivity and finishes
	 * this screen.
	 */
	public void shareDialogBox() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		// set dialog message
		alertDialogBuilder
				.setMessage("Do you want to share it....")
				.setCancelable(false)
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {

								dialog.cancel();
								mProgressDialog = ProgressDialog.show(
										DynamicGridViewDemo.this, "",
										"Wait......");
								mProgressDialog.setCancelable(false);
								Thread thread = new Thread() {
									public void run() {

										// createPDF calls startActivity from this worker thread.
										createPDF();

										runOnUiThread(new Runnable() {
											public void run() {

												String message = "Sharing Album ......";
												Toast toast = Toast.makeText(
														DynamicGridViewDemo.this,
														message, 3000);
												toast.show();

											}
										});
										// dismiss the progressdialog
										mProgressDialog.dismiss();
									}
								};

								thread.setDaemon(true);
								thread.start();

							}
						})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						dialog.cancel();
						startActivity(new Intent(DynamicGridViewDemo.this,
								MainMenuActivity.class));
						finish();

					}
				});

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it

		alertDialog.show();
	}

	/**
	 * Builds droidText/sample.pdf from every non-directory in the image folder, replacing the
	 * previous file each time, with one page per image. It then opens a share chooser with the PDF
	 * attached. Nothing happens when the folder holds no files.
	 */
	public void createPDF() {

		ArrayList<String> pdfImage = new ArrayList<String>();
		File imagefile = new File(SaveToStorageUtil.getFolderPath());

		if (imagefile.isDirectory()) {
			File[] fileNameArray = imagefile.listFiles();

			for (int i = 0; i < fileNameArray.length; i++) {
				if (!fileNameArray[i].isDirectory()) {
					pdfImage.add("file://" + fileNameArray[i].toString());
				}
			}
		}

		if (pdfImage.size() != 0) {
			Document doc = new Document();
			String path = Environment.getExternalStorageDirectory()
					.getAbsolutePath() + "/droidText";

			File dir = new File(path);
			if (!dir.exists())
				dir.mkdirs();

			Log.d("PDFCreator", "PDF Path: " + path);

			File file = new File(dir, "sample.pdf");

			try {
				FileOutputStream fOut = new FileOutputStream(file);

				PdfWriter.getInstance(doc, fOut);

				doc.open();

				// add one page per image
				Rectangle rect = doc.getPageSize();
				// The page size starts from the Document default, A4 at 595 by 842 points, minus
				// screen-based margins. On a 480x800 screen: 595 - 80 = 515 wide and 842 - 96 =
				// 746 high. Every image is stretched to that size, whatever its shape.
				float pdfWidth = rect.getWidth() - scaleX(10);
				float pdfHieght = rect.getHeight() - scaleY(20);

				for (int i = 0; i < pdfImage.size(); i++) {

					Bitmap bitmapObj = null;
					try {
						bitmapObj = com.mivivel.imagegraphics.BitmapScalingUtil.bitmapFromUri(this,
								Uri.parse(pdfImage.get(i)));
					} catch (Exception e) {
						// A file that is not a readable picture gets no page.
						continue;
					}

					Bitmap bitmap = Bitmap.createScaledBitmap(bitmapObj,
							(int) pdfWidth, (int) pdfHieght, true);
					bitmapObj.recycle();

					ByteArrayOutputStream stream = new ByteArrayOutputStream();
					// Quality 100 is the highest JPEG setting. The bytes become an iText Image,
					// centred on its page.
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);

					Image myImg = Image.getInstance(stream.toByteArray());
					myImg.setAlignment(Image.MIDDLE);
					doc.add(myImg);
					// Starts a new page after each image, so each picture gets a page of its own.
					doc.newPage();

				}
			}

			catch (DocumentException de) {
				Log.e("PDFCreator", "DocumentException:" + de);
			} catch (IOException e) {
				Log.e("PDFCreator", "ioException:" + e);
			} finally {
				// Closing in finally writes out the document even after an exception part way
				// through the pages.
				doc.close();
			}

			// Shares the file through ACTION_SEND with type application/pdf, with a body text and
			// the file URI as EXTRA_STREAM.
			Intent emailIntent = new Intent(Intent.ACTION_SEND);

			emailIntent.setType("application/pdf");

			String shareBody = "Hi , A wonderful presentation created by me containing some interesting facts and figures. Please have a look.";
			emailIntent
					.putExtra(
							android.content.Intent.EXTRA_TEXT,
							shareBody);
			// attach the pdf file
			emailIntent.putExtra(android.content.Intent.EXTRA_STREAM,
					Uri.fromFile(file));

			Intent chooser = Intent.createChooser(emailIntent, "share via");

			startActivity(chooser);

		}

	}
	/**
	 * Copies a tree recursively. Directories are created with mkdir, one level per call, and files
	 * are copied in 1 KB chunks. An IOException passes to the caller with any open streams left
	 * unclosed.
	 */
	private void copyDirectory(File sourceLocation, File targetLocation)
			throws IOException {

		if (sourceLocation.isDirectory()) {
			if (!targetLocation.exists()) {
				targetLocation.mkdir();
			}

			String[] children = sourceLocation.list();
			for (int i = 0; i < children.length; i++) {
				copyDirectory(new File(sourceLocation, children[i]), new File(
						targetLocation, children[i]));
			}
		} else {

			InputStream in = new FileInputStream(sourceLocation);

			OutputStream out = new FileOutputStream(targetLocation);

			// Copy the bits from input stream to output stream
			byte[] buf = new byte[1024];
			int len;
			while ((len = in.read(buf)) > 0) {
				out.write(buf, 0, len);
			}
			in.close();
			out.close();
		}
	}

	/**
	 * Confirmation dialog for deleting the chosen image. Close and No only dismiss it.
	 */
	private void deleteview() {

		final Dialog dialog = new Dialog(DynamicGridViewDemo.this,
				R.style.FullHeightDialog);
		dialog.setContentView(R.layout.delete_view_dialog);

		ImageButton yesButton = dialog.findViewById(R.id.btnyes);
		ImageButton noButton = dialog.findViewById(R.id.btnno);

		ImageButton closeButton = dialog
				.findViewById(R.id.closeBtn);
		closeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		yesButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				dialog.dismiss();

				// The item goes from the adapter, the three static lists and filearray at the same
				// index, and its file is deleted from storage. selectedPosition is not reset. After
				// the last item is deleted it equals the list size, so the delete and edit buttons
				// show "select item" until another cell is clicked.
				m_gridviewAdapter.remove(selectedPosition);
				CommandsPreset.selectedUrls.remove(selectedPosition);
				CommandsPreset.chooseimageUrlsOption.remove(selectedPosition);
				CommandsPreset.tranEffectList.remove(selectedPosition);
				filearray.get(selectedPosition).delete();
				

				filearray.remove(selectedPosition);

			}
		});
		noButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();

	}

	
	
	private void saveWholeSlide(String name) {
		File myDir;

		myDir = new File(
				Environment.getExternalStorageDirectory().toString()
						+ "/newslidesaved_images" + "/" + name);

		if (!myDir.exists()) {

			myDir.mkdirs();

		} else {
			if (myDir.isDirectory()) {
				String[] children = myDir.list();
				for (int i = 0; i < children.length; i++) {
					if (!new File(myDir, children[i]).isDirectory())
						new File(myDir, children[i]).delete();
				}
			}
		}

		// copy image
		try {

			// Copies the whole image folder, subfolders included, into the slideshow folder.
			copyDirectory(new File(SaveToStorageUtil.getFolderPath()), myDir);

		} catch (IOException e) {
			e.printStackTrace();
		}

		// copy audio, unless the file was moved or deleted since it was picked
		if (CommandsPreset.audiofilename != null && new File(CommandsPreset.audiofilename).isFile()) {

			File path = new File(CommandsPreset.audiofilename);
			String audioname = path.getName();

			FileInputStream fis = null;
			try {
				fis = new FileInputStream(path);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}

			ByteArrayOutputStream bos = new ByteArrayOutputStream();

			byte[] buf = new byte[1024];

			try {
				// Reads the whole audio file into memory first, then writes it out to the audio
				// subfolder under its original file name.
				for (int readNum; (readNum = fis.read(buf)) != -1;) {

					bos.write(buf, 0, readNum);
					System.out.println("read " + readNum + " bytes,");

				}
				fis.close();
			} catch (IOException ex) {

			}

			byte[] bytes = bos.toByteArray();

			File audioDir = new File(myDir + "/" + "audio" + "/");

			if (!audioDir.exists()) {

				audioDir.mkdirs();

			} else {
				if (audioDir.isDirectory()) {
					String[] children = audioDir.list();
					for (int i = 0; i < children.length; i++) {
						if (!new File(audioDir, children[i]).isDirectory())
							new File(audioDir, children[i]).delete();
					}
				}
			}

			File audioFile = new File(audioDir, audioname);
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(audioFile);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			try {
				fos.write(bytes);
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				fos.flush();
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// copy effect

		File effectDir = new File(myDir + "/" + "effect");

		if (!effectDir.exists()) {

			effectDir.mkdirs();

		} else {
			if (effectDir.isDirectory()) {
				String[] children = effectDir.list();
				for (int i = 0; i < children.length; i++) {
					if (!new File(effectDir, children[i]).isDirectory())
						new File(effectDir, children[i]).delete();
				}
			}
		}
		// One effect per line in list order, e.g. ["a","b"] becomes "a\nb\n". getBytes uses the
		// platform's default charset.
		String effects = "";
		for (int i = 0; i < CommandsPreset.tranEffectList.size(); i++) {
			effects = effects + CommandsPreset.tranEffectList.get(i) + "\n";
		}

		File file = new File(effectDir, "trans.txt");

		try {
			FileOutputStream fos = new FileOutputStream(file);
			fos.write(effects.getBytes());
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// add time
		File timeDir = new File(myDir + "/" + "time");

		if (!timeDir.exists()) {

			timeDir.mkdirs();

		} else {
			if (timeDir.isDirectory()) {
				String[] children = timeDir.list();
				for (int i = 0; i < children.length; i++) {
					if (!new File(timeDir, children[i]).isDirectory())
						new File(timeDir, children[i]).delete();
				}
			}
		}
		File timeFile = new File(timeDir, "time.txt");

		try {
			FileOutputStream fos = new FileOutputStream(timeFile);
			// The slide time is stored as decimal text, e.g. "5".
			fos.write((CommandsPreset.time + "").getBytes());
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Moves a file: it copies src to dst in 1 KB chunks, then deletes src. If the copy throws, src
	 * is not deleted.
	 */
	public void copy(File src, File dst) throws IOException {
		InputStream in = new FileInputStream(src);
		OutputStream out = new FileOutputStream(dst);

		// Transfer bytes from in to out
		byte[] buf = new byte[1024];
		int len;
		while ((len = in.read(buf)) > 0) {
			out.write(buf, 0, len);
		}
		in.close();
		out.close();

		src.delete();

	}

	@Override
	protected void onPause() {

		// adshow is cleared only when no navigation button on this screen set check first.
		if (!AdshowVariables.check) {

			AdshowVariables.adshow = false;

		}
		super.onPause();
	}
	
}
