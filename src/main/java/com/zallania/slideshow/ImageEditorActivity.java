/*
 * Lets the user compose one slide and save it into a slideshow. A base picture or background
 * colour sits in imageView, and stickers and text items are layered over it in stikerparent.
 * Saving renders outerLayout to a JPEG in the slide folder. With intent extras the JPEG replaces
 * the slide being edited, and its transition is written into CommandsPreset.tranEffectList at
 * IMAGEPOS; without extras both are appended. Sticker and text gestures share stikerptrMap,
 * downpointX/Y and the listeners on stikergrandParent, and whichever of touchNmove or showTexts
 * ran last owns those listeners. Naming the slideshow copies the slide folder, song, effect list
 * and time into a named directory on a worker thread, and can then build and share a PDF of the
 * slides.
 */
package com.zallania.slideshow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.mivivel.imagegraphics.BitmapScalingUtil;
import com.mivivel.imagegraphics.ImageProcessor;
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
import java.util.Hashtable;
import java.util.Random;
import java.util.Timer;

public class ImageEditorActivity extends Activity implements View.OnClickListener 
{
	/**
	 * Side panel that holds the shape, marker, text and transition rows; onClick hides it on every
	 * tap and shows it again only for those four buttons.
	 */
	RelativeLayout leftLayout;
	Animation panelAnimation;
	/**
	 * Static holder for edited text: selectEditOldText sets it just before calling editTxt on the
	 * selected text view.
	 */
	public static String UpdatedTxt = null;
	/**
	 * Static colour written by both colour pickers: bgColorChange applies it to imageView's
	 * background, and the text picker sets it before txtsetcolor on the selected text.
	 */
	public static int color = Color.WHITE;
	/**
	 * oneslidesave stays true until Done (normal or effect) or View has rendered this canvas.
	 * wholeslidesave stays true until a slideshow name is confirmed, and the back key picks its
	 * dialog from it.
	 */
	private boolean oneslidesave = true, wholeslidesave = true;
	/**
	 * Transition chosen for this slide (0 to 3, set in showTransition); it is written into
	 * tranEffectList when the slide is saved and ends up in trans.txt.
	 */
	public int tranEffect = 0;
	int s = 0;
	/**
	 * Read once in initImageView; the scale helpers and the font dialog's size derive from them.
	 */
	private int _screenWidth, _screenHeight;

	// Buttons
	private Button donebtnObj;
	private Button bgbtnObj;
	private Button transitionbtnObj;
	private Button newslidebtnObj;
	private Button markerbtnObj;
	private Button insertimagebtnObj;
	private Button shapebtnObj;
	private Button showTextButton;           // 'Texts' button
	private Button viewImageButton;
    private Button addmusicImageButton; 
	private Button saveslideImageButton;
	private SeekBar time_seekBarObj;
	private ImageView imageView;             // view selected image
	private String savedImagePath;           // path of saved 

	//for shapes
	private RelativeLayout stickerView;
 
	//for texts
	static FrameLayout stikerparent; // view on which sticker img will added
	/**
	 * Layered above stikerparent inside stikergrandParent; every touch event the listeners handle
	 * ends with update(stikerptrMap) on it.
	 */
	Slate stikerdrawingSurface;

	Preferences preferences;

	//For the Insert image form sdcard or camera.
	private static final int PICK_FROM_CAMERA = 1;
	private static final int PICK_FROM_FILE = 2;
	private static final int PICK_FROM_CAMERA_ICON = 3;
	private static final int PICK_FROM_FILE_ICON = 4;
	private RelativeLayout outerLayout;
	TextView timeTxtView;
	Timer longpressTimer;
	//Temporary_image.
	private Uri mImageCaptureUri;

	//For the Progress dialog box.
	private ProgressDialog mProgressDialog;
	private static final int EDITOR_FUNCTION = 1;
	
	/**
	 * Static typeface set from the font list before txtsetfont is called on the selected text.
	 */
	public static Typeface tf;  //for the font style

	ArrayList<String> txtStr = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.display_selected_image_screen);
		// Cleared on entry; onPause clears AdshowVariables.adshow unless a navigation in this
		// class set check back to true first.
		AdshowVariables.check = false;
		// initComponents must run first because the sticker setup below adds into stickerView,
		// which it looks up.
		initComponents();               // initialize layout components
		initImageView();                // initialize image view
		
		//for the text
		stikerparent = new FrameLayout(this);
		// stikertagCount is static and grows with every item added, so the container gets a tag
		// one below the next item tag, e.g. count 0 gives -1. Items added later in this container
		// receive stikertagCount, stikertagCount+1 and so on, so none of them shares this tag.
		stikerparent.setTag(stikertagCount - 1);
		stikerdrawingSurface = new Slate(this);
		stikergrandParent = new FrameLayout(this);
		// Added in this order so the drawing surface is the upper layer, drawn over the stickers
		// and texts.
		stikergrandParent.addView(stikerparent);
		stikergrandParent.addView(stikerdrawingSurface);
		// stikergrandParent is the view that receives the touch and long-click listeners installed
		// by touchNmove and showTexts.
		stickerView.addView(stikergrandParent);
		
		preferences = new Preferences(getApplicationContext());
		
		//seekbar
		time_seekBarObj.setProgress(CommandsPreset.time);
		time_seekBarObj.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() 
		{

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) 
			{
				// Read only on release, so dragging changes nothing until the finger lifts.
				// Progress 0 or 1 stores 2: releasing at 1 shows 2 in the label while the bar
				// stays at 1.
				if (seekBar.getProgress() > 1) 
				{
					CommandsPreset.time = seekBar.getProgress();
				} 
				else 
				{
					CommandsPreset.time = 2;
				}
				timeTxtView.setText(String.valueOf(CommandsPreset.time));
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			}
		});
	}

	/* Initialization of variables/layout/components/controls.*/
	private void initComponents() {

		leftLayout = findViewById(R.id.leftLayout);
		panelAnimation = AnimationUtils.loadAnimation(this, R.anim.translation2);
		addmusicImageButton = findViewById(R.id.addmusicImageBtn);
		viewImageButton = findViewById(R.id.view_btn_id);
		saveslideImageButton = findViewById(R.id.saveSlide_btn_id);
		bgbtnObj = findViewById(R.id.bgImageBtn);
		newslidebtnObj = findViewById(R.id.newslideImageBtn);
		transitionbtnObj = findViewById(R.id.transition_btn_id);
		donebtnObj = findViewById(R.id.done_btn_id);
		markerbtnObj = findViewById(R.id.markerImageBtn);
		stickerView = findViewById(R.id.sticker_id);
		insertimagebtnObj = findViewById(R.id.insertimage_btn_id);
		timeTxtView = findViewById(R.id.timeTxtId);
		time_seekBarObj = findViewById(R.id.timeBtn);
		// Shows the current time before the user touches the bar.
		timeTxtView.setText(String.valueOf(CommandsPreset.time));
		timeTxtView.setTextSize(20.0f);
		outerLayout = findViewById(R.id.outer_layout_id);
		showTextButton = findViewById(R.id.textImageBtn);
		shapebtnObj = findViewById(R.id.shapeImageBtn);
		// Every toolbar button routes to onClick through its view id.
		shapebtnObj.setOnClickListener(this);
		markerbtnObj.setOnClickListener(this);
		transitionbtnObj.setOnClickListener(this);
		showTextButton.setOnClickListener(this);
		bgbtnObj.setOnClickListener(this);
		newslidebtnObj.setOnClickListener(this);
		donebtnObj.setOnClickListener(this);
		insertimagebtnObj.setOnClickListener(this);
		addmusicImageButton.setOnClickListener(this);
		viewImageButton.setOnClickListener(this);
		saveslideImageButton.setOnClickListener(this);
	}


	/* Initialization all the values of ImageView required for displaying image. */
	private void initImageView()
	{
		// Extras mean an existing slide is being edited: IMAGEPATH is shown now, and
		// DELETEIMAGEPATH and IMAGEPOS are read again when the slide is saved.
		Bundle extras = getIntent().getExtras();  //get the add path

		WindowManager mWinMg = (WindowManager) getSystemService(Context.WINDOW_SERVICE); // for getting the size and value of device
		// Uses the default display's size, not the size of this layout.
		_screenHeight = mWinMg.getDefaultDisplay().getHeight();
		_screenWidth = mWinMg.getDefaultDisplay().getWidth();
		imageView = findViewById(R.id.image_view);

		if (extras != null) 
		{
			String imageUri = extras.getString("IMAGEPATH");
			openBitmap(imageUri);
		} 
		else 
		{
			// No extras means a new blank slide on a white background.
			imageView.setBackgroundColor(Color.WHITE);
		}
	}

	/* 'Button' Events handling code.*/
	@Override
	public void onClick(View v) 
	{
		// Resets the panel and the four panel buttons to unpressed; the case that owns the panel
		// then restores its own pressed image.
		leftLayout.setVisibility(View.INVISIBLE);
		shapebtnObj.setBackgroundResource(R.drawable.shapes_unpressed);
		markerbtnObj.setBackgroundResource(R.drawable.markers_unpressed);
		transitionbtnObj.setBackgroundResource(R.drawable.transitions_unpressed);
		showTextButton.setBackgroundResource(R.drawable.text_unpressed);

		switch (v.getId()) 
		{
		case R.id.newslideImageBtn:
			newslideSave();
			flurryBtnAppCount("newslide_image_btn");
			break;
		// Inserting a picture needs no side panel, so all four option rows are hidden.
		case R.id.insertimage_btn_id:
			findViewById(R.id.shapeLyt).setVisibility(View.GONE);
			findViewById(R.id.txtLyt).setVisibility(View.GONE);
			findViewById(R.id.markerLyt).setVisibility(View.GONE);
			findViewById(R.id.transitionLyt).setVisibility(View.GONE);
			DialogPicture();
			flurryBtnAppCount("insertimage_Btn_clicked");
			break;
		case R.id.shapeImageBtn:
			shapebtnObj.setBackgroundResource(R.drawable.shapes_pressed);
			flurryBtnAppCount("shape_btn");
			leftLayout.setVisibility(View.VISIBLE);
			leftLayout.startAnimation(panelAnimation);
			showShaps();
			break;
		case R.id.markerImageBtn:
			markerbtnObj.setBackgroundResource(R.drawable.markers_pressed);
			leftLayout.setVisibility(View.VISIBLE);
			leftLayout.startAnimation(panelAnimation);
			showMarkers();
			flurryBtnAppCount("marker_Btn_clicked");
			break;
		case R.id.textImageBtn:
			showTextButton.setBackgroundResource(R.drawable.text_pressed);
			leftLayout.setVisibility(View.VISIBLE);
			leftLayout.startAnimation(panelAnimation);
			showTexts();
			flurryBtnAppCount("txt_btn");
			break;
		case R.id.transition_btn_id:
			transitionbtnObj.setBackgroundResource(R.drawable.transitions_pressed);
			leftLayout.setVisibility(View.VISIBLE);
			leftLayout.startAnimation(panelAnimation);
			flurryBtnAppCount("transition_Btn_clicked");
			showTransition();
			break; 
		case R.id.done_btn_id:
			flurryBtnAppCount("done_Btn_clicked");
			doneView();
			break;
		case R.id.bgImageBtn:
			DialogBgChange();
			flurryBtnAppCount("bgimg_image_btn");
			break;
		case R.id.addmusicImageBtn:
			Intent intent = new Intent(this, AddMusicActivity.class);
			startActivity(intent);
			flurryBtnAppCount("addmusic_image_btn");
			break;
		// Only asks for a slideshow name; the canvas on screen is not rendered here, so the saved
		// slideshow holds whatever JPEGs the slide folder already contains.
		case R.id.saveSlide_btn_id:
			flurryBtnAppCount("saveslide_Btn_clicked");
			
			Handler mUIHandler = new Handler();
			String state = Environment.getExternalStorageState();
			// With no mounted storage, the toast is posted to the UI thread through a Handler and
			// no dialog opens.
			if(!Environment.MEDIA_MOUNTED.equals(state))
			{
				//If there is no sdcard found.
				mUIHandler.post(mSDCardErrorRunnable);
			}
			else
			{
				slidesaveDialog();
				flurryBtnAppCount("slidesave_Btn_clicked");
			}
			break;
					

		case R.id.view_btn_id:
			// oneslidesave is cleared once the Done dialog or View has saved the slide, so View then
			// opens the grid without saving the same canvas again.
			if(oneslidesave)
			{
				Handler mUIHandler1 = new Handler();
				String state1 = Environment.getExternalStorageState();
				if(!Environment.MEDIA_MOUNTED.equals(state1))
				{
					//If there is no sdcard found.
					mUIHandler1.post(mSDCardErrorRunnable);
					// Leaves the switch without opening the grid, and oneslidesave stays true so
					// the next tap tries again.
					break;
				}
				else
				{
					// Cleared before saving, so a second tap on View opens the grid without
					// writing this canvas again.
					oneslidesave = false;
					Bundle extras = getIntent().getExtras();
					
					// To take the snapshot of drawing.
					Bitmap savedfinalImage = saveFinalBitmapImage();
					
					if (extras != null)
					{
						// getInt returns an int, so this removes by index; inserting at the same
						// index keeps the list length and slide order. For example, [0,2,1] with
						// IMAGEPOS 1 and tranEffect 3 becomes [0,3,1].
						CommandsPreset.tranEffectList.remove(extras.getInt("IMAGEPOS"));
						CommandsPreset.tranEffectList.add(extras.getInt("IMAGEPOS"), tranEffect);
						
						String imageUri = extras.getString("DELETEIMAGEPATH");
						// The old file is deleted and the new render is written into the slide
						// folder under the same file name, so an edited slide keeps its name.
						File modify = new File(imageUri);

						File modifynew = new File(SaveToStorageUtil.getFolderPath(), modify.getName());

						if (modify.isFile())
						{
							modify.delete();
						}

						FileOutputStream out;
						try 
						{
							out = new FileOutputStream(modifynew);
							// JPEG at quality 90; a write failure is only printed, and the toast
							// below still appears.
							savedfinalImage.compress(Bitmap.CompressFormat.JPEG, 90, out);
							out.flush();
							out.close();

						} 
						catch (Exception e)
						{
							e.printStackTrace();
						}
						// Records the path of the slide just written for other screens.
						CommandsPreset.lastaddImage = modifynew.toString();
						
						Toast.makeText(ImageEditorActivity.this, "Slide created...", Toast.LENGTH_SHORT).show();
					} 
					else 
					{
						
						// A new slide gets the path chosen by SaveToStorageUtil.save, is scanned
						// so the media store lists it, and gets its transition appended to match.
						savedImagePath = SaveToStorageUtil.save(savedfinalImage, ImageEditorActivity.this);
						ImageScannerAdapter savedadapter = new ImageScannerAdapter(ImageEditorActivity.this);
						savedadapter.scanImage(savedImagePath);
						Toast.makeText(ImageEditorActivity.this, "Slide created...", Toast.LENGTH_SHORT).show();
						CommandsPreset.tranEffectList.add(tranEffect);
						CommandsPreset.lastaddImage = savedImagePath;
					}
				}
			}
			// Marks the caller for the grid screen; check is set so onPause keeps adshow.
			CommandsPreset.activityname = "Editor";
			Intent gridIntent = new Intent(this, DynamicGridViewDemo.class);
			AdshowVariables.check = true;
		    startActivity(gridIntent);
			flurryBtnAppCount("view_image_btn");
			break;
		}
	}

	/* To render the drawing area into a bitmap.
	 * @Return:saved bitmap.*/
	private Bitmap saveFinalBitmapImage()
	{
		// Renders whatever outerLayout draws, at its laid-out size, into a new ARGB_8888 bitmap.
		// createBitmap rejects a zero width or height, so it must run after layout; here only
		// click handlers call it.
		Bitmap  bitmap = Bitmap.createBitmap(outerLayout.getWidth(),
				outerLayout.getHeight(), Bitmap.Config.ARGB_8888);
		
		Canvas canvas = new Canvas(bitmap);
		outerLayout.draw(canvas);
		
		return bitmap;
	}

	/* Used to scale the views according to the vertical scaling factor.
	 * @Return 	:Scaled value to the phone specification.*/
	public int scaleY(int proportion)
	{
		// Percentage of screen height in integer pixels; multiplying before dividing keeps
		// precision, e.g. height 1280 and 20 gives 256.
		return (_screenHeight * proportion) / 100;
	}

	/* To manage the key on the phone configuration.*/ 
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			// wholeslidesave is false after a slideshow was named and saved, so only the exit
			// confirmation is shown.
			if(!wholeslidesave)
			{
				exitDialogBox();
			}
			else
			{
				String state = Environment.getExternalStorageState();
				// Offers to save only when storage is mounted; otherwise the user goes straight to
				// the main menu, with CLEAR_TOP dropping the screens above it.
				if(Environment.MEDIA_MOUNTED.equals(state))
				{
					exitDialogSlideSaveBox(); 
				}
				else
				{
					AdshowVariables.check = true;
					Intent info = new Intent(this, MainMenuActivity.class);
				    info.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				    startActivity(info);
					finish();
				}
			}
			// Handled here: the default handling would finish the editor under the dialog.
			return true;
		}
		return super.onKeyDown(keyCode, event); 
	}

	/* Used to scale the text views according to the vertical scaling factor.
	 * @Return 	:Scaled text value to the phone specification.*/
	public int ScaleText(int txt)
	{
		// Same formula as scaleY: a percentage of screen height.
		return (_screenHeight * txt)/100;
	}

		
	/*  TO show the options of the marker drawables.
	 * @Called in : To display the markers.*/
	private void showMarkers()
	{

		// Only the marker row is shown; the other three rows are hidden.
		findViewById(R.id.shapeLyt).setVisibility(View.GONE);
		findViewById(R.id.txtLyt).setVisibility(View.GONE);
		findViewById(R.id.markerLyt).setVisibility(View.VISIBLE);
		findViewById(R.id.transitionLyt).setVisibility(View.GONE);

		Button mark_one_Button,mark_two_Button, mark_three_Button, mark_four_Button, mark_five_Button;
		mark_one_Button = findViewById(R.id.mark1_btn_id);
		mark_two_Button = findViewById(R.id.mark2_btn_id);
		mark_three_Button = findViewById(R.id.mark3_btn_id);
		mark_four_Button = findViewById(R.id.mark4_btn_id);
		mark_five_Button = findViewById(R.id.mark5_btn_id);

		// The anonymous listeners set below replace these, since a view keeps a single click
		// listener.
		mark_one_Button.setOnClickListener(this);
		mark_two_Button.setOnClickListener(this);
		mark_three_Button.setOnClickListener(this);
		mark_four_Button.setOnClickListener(this);
		mark_five_Button.setOnClickListener(this);

		// Add the markers to the drawing area.
		mark_one_Button.setOnClickListener(new View.OnClickListener()
        {
			@Override
			public void onClick(View v) 
			{
				// Each marker button adds one resource drawable as a new sticker on top of the
				// others.
				addDrawableToParent(R.drawable.arrow_two_image);	
			}
		});
		
		mark_two_Button.setOnClickListener(new View.OnClickListener()
        {
			@Override
			public void onClick(View v) 
			{
				addDrawableToParent(R.drawable.arrow_image);	
			}
		});
		
		mark_three_Button.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				addDrawableToParent(R.drawable.cross_image);
			}
		});
		mark_four_Button.setOnClickListener(new View.OnClickListener()
        {
			@Override
			public void onClick(View v) 
			{
				addDrawableToParent(R.drawable.round_image);	
			}
		});
		
		mark_five_Button.setOnClickListener(new View.OnClickListener()
        {
			@Override
			public void onClick(View v) 
			{
				addDrawableToParent(R.drawable.right_image);
			}
		});

		// Installs the sticker gesture listeners on stikergrandParent, taking over from the text
		// listeners that showTexts may have set.
		touchNmove();
	}

	/*  TO show the options of the shapes drawable.
	 * @Called in : To display the shapes.*/
	private void showShaps()
	{

		findViewById(R.id.shapeLyt).setVisibility(View.VISIBLE);
		findViewById(R.id.txtLyt).setVisibility(View.GONE);
		findViewById(R.id.markerLyt).setVisibility(View.GONE);
		findViewById(R.id.transitionLyt).setVisibility(View.GONE);

		Button shape_one_Button, shape_two_Button, shape_three_Button, shape_four_Button, shape_five_Button;
		shape_one_Button = findViewById(R.id.shape1_btn_id);
		shape_two_Button = findViewById(R.id.shape2_btn_id);
		shape_three_Button = findViewById(R.id.shape3_btn_id);
		shape_four_Button = findViewById(R.id.shape4_btn_id);
		shape_five_Button = findViewById(R.id.shape5_btn_id);



		// Replaced just below by the anonymous listeners; the last listener set on a view is the
		// one that fires.
		shape_one_Button.setOnClickListener(this);
		shape_two_Button.setOnClickListener(this);
		shape_three_Button.setOnClickListener(this);
		shape_four_Button.setOnClickListener(this);
		shape_five_Button.setOnClickListener(this);

		// adding the shape drawabale to the drawing area.

		shape_one_Button.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				addDrawableToParent(R.drawable.circle_image);
			}
		});
		shape_two_Button.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				addDrawableToParent(R.drawable.polygon_image);
			}
		});
		shape_three_Button.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				addDrawableToParent(R.drawable.rectangle_image);
			}
		});
		shape_four_Button.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				addDrawableToParent(R.drawable.square_image);
			}
		});
		shape_five_Button.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				addDrawableToParent(R.drawable.tringale_image);
			}
		});

		// Sticker listeners, so a shape added from this panel can be moved straight away.
		touchNmove();
	}

	/*  TO show the options of transitions.
	 * @Called in :To display the transitions.*/
	private void showTransition()
	{
		// Opening the panel resets the choice to 0 until a button is tapped; 0 plays no preview.
		tranEffect = 0;
		findViewById(R.id.shapeLyt).setVisibility(View.GONE);
		findViewById(R.id.txtLyt).setVisibility(View.GONE);
		findViewById(R.id.markerLyt).setVisibility(View.GONE);
		findViewById(R.id.transitionLyt).setVisibility(View.VISIBLE);
		Button transition_one_Button, transition_two_Button, transition_three_Button, transition_four_Button;
		transition_one_Button = findViewById(R.id.transition1_btn_id);
		transition_two_Button = findViewById(R.id.transition2_btn_id);
		transition_three_Button = findViewById(R.id.transition3_btn_id);
		transition_four_Button = findViewById(R.id.transition4_btn_id);

		//Setting Listeners for transition eefect
		transition_one_Button.setOnClickListener(this);
		transition_two_Button.setOnClickListener(this);
		transition_three_Button.setOnClickListener(this);
		transition_four_Button.setOnClickListener(this);

		transition_one_Button.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				tranEffect = 0;
			}
		});
		transition_two_Button.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				// Each button records its number and previews it on outerLayout: 1 fade_in, 2
				// translation, 3 custom_anim.
				tranEffect = 1;
				Animation animation = AnimationUtils.loadAnimation(ImageEditorActivity.this, R.anim.fade_in);
				outerLayout.startAnimation(animation);
			}
		});
		transition_three_Button.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				tranEffect = 2;
				Animation animation = AnimationUtils.loadAnimation(ImageEditorActivity.this, R.anim.translation);
				outerLayout.startAnimation(animation);
			}
		});
		transition_four_Button.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				tranEffect = 3;
				Animation animation = AnimationUtils.loadAnimation(ImageEditorActivity.this, R.anim.custom_anim);
				outerLayout.startAnimation(animation);
			}
		});
	}

	/* Exit Dialog Box
	 * @Called for : Exiting of the application */
	public void exitDialogBox() 
	{
		// Not cancelable: Yes goes to the main menu and finishes the editor, and No closes the
		// dialog.
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		// set title
		alertDialogBuilder.setTitle("Done !! Why Not Try More");

		// Set dialog message.
		alertDialogBuilder
		.setMessage("Click yes to exit!")
		.setCancelable(false)
		.setPositiveButton("Yes",new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog,int id)
			{
				Intent i = new Intent(ImageEditorActivity.this, MainMenuActivity.class);
				startActivity(i);
				finish();
			}
		})
		.setNegativeButton("No",new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog,int id) 
			{
				// if this button is clicked, just close
				dialog.cancel();
			}
		});

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();

	}

	/* To display the alert box for save.*/
	public void exitDialogSlideSaveBox() 
	{
		// Offered on back when nothing has been saved under a name yet. Yes may save the current
		// canvas and then asks for a name, and No leaves for the main menu.
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		// set title
		alertDialogBuilder.setTitle("Done !! Save Slide show...");

		// set dialog message
		alertDialogBuilder
		.setMessage("Click yes to save!")
		.setCancelable(false)
		.setPositiveButton("Yes",new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog,int id)
			{
				dialog.dismiss();
				// Used only to count the plain files already in the slide folder.
				ArrayList<String> pdfImage = new ArrayList<String>();

				File imagefile = new File(SaveToStorageUtil.getFolderPath());

				if (imagefile.isDirectory()) 
				{
					File fileNameArray[] = imagefile.listFiles();
					for (int i = 0; i < fileNameArray.length; i++)
					{
						if (!fileNameArray[i].isDirectory())
						{
							pdfImage.add("file://" + fileNameArray[i].toString());		
						}
					}
				} 

				// The canvas is saved here only when the folder has no slides and this canvas was
				// not saved yet. For example, a first slide drawn and never saved is written
				// before naming, while a folder that already holds slides is named as it stands.
				if(pdfImage.size() == 0 && oneslidesave)
				{
					Handler mUIHandler = new Handler();
					String state = Environment.getExternalStorageState();
					if(!Environment.MEDIA_MOUNTED.equals(state))
					{
						//If there is no sdcard found.
						mUIHandler.post(mSDCardErrorRunnable);
						// Without storage the name dialog is skipped as well.
						return;
					}
					
					Bundle extras = getIntent().getExtras();
					
					// To take the snapshot of drawing.
					Bitmap savedfinalImage = saveFinalBitmapImage();
					
					if (extras != null)
					{
						// Same replace-at-index step as the View button: the list keeps its length
						// and slide order.
						CommandsPreset.tranEffectList.remove(extras.getInt("IMAGEPOS"));
						CommandsPreset.tranEffectList.add(extras.getInt("IMAGEPOS"), tranEffect);
						
						String imageUri = extras.getString("DELETEIMAGEPATH");
						File modify = new File(imageUri);

						File modifynew = new File(SaveToStorageUtil.getFolderPath(), modify.getName());

						if (modify.isFile())
						{
							modify.delete();
						}

						FileOutputStream out;
						try 
						{
							out = new FileOutputStream(modifynew);
							savedfinalImage.compress(Bitmap.CompressFormat.JPEG, 90, out);
							out.flush();
							out.close();
						} 
						catch (Exception e)
						{
							e.printStackTrace();
						}
						
						Toast.makeText(ImageEditorActivity.this, "Slide created...", Toast.LENGTH_SHORT).show();
					} 
					else 
					{
						savedImagePath = SaveToStorageUtil.save(savedfinalImage, ImageEditorActivity.this);
						ImageScannerAdapter savedadapter = new ImageScannerAdapter(ImageEditorActivity.this);
						savedadapter.scanImage(savedImagePath);
						Toast.makeText(ImageEditorActivity.this, "Slide created...", Toast.LENGTH_SHORT).show();
						CommandsPreset.tranEffectList.add(tranEffect);
					}
				}
				// Reached after the optional save, so the name prompt follows every Yes while
				// storage is mounted.
				slidesaveDialog();
			}
		})
		.setNegativeButton("No",new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog,int id)
			{
				dialog.cancel();
				Intent i = new Intent(ImageEditorActivity.this,MainMenuActivity.class);
				startActivity(i);
				finish();
			}
		});
			
		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();

	}

	// ********************************* FOR THE SHAPES *********************************************

	static final int PICTURE_ADD_DURATION = 500;
	/**
	 * Static: incremented per sticker added and decremented when one is deleted through the
	 * dialog.
	 */
	public static int stikerimageCount = 0; // total stiker pictures
	/**
	 * Static next-tag counter shared by stickers and texts, so each item in stikerparent gets a
	 * distinct tag for findViewWithTag.
	 */
	static int stikertagCount = 0;
	/**
	 * Static gate for the sticker touch listener: false from the moment an item is added until its
	 * fade-in ends.
	 */
	static boolean stikerisInteractive = true; // animation bool for zooming of image add-------------
	/**
	 * Keyed by pointer id and shared by the sticker and text handlers. An entry stays after its
	 * finger lifts, marked invalid, and is overwritten on the next down with that id.
	 */
	Hashtable<Integer, TouchPoint> stikerptrMap = new Hashtable<Integer, TouchPoint>();
	private boolean stickerlongClick = false;
	/**
	 * Sticker hit by the last touch-down; the delete dialog removes this view.
	 */
	View stikercurrview;
	/**
	 * True while the finger stays within 10 px of where it went down; a long press offers deletion
	 * only then.
	 */
	boolean deletstickerview = false;
	FrameLayout stikergrandParent;
	private boolean TxtlongClick = false; // for text
	 
	public void addDrawableToParent(Bitmap bmp) 
	{
		// Used for pictures picked from camera or storage; the same bitmap is passed as both image
		// arguments.
		stikerimageCount++;
		// Set before the animation starts, so touches in the gap before onAnimationStart are also
		// ignored.
		stikerisInteractive = false;
		Photograph pic = new Photograph(this, bmp, bmp, 0, 150, 3, false);
		pic.setTag(stikertagCount++);
		AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
		anim.setDuration(PICTURE_ADD_DURATION);
		anim.setAnimationListener(new Animation.AnimationListener() 
		{
			@Override
			public void onAnimationStart(Animation animation) 
			{
				stikerisInteractive = false;
			}

			@Override
			public void onAnimationRepeat(Animation animation) {}

			@Override
			public void onAnimationEnd(Animation animation) 
			{
				stikerisInteractive = true;
			}
		});

		// Added last, so it is drawn on top and found first by getTouchedView's reverse scan.
		stikerparent.addView(pic);
		pic.startAnimation(anim);
	}

	public void addDrawableToParent(int id) 
	{
		stikerimageCount++;
		stikerisInteractive = false;
		// Decodes the drawable resource at its full size; the rest matches the Bitmap overload.
		Bitmap bmp = BitmapFactory.decodeResource(getResources(),id);
		Photograph pic = new Photograph(this, bmp, bmp, 0, 150, 3, false);
		pic.setTag(stikertagCount++);
		AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
		anim.setDuration(PICTURE_ADD_DURATION);
		anim.setAnimationListener(new Animation.AnimationListener() 
		{
			@Override
			public void onAnimationStart(Animation animation) 
			{
				stikerisInteractive = false;
			}

			@Override
			public void onAnimationRepeat(Animation animation) {}

			@Override
			public void onAnimationEnd(Animation animation) 
			{
				stikerisInteractive = true;
			}
		});
		stikerparent.addView(pic);
		pic.startAnimation(anim);
	}
    //------------------- TextSticker Parent and Other--------------------
	// ************************** Handle Actions ****************************

	private void handleActionDown(int ptrIndex, int ptrId, MotionEvent event) 
	{
		// Position of this pointer in stikergrandParent's coordinates, the view the listener is
		// on.
		int x = (int) event.getX(ptrIndex);
		int y = (int) event.getY(ptrIndex);

		// Topmost sticker under the point, or stikerparent itself when no sticker is hit.
		View touchedView = getTouchedView(x, y);
		// The entry carries the touched view's tag; it is marked invalid here and made valid below
		// only when a sticker was hit, so moves over empty space change nothing.
		TouchPoint tp = new TouchPoint(x, y, ptrId, ptrIndex,touchedView.getTag());

		if (tp != null) 
		{
			tp.setValidity(false);
			tp.isDown = true;
		}
		
		if (touchedView instanceof Photograph) 
		{
			Photograph pic = (Photograph) touchedView;
			stikercurrview = touchedView;
			deletstickerview = true;
			// Down position for the 10 px deletion test; this reads the event's first pointer
			// rather than ptrIndex.
			downpointX = event.getX();
			downpointY = event.getY();

			// The picture keeps its own list of touching pointers, and handleActionMove reads that
			// count to choose between moving and pinching.
			pic.addTouchPoint(new TouchPoint(x, y, ptrId, ptrIndex, null));
			pic.isHighQuality = true;
			
			// A third finger on the same picture toggles isMarked and isLocked.
			if (pic.getCountPointsOfContact() == 3)
			{
				pic.isMarked = !pic.isMarked;
				pic.isLocked = !pic.isLocked;
			}

			// bringToFront makes the touched sticker the last child, so it is drawn on top and
			// hit-tested first.
			touchedView.bringToFront();
			stikerparent.invalidate();
			if (tp != null) 
			{
				tp.extra = touchedView.getTag();
				tp.setValidity(true);
			}
		}
		// Stored even for touches on empty space, so later up and move events for this pointer
		// find an invalid entry and skip it.
		if (tp != null)
			stikerptrMap.put(ptrId, tp);

	}

	private void handleActionUp(int ptrIndex, int ptrId, MotionEvent event) 
	{
		// Only entries that hit a sticker on down release that sticker's touch point; the entry
		// stays in the map, marked invalid.
		TouchPoint tp = stikerptrMap.get(ptrId);
		if (tp != null) 
		{
			if (tp.isValid())
			{
				Photograph pic = stikerparent.findViewWithTag(tp.extra);
				pic.removeTouchPoint(ptrId);
				pic.isHighQuality = false;
			}
			tp.setValidity(false);
			tp.isDown = false;
			stikerptrMap.put(ptrId, tp);
		}
	}

	private void handleActionMove(int ptrCount, MotionEvent event) 
	{

		// A 20 x 20 px box around the first pointer's current position. If the down point is still
		// inside, deletion stays armed: down at (100,100) and now at (108,95) keeps it true, now
		// at (115,100) clears it.
		RectF re = new RectF(event.getX() - 10, event.getY() - 10,event.getX() + 10, event.getY() + 10);
		if (re.contains(downpointX, downpointY))
		{
			deletstickerview = true;
		} 
		else 
		{
			deletstickerview = false;
		}

		// Every pointer in the event is processed, since a pinch moves two at once.
		for (int i = 0; i < ptrCount; i++) 
		{
			int ptrId = event.getPointerId(i);
			int x = (int) event.getX(i);
			int y = (int) event.getY(i);
			TouchPoint tp = stikerptrMap.get(ptrId);
			if (tp != null && tp.isValid()) 
			{
				// Movement since the position stored for this pointer in the map.
				int diffX = x - tp.getX(); //Difference of the current point and previous point.
				int diffY = y - tp.getY();

				if ((diffX != 0 || diffY != 0))
				{
					// Movements smaller than 3 pixels only update the stored point.
					if (Math.abs(diffX) >= 3 || Math.abs(diffY) >= 3) {
						// The sticker this pointer grabbed on down, found by the tag stored in the
						// entry.
						Photograph pic = stikerparent.findViewWithTag(tp.extra);
						int numPtsContact = pic.getCountPointsOfContact();
						pic.refresh();

						// One finger on this sticker moves it by the pointer's step.
						if (numPtsContact == 1) 
						{ // Translation
							try 
							{
								pic.translate(diffX, diffY);
							} 
							catch (Exception e) {

							}
						} 
						else if (numPtsContact == 2)
						{

							try 
							{

								TouchPoint[] ptsOfContact = pic.getPointsOfContact();
								TouchPoint staticPt;

								// With two fingers, the other finger is the pivot and only the
								// moving pointer's step is measured against it.
								if (ptsOfContact[0].pointerId != ptrId) 
								{
									staticPt = ptsOfContact[0];
								} 
								else 
								{
									staticPt = ptsOfContact[1];
								}

								// Change in spread between the fingers, passed as an int with
								// factor 0.005. For example, pivot (0,0), old (30,40), new
								// (60,80): distances 50 and 100, so diff is 50.
								float oldDistBetweenPoints = getDistance(staticPt.getX(), staticPt.getY(), tp.getX(),tp.getY());
								float newDistBetweenPoints = getDistance(staticPt.getX(), staticPt.getY(), x, y);
								float diff = newDistBetweenPoints - oldDistBetweenPoints;

								// Both angles come from atan and lie between -90 and 90. A finger
								// crossing the vertical jumps from about 89 to -89, a change of
								// -178, and changes over 100 are dropped to avoid a sudden flip.
								float angleOld = getInclination( staticPt.getX(), staticPt.getY(), tp.getX(), tp.getY());
								float angleNew = getInclination(staticPt.getX(),staticPt.getY(), x, y);

								float theta = angleNew - angleOld;
								if (Math.abs(theta) > 100) 
								{
									theta = 0;
								}

								pic.setAngle(pic.getAngle() + theta);
								pic.setScale((int) diff, 0.005f);
							} 
							catch (Exception e)
							{

							}
						}
					}
				}
			}

			// A pointer with no entry, one that went down while touches were ignored, leaves tp
			// null; putXY then throws and the catch skips that pointer.
			try 
			{
				tp.putXY(x, y);
				stikerptrMap.put(ptrId, tp);
			} 
			catch (Exception e) 
			{

			}
		}

	}

	// ************************** Touch Event Handlers ****************************

	private View getTouchedView(int x, int y)
	{
		// Scans from the last child down, so the topmost match wins. Only Photograph children are
		// tested, so text items are never hit in sticker mode.
		int numViews = stikerparent.getChildCount();

		for (int i = numViews - 1; i >= 0; i--) 
		{
			if (stikerparent.getChildAt(i) instanceof Photograph) 
			{
				Photograph pic = (Photograph) stikerparent.getChildAt(i);

				if (pic.isPointInROI(x, y)) 
				{
					return pic;
				}
			}
		}

		return stikerparent;
	}

	private void deletePicDilog() 
	{
		// Yes removes the sticker from the last touch-down and lowers the count; No only closes
		// the dialog.
		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which) 
			{
				switch (which) 
				{
				case DialogInterface.BUTTON_POSITIVE:
					//Yes button clicked
					stikerparent.removeView(stikercurrview);
					stikerimageCount--;
					break;

				case DialogInterface.BUTTON_NEGATIVE:
					dialog.dismiss();
					break;
				
				default:
					break;
				}
			}
		};

		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setMessage("Are you sure you want to Delete picture ?")
				.setPositiveButton("Yes", dialogClickListener)
				.setNegativeButton("No", dialogClickListener).show();
	}

	private void deletePicDilogTxt() 
	{
		// Same as the sticker dialog, but for the text from the last text touch-down and the text
		// count.
		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which) 
			{
				switch (which) 
				{
				case DialogInterface.BUTTON_POSITIVE:
					//Yes button clicked
					stikerparent.removeView(txtcurrview);
					txtimageCount--;
					break;

				case DialogInterface.BUTTON_NEGATIVE:
					//No button clicked
					dialog.dismiss();
					break;
				default:
					break;
				}
			}
		};

		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setMessage("Are you sure you want to Delete Text ?").setPositiveButton("Yes", dialogClickListener)
				.setNegativeButton("No", dialogClickListener).show();
	}

	// ----------------------- Text Event Handlers --------------------

	private void showTexts()
	{
		// Only the text row is shown; the other rows are hidden.
		findViewById(R.id.shapeLyt).setVisibility(View.GONE);
		findViewById(R.id.txtLyt).setVisibility(View.VISIBLE);
		findViewById(R.id.markerLyt).setVisibility(View.GONE);
		findViewById(R.id.transitionLyt).setVisibility(View.GONE);
		
		ImageButton text_one_Button, text_two_Button, text_three_Button, text_four_Button;
		text_one_Button = findViewById(R.id.textone_btn_id);
		text_two_Button = findViewById(R.id.texttwo_btn_id);
		text_three_Button = findViewById(R.id.textthree_btn_id);
		text_four_Button = findViewById(R.id.textfour_btn_id);
		text_one_Button.setOnClickListener(this);
		text_two_Button.setOnClickListener(this);
		text_three_Button.setOnClickListener(this);
		text_four_Button.setOnClickListener(this);
		// Opening the panel asks for new text at once, before any row button is tapped.
		selectEditText();
		
		text_one_Button.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				selectEditText();
			}
		});

		text_two_Button.setOnClickListener(new View.OnClickListener() 
		{
			
			public void onClick(View v) 
			{
				// Asset paths for the font list; the tapped position indexes this array.
				final String[] typeFaces = {
						"fonts/mailrays.ttf",
						"fonts/SFCartoonistHand-Bold.ttf",
						"fonts/aaaiight-fat.ttf",
						"fonts/BLESD___.otf",
						"fonts/Chicago House_trial.ttf",
						"fonts/Gabriola.ttf",
						"fonts/Cupid.ttf",
						"fonts/FiolexGirls.ttf",};
				final Dialog dialog = new Dialog(ImageEditorActivity.this);  //creating dialog
				dialog.setContentView(R.layout.fontstyle_dialogbox_screen);

				ListView textFontList = dialog.findViewById(R.id.show_text_fonts_id);
				
				textFontList.setAdapter(new fontAdapter(ImageEditorActivity.this,typeFaces));
				textFontList.setOnItemClickListener(new AdapterView.OnItemClickListener()
		        {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
					{
						// The typeface is set even when no text is selected; only the selected
						// text is refreshed.
						tf = Typeface.createFromAsset(getAssets(),typeFaces[position]);
						if (txtcurrview instanceof RotatingTxtView) 
						{
							RotatingTxtView pic = (RotatingTxtView) txtcurrview;
							pic.txtsetfont();
							pic.refresh();
						}
						dialog.dismiss();
					}
				});
				WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
				
				// Width is the screen width divided by 1.3 (720 px gives 553) at full screen
				// height, pinned to the left edge.
				params.width = (int)(_screenWidth/1.3);  //to set the wastage of screen while displaying the dialog box
				params.height = _screenHeight;
				params.gravity = Gravity.LEFT;
				dialog.getWindow().setAttributes(params);
				
				dialog.show();
			}
		});
		
		text_three_Button.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				// The picker opens on red with an alpha slider; OK stores the colour and recolours
				// only the selected text.
				final ColorPickerDialog d = new ColorPickerDialog(ImageEditorActivity.this, Color.RED);
				d.setAlphaSliderVisible(true);
				d.setButton("Ok", new DialogInterface.OnClickListener() 
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						color = d.getColor();
						
						if (txtcurrview instanceof RotatingTxtView) 
						{
							RotatingTxtView pic = (RotatingTxtView) txtcurrview;
							pic.txtsetcolor();
							pic.refresh();
							
						}
					}
				});

				d.setButton2("Cancel", new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});

				d.show();
			}
		});
		
		text_four_Button.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				// Editing needs at least one item in the layer and a text chosen by an earlier
				// touch-down.
				if (stikerparent.getChildCount() > 0 && txtcurrview != null)
				{
					selectEditOldText();
				}
				else 
				{
					
					Toast.makeText(ImageEditorActivity.this, "Select Text..", Toast.LENGTH_LONG).show();
				}
			}
		});

		// Replaces the sticker long-click listener: while this one is set, a long press can delete
		// only text.
		stikergrandParent.setOnLongClickListener(new View.OnLongClickListener() 
		{
			@Override
			public boolean onLongClick(View v)
			{
				// Offered only after fade-ins end and while the finger has stayed near its down
				// point.
				if (txtisInteractive)
				{
					if (txtcurrview != null && deletTxtview) 
					{
						deletePicDilogTxt();
					}
				}
				TxtlongClick = true;
				// Returns false so the long press is not consumed.
				return false;
			}
		});

		// Replaces the sticker touch listener. Returning false lets the view's own touch handling
		// run, which is what detects the long press above.
		stikergrandParent.setOnTouchListener(new View.OnTouchListener() 
		{
			@Override
			public boolean onTouch(View v, MotionEvent event) 
			{

				if (txtisInteractive) 
				{
					int action = event.getAction(); //identify what action user has done on the image.
					int count = event.getPointerCount();
					int ptrIndex = 0;
					// ACTION_POINTER_DOWN (5) and ACTION_POINTER_UP (6) are shifted down by 5 to
					// ACTION_DOWN (0) and ACTION_UP (1). A second finger going down is then
					// handled as a down for the pointer index taken from the high bits.
					int actionResolved = action & MotionEvent.ACTION_MASK;
					if (actionResolved >= MotionEvent.ACTION_POINTER_DOWN && actionResolved <= MotionEvent.ACTION_POINTER_UP)
						actionResolved = actionResolved - MotionEvent.ACTION_POINTER_DOWN;
					if (count > 1) 
					{
						// With more than one pointer, the index of the pointer that changed is
						// read from the action's high bits; with one pointer it stays 0.
						ptrIndex = (action & MotionEvent.ACTION_POINTER_ID_MASK) >>> MotionEvent.ACTION_POINTER_ID_SHIFT;
					}
					int ptrId = event.getPointerId(ptrIndex);

					switch (actionResolved) 
					{
					case MotionEvent.ACTION_POINTER_DOWN:
					case MotionEvent.ACTION_DOWN:
						handleActionDowntxt(ptrIndex, ptrId, event);
						break;

					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_POINTER_UP:
						deletTxtview = false;
						handleActionUptxt(ptrIndex, ptrId, event);
						break;

					case MotionEvent.ACTION_MOVE:
						handleActionMovetxt(count, event);
						break;
					}

					// The drawing surface gets the pointer map after every handled event,
					// including ignored empty-space touches.
					stikerdrawingSurface.update(stikerptrMap);
				}
				if (TxtlongClick) 
				{
					TxtlongClick = false;
				}
				return false;
			}
		});
	}
	
	

	//------------------- for the text added or not---------------

	private void selectEditText() 
	{
		
		// An empty entry adds nothing; any other text becomes a new text item on top.
		final EditText selectText = new EditText(this);
		selectText.setInputType(InputType.TYPE_CLASS_TEXT);
		AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		alertbox.setMessage("Plese enter text");
		alertbox.setView(selectText);

		alertbox.setPositiveButton("ok", new DialogInterface.OnClickListener()
		{
			
			public void onClick(DialogInterface arg0, int arg1) 
			{
				String selectedTextOnImage;
				try 
				{
					selectedTextOnImage = selectText.getText().toString();
					if (selectedTextOnImage.length() != 0) 
					{
						addDrawableToParent(selectedTextOnImage);
					}
				}
				catch (Exception e)
				{
					
				}
			}
		});

		alertbox.show();
	}

	private void selectEditOldText() 
	{		
		AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		// The cast relies on txtcurrview being a text view; handleActionDowntxt assigns it only
		// text views, and the caller checks that it is not null.
		RotatingTxtView pic = (RotatingTxtView) txtcurrview;
		
		final EditText selectText = new EditText(this);
		
		selectText.setInputType(InputType.TYPE_CLASS_TEXT);
		alertbox.setMessage("Edit text");
		// Pre-filled with the selected text so it can be edited.
		selectText.setText(pic.str);
		alertbox.setView(selectText);

		alertbox.setPositiveButton("ok", new DialogInterface.OnClickListener()
		{
			
			public void onClick(DialogInterface dialog, int which) 
			{
				String selectedTextOnImage;
				try
				{
					selectedTextOnImage = selectText.getText().toString();
					if (selectedTextOnImage.length() != 0) 
					{
						// An empty entry leaves the text unchanged; otherwise the new string is
						// stored in UpdatedTxt before editTxt and refresh.
						UpdatedTxt = selectedTextOnImage;
						if (txtcurrview instanceof RotatingTxtView) 
						{
							RotatingTxtView pic = (RotatingTxtView) txtcurrview;
							pic.editTxt();
							pic.refresh();
							
						}
					}
					dialog.dismiss();
				} 
				catch (Exception e)
				{
					
				}
			}
		});

		alertbox.show();
	}

	

	// ********************************* TEXTs *********************************************
	static boolean txtisInteractive = true;

	public static int txtimageCount = 0;
	static int txttagCount = 0;

	/**
	 * Text hit by the last text touch-down; the font, colour, edit and delete actions act on it.
	 */
	View txtcurrview;
	boolean deletTxtview = false;
	/**
	 * Down position shared by the sticker and text handlers for their 10 px deletion test.
	 */
	float downpointX = 0, downpointY = 0;
	boolean txtmove = false;
	final int longpressTimeDownBegin = 5000;
	
	public void addDrawableToParent(String id) 
	{
		txtimageCount++;
		Random rnd = new Random();
		txtisInteractive = false;
		// The fourth argument is drawn from 150 to 249, so it varies between texts.
		RotatingTxtView pic = new RotatingTxtView(this, id, 0, rnd.nextInt(100) + 150, 3, false);
		// Takes its tag from the sticker counter, so texts and stickers in the same layer never
		// share a tag.
		pic.setTag(stikertagCount++);
		AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
		anim.setDuration(PICTURE_ADD_DURATION);
		anim.setAnimationListener(new Animation.AnimationListener() 
		{
			@Override
			public void onAnimationStart(Animation animation) 
			{
				txtisInteractive = false;
			}

			@Override
			public void onAnimationRepeat(Animation animation) {}

			@Override
			public void onAnimationEnd(Animation animation) 
			{
				txtisInteractive = true;
			}
		});
		stikerparent.addView(pic);
		pic.startAnimation(anim);
	}

	private void handleActionDowntxt(int ptrIndex, int ptrId, MotionEvent event) 
	{
		int x = (int) event.getX(ptrIndex);
		int y = (int) event.getY(ptrIndex);

		// Topmost text under the point, or stikerparent when no text is hit.
		View touchedView = getTouchedViewtxt(x, y);
		TouchPoint tp = new TouchPoint(x, y, ptrId, ptrIndex,touchedView.getTag());
		
		// Unlike the sticker handler, validity is cleared only when the new entry reports itself
		// valid.
		if (tp != null && tp.isValid()) 
		{
			tp.setValidity(false);
			tp.isDown = true;
		}
		if (touchedView instanceof RotatingTxtView) {
			RotatingTxtView pic = (RotatingTxtView) touchedView;
			downpointX = event.getX();
			downpointY = event.getY();
			deletTxtview = true;
			txtcurrview = touchedView;
			
			pic.addTouchPoint(new TouchPoint(x, y, ptrId, ptrIndex, null));
			pic.isHighQuality = true;
			
			if (pic.getCountPointsOfContact() == 3)
			{
				pic.isMarked = !pic.isMarked;
				pic.isLocked = !pic.isLocked;
			}

			touchedView.bringToFront();
			stikerparent.invalidate();
			// The entry is made valid with the text's tag so move and up events can find the text.
			tp.extra = touchedView.getTag();
			tp.setValidity(true);
		}
		// Stored for every touch, including touches on empty space.
		stikerptrMap.put(ptrId, tp);
	}

	private void handleActionUptxt(int ptrIndex, int ptrId, MotionEvent event) 
	{
		TouchPoint tp = stikerptrMap.get(ptrId);
		// No entry when the finger went down during a text's fade-in.
		if (tp == null)
		{
			return;
		}

		if (tp.isValid()) 
		{
			RotatingTxtView pic = stikerparent.findViewWithTag(tp.extra);
			pic.removeTouchPoint(ptrId);
			pic.isHighQuality = false;
		}
		tp.setValidity(false);
		tp.isDown = false;
		stikerptrMap.put(ptrId, tp);
	}

	private void handleActionMovetxt(int ptrCount, MotionEvent event)
	{
		// Same 20 x 20 px stillness box as the sticker handler, arming text deletion.
		RectF re = new RectF(event.getX() - 10, event.getY() - 10,event.getX() + 10, event.getY() + 10);
		if (re.contains(downpointX, downpointY))
		{
			deletTxtview = true;
		} 
		else 
		{
			deletTxtview = false;
		}

		// Same move, rotate and scale steps as the sticker handler, applied to the text under each
		// pointer.
		for (int i = 0; i < ptrCount; i++) 
		{
			int ptrId = event.getPointerId(i);
			int x = (int) event.getX(i);
			int y = (int) event.getY(i);
			TouchPoint tp = stikerptrMap.get(ptrId);
			if (tp != null && tp.isValid()) 
			{
				int diffX = x - tp.getX();
				int diffY = y - tp.getY();

				if ((diffX != 0 || diffY != 0)) 
				{
					// Movements smaller than 3 pixels only update the stored point.
					if (Math.abs(diffX) >= 3 || Math.abs(diffY) >= 3) 
					{
						RotatingTxtView pic = stikerparent.findViewWithTag(tp.extra);
						int numPtsContact = pic.getCountPointsOfContact();

						// One finger on the text moves it by the pointer's step.
						if (numPtsContact == 1) 
						{ // Translation
							try
							{
								pic.translate(diffX, diffY);
							}
							catch (Exception e) 
							{
							}
						}
						else if (numPtsContact == 2) 
						{

							try
							{

								TouchPoint[] ptsOfContact = pic.getPointsOfContact();
								TouchPoint staticPt;

								// The other finger is the pivot for rotation and scaling.
								if (ptsOfContact[0].pointerId != ptrId)
								{
									staticPt = ptsOfContact[0];
								}
								else 
								{
									staticPt = ptsOfContact[1];
								}

								float oldDistBetweenPoints = getDistance(staticPt.getX(), staticPt.getY(), tp.getX(),tp.getY());
								float newDistBetweenPoints = getDistance(staticPt.getX(), staticPt.getY(), x, y);
								float diff = newDistBetweenPoints - oldDistBetweenPoints;

								float angleOld = getInclination(staticPt.getX(), staticPt.getY(), tp.getX(), tp.getY());
								float angleNew = getInclination(staticPt.getX(),staticPt.getY(), x, y);

								// Angle changes over 100 degrees come from crossing the vertical
								// and are dropped.
								float theta = angleNew - angleOld;
								if (Math.abs(theta) > 100) 
								{
									theta = 0;
								}

								pic.setAngle(pic.getAngle() + theta);
								pic.setScale((int) diff, 0.005f);
							} 
							catch (Exception e)
							{
							}
						}
					}
				}
			}
			// No entry when the finger went down during a text's fade-in.
			if (tp != null)
			{
				tp.putXY(x, y);
				stikerptrMap.put(ptrId, tp);
			}
		}
	}

	private View getTouchedViewtxt(int x, int y) 
	{
		// Mirrors getTouchedView but tests only text children, so stickers are never hit in text
		// mode.
		int numViews = stikerparent.getChildCount();

		for (int i = numViews - 1; i >= 0; i--)
		{
			if (stikerparent.getChildAt(i) instanceof RotatingTxtView) 
			{

				RotatingTxtView pic = (RotatingTxtView) stikerparent.getChildAt(i);

				if (pic.isPointInROI(x, y)) 
				{
					return pic;
				}
			}
		}

		return stikerparent;

	}

	private float getDistance(int x1, int y1, int x2, int y2) 
	{
		// Euclidean distance with the squares computed in int, e.g. (0,0) to (3,4) gives 5.
		float dist = (float) Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1)
				* (y2 - y1));
		return dist;
	}

	private float getInclination(int x1, int y1, int x2, int y2) 
	{
		float inclination;

		// Vertical lines give 90. Otherwise atan of the slope in degrees, so (0,0) to (10,10)
		// gives 45, while (-10,10) and (10,-10) both give -45: direction is not distinguished.
		if (x2 - x1 == 0)
			inclination = 90;
		else
		{
			float m = (float) (y2 - y1) / (float) (x2 - x1);
			inclination = (float) ((float) Math.atan(m) * 180.0f / Math.PI);
		}
		return inclination;
	}

	// -------------------------------DEFAULT ACTIVITY TRANSITIONS
	// FUNCTIONS-----------------------------------------------
	
	protected void onStart() 
	{
		super.onStart();
	}

	public void flurryBtnAppCount(String tag) {}

	protected void onPause() 
	{
		// adshow is cleared unless this class set check to true just before leaving for another of
		// its screens.
		if(!AdshowVariables.check)
		{
			AdshowVariables.adshow = false;
		}
		super.onPause();
	}
	
	protected void onDestroy() 
	{
		RelativeLayout main = findViewById(R.id.mainEditorLyt);
		// Detaches drawable callbacks and views across the whole editor layout before it is
		// destroyed.
		unbindDrawables(main);
		System.gc();
		super.onDestroy();
	}
		
	private void unbindDrawables(View view) {
		// Clears each background's callback, recurses into children, then empties each group.
		// Exceptions are ignored, as AdapterView, for one, throws on removeAllViews.
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		try
		{
			if (view instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
					unbindDrawables(((ViewGroup) view).getChildAt(i));
				}
				((ViewGroup) view).removeAllViews();
			}
		} 
		catch (Exception e) {

		}
	}

	//-------------------- For getting the middile image--------------------
	public void DialogPicture() 
	{
		// Picks a picture to add as a sticker; the ICON request codes route the result to
		// addDrawableToParent.
		final CharSequence[] items = { "From Camera", "From SD Card" };
		ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(
				this, android.R.layout.select_dialog_item, items);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Select Image");
		builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				if (item == 0) {
					Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		            // The camera writes to a timestamped file in the storage root, and its URI is
		            // kept in mImageCaptureUri for onActivityResult.
		            File file = new File(Environment.getExternalStorageDirectory(), "tmp_avatar_"+ String.valueOf(System.currentTimeMillis()) + ".jpg");
		            mImageCaptureUri = Uri.fromFile(file);

					try {
						intent.putExtra(MediaStore.EXTRA_OUTPUT,
								mImageCaptureUri);
						intent.putExtra("return-data", true);

						startActivityForResult(intent, PICK_FROM_CAMERA_ICON);
					} catch (Exception e) {
						e.printStackTrace();
					}

					dialog.cancel();
				} else if (item == 1) {
					Intent intent = new Intent();

					intent.setType("image/*");
					intent.setAction(Intent.ACTION_GET_CONTENT);

					startActivityForResult(Intent.createChooser(intent,
							"Complete action using"), PICK_FROM_FILE_ICON);
				}
			}

		});
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	//  For getting the background image.
	public void DialogPictureBg() {
		// Same choices as DialogPicture, but the plain request codes put the result into imageView
		// as the background.
		final CharSequence[] items = { "From Camera", "From SD Card" };
		ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(
				this, android.R.layout.select_dialog_item, items);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Select Image");
		builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				if (item == 0) {
					Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		            File file = new File(Environment.getExternalStorageDirectory(), "tmp_avatar_"+ String.valueOf(System.currentTimeMillis()) + ".jpg");
		            mImageCaptureUri = Uri.fromFile(file);

					try {
						intent.putExtra(MediaStore.EXTRA_OUTPUT,
								mImageCaptureUri);
						intent.putExtra("return-data", true);

						startActivityForResult(intent, PICK_FROM_CAMERA);
					} catch (Exception e) {
						e.printStackTrace();
					}

					dialog.cancel();
				} else if (item == 1) {
					Intent intent = new Intent();
					
					intent.setType("image/*");
					intent.setAction(Intent.ACTION_GET_CONTENT);

					startActivityForResult(Intent.createChooser(intent,
							"Complete action using"), PICK_FROM_FILE);
				}
			}
		});

		AlertDialog dialog = builder.create();
		dialog.show();

	}

	/* Lets the user choose a background color or a background image. */
	public void DialogBgChange() 
	{
		final CharSequence[] items = { "Color", "Image" };
		ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(
				this, android.R.layout.select_dialog_item, items);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Select Image");
		builder.setAdapter(adapter, new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int item) 
			{
				if (item == 0) 
				{
					// Colour applies at once through the picker; Image opens the camera or storage
					// choice.
					bgColorChange();
					dialog.cancel();
				} 
				else if (item == 1) 
				{
					background = true;
					DialogPictureBg();
				}
			}

		});

		AlertDialog dialog = builder.create();
		dialog.show();
	}

	boolean background = true;
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		// A cancelled picker changes nothing.
		if (resultCode == RESULT_OK) 
		{
			if (requestCode == PICK_FROM_FILE) 
			{
				// A picked item's content URI is resolved to a file path through the media store,
				// falling back to the URI's own path.
				mImageCaptureUri = data.getData();

				String path = getRealPathFromURI(mImageCaptureUri);
				if (path == null) 
				{
					path = mImageCaptureUri.getPath();
				}
				if (path != null )
				{
					Bitmap decoded = BitmapFactory.decodeFile(path);
					if (decoded != null) 
					{
						// scaleX uses screen height, so the background becomes a square 70% of
						// that height, e.g. 1280 gives 896 x 896; aspect ratio is not kept.
						Bitmap bitmap = Bitmap.createScaledBitmap(decoded, scaleX(70),scaleX(70), true);
						decoded.recycle();
						imageView.setImageBitmap(bitmap);
					}
				}

			}
			else if (requestCode == PICK_FROM_CAMERA) 
			{
				// Reads the file the camera wrote at the URI chosen in DialogPictureBg.
				String path = mImageCaptureUri.getPath();

				Bitmap decoded = BitmapFactory.decodeFile(path);
				Bitmap bitmap = Bitmap.createScaledBitmap(decoded, scaleX(70),scaleX(70), true);
				decoded.recycle();
				imageView.setImageBitmap(bitmap); 
			}
			else if (requestCode == PICK_FROM_FILE_ICON)
			{
				mImageCaptureUri = data.getData();

				String path = getRealPathFromURI(mImageCaptureUri);
				if (path == null)
				{
					path = mImageCaptureUri.getPath();
				}
				if (path != null) 
				{
					Bitmap decoded = BitmapFactory.decodeFile(path);
					if (decoded != null)
					{
						// Pictures added as stickers are scaled to a fixed 200 x 200.
						Bitmap bitmap = Bitmap.createScaledBitmap(decoded, 200, 200,true);
						decoded.recycle();
						addDrawableToParent(bitmap);
						// Restores the sticker listeners so the new picture can be moved even if
						// the text panel was opened last.
						touchNmove();
					}
				} 
			}
			else if (requestCode == PICK_FROM_CAMERA_ICON)
			{
				String path = mImageCaptureUri.getPath();
				Bitmap decoded = BitmapFactory.decodeFile(path);
				Bitmap bitmap = Bitmap.createScaledBitmap(decoded, 200, 200,true);
				decoded.recycle();
				addDrawableToParent(bitmap);
				touchNmove();
			}
		}
	}

	public String getRealPathFromURI(Uri contentUri)
	{
		String path = null;
		String[] proj = { MediaStore.Images.Media.DATA };
		// Asks for the DATA column; with no cursor the method returns null and callers fall back
		// to the URI path.
		Cursor cursor = managedQuery(contentUri, proj, null, null, null);
		if (cursor != null) 
		{
			int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			path = cursor.getString(column_index);		
		}
		return path;
	}

	/* For sticker controls added to the stickergrandParent.*/
	@SuppressLint("ClickableViewAccessibility")
	void touchNmove()
	{
		// Replaces any text long-click listener: while this one is set, a long press can delete
		// only stickers.
		stikergrandParent.setOnLongClickListener(new View.OnLongClickListener() 
		{
			@Override
			public boolean onLongClick(View v) 
			{
				// Offered only after fade-ins end and while the finger stayed within 10 px of its
				// down point.
				if (stikerisInteractive)
				{
					if (stikercurrview != null && deletstickerview) 
					{
						deletePicDilog();
					}
				}
				stickerlongClick = true;
				return false;
			}
		});

		// Returns false from onTouch so the view still runs its own touch handling, which detects
		// the long press.
		stikergrandParent.setOnTouchListener(new View.OnTouchListener() 
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{

				if (stikerisInteractive) 
				{
					int action = event.getAction();
					int count = event.getPointerCount();
					int ptrIndex = 0;
					int actionResolved = action & MotionEvent.ACTION_MASK;
					// Pointer down and up (5 and 6) are mapped to plain down and up (0 and 1); the
					// index of the changing pointer comes from the action's high bits.
					if (actionResolved >= MotionEvent.ACTION_POINTER_DOWN && actionResolved <= MotionEvent.ACTION_POINTER_UP)
						actionResolved = actionResolved - MotionEvent.ACTION_POINTER_DOWN;
					if (count > 1) 
					{
						ptrIndex = (action & MotionEvent.ACTION_POINTER_ID_MASK) >>> MotionEvent.ACTION_POINTER_ID_SHIFT;
					}
					int ptrId = event.getPointerId(ptrIndex);

					switch (actionResolved) 
					{
					case MotionEvent.ACTION_POINTER_DOWN:
					case MotionEvent.ACTION_DOWN:
						handleActionDown(ptrIndex, ptrId, event);
						break;

					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_POINTER_UP:
						// Lifting a finger disarms deletion before the sticker releases its touch
						// point.
						deletstickerview = false;
						handleActionUp(ptrIndex, ptrId, event);
						break;

					case MotionEvent.ACTION_MOVE:
						handleActionMove(count, event);
						break;
					}

					// The drawing surface gets the pointer map after every handled event.
					stikerdrawingSurface.update(stikerptrMap);
				}
				if (stickerlongClick) 
				{
					stickerlongClick = false;
				}
				return false;
			}
		});

	}

	/* For the Background Color */
	void bgColorChange()
	{
		final ColorPickerDialog d = new ColorPickerDialog(this, Color.RED);
		d.setAlphaSliderVisible(true);
		d.setButton("Ok", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Also overwrites the static colour that text items use.
				color = d.getColor();
				imageView.setBackgroundColor(color);
			}
		});

		d.setButton2("Cancel", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which) {}
		});

		d.show();
	}

	/* Slide Save*/
	private void slidesaveDialog() 
	{
		final EditText input = new EditText(this);
		input.setInputType(InputType.TYPE_CLASS_TEXT);
		AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		alertbox.setMessage("Plese enter name of Slideshow");
		alertbox.setView(input);

		// Pre-filled with the last slideshow name when one is known.
		if (CommandsPreset.foldername != null)
		{
			input.setText(CommandsPreset.foldername);
		}

		alertbox.setPositiveButton("ok", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface arg0, int arg1)
			{
				
				final String name = input.getText().toString();
				// matches("") is true only for an empty string; a name of spaces is accepted.
				if (name.matches("")) 
				{
					String message = "Invalid name......";
					Toast t = Toast.makeText(ImageEditorActivity.this, message, Toast.LENGTH_LONG);
					t.show();

				} 
				else
				{
					
					// Cleared before the save starts, so the back key afterwards shows only the
					// exit dialog.
					wholeslidesave = false;
					mProgressDialog = ProgressDialog.show( ImageEditorActivity.this, "","Wait......");
					mProgressDialog.setCancelable(false);

					// The copy runs on a worker thread. The toast and share prompt are posted back
					// to the UI thread, and the progress dialog is dismissed after saveWholeSlide
					// returns.
					Thread thread = new Thread()
					{
						public void run()
						{
							saveWholeSlide(name);
							runOnUiThread(new Runnable() 
							{
								@Override
								public void run() 
								{
									Toast.makeText(ImageEditorActivity.this, "Slide Saved..", Toast.LENGTH_LONG).show();
									shareDialogBox();
								}
							});
							mProgressDialog.dismiss();
						}
					};
					// A daemon thread does not keep the process alive on its own.
					thread.setDaemon(true);
					thread.start();
				}
			}

		});
		
		alertbox.show();

	}

	/**
	 * To Display the Dialog Box for share the whole PDF of slides.
	 */
	public void shareDialogBox() 
	{
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		// set dialog message
		alertDialogBuilder
		.setMessage("Do you want to share it....")
		.setCancelable(false)
		.setPositiveButton("Yes",new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog,int id)
			{
				dialog.cancel();
				// The PDF is built on a worker thread behind a non-cancelable progress dialog.
				mProgressDialog = ProgressDialog.show( ImageEditorActivity.this, "","Wait......");
				mProgressDialog.setCancelable(false);

				Thread thread = new Thread()
				{
					public void run()
					{
						createPDF();
						runOnUiThread(new Runnable() 
						{
							@Override
							public void run() 
							{
								String message = "Sharing Album ......";
								Toast t = Toast.makeText(ImageEditorActivity.this, message, Toast.LENGTH_LONG);
								t.show();
							}
						});
						mProgressDialog.dismiss();
					}
				};
				thread.setDaemon(true);
				thread.start();	
			}
		})
		.setNegativeButton("No",new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog,int id) 
			{
				// if this button is clicked, just close
				dialog.cancel();
			}
		});

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();	
	}

	/**
	 * Creating the PDF of slides.
	 */
	public void createPDF()
	{
		// Collects every plain file in the slide folder as a file URI, in the order listFiles
		// returns them, which the File API does not guarantee; that order becomes the page order.
		ArrayList<String> pdfImage = new ArrayList<String>();
		File imagefile = new File(SaveToStorageUtil.getFolderPath());
		
		if (imagefile.isDirectory())
		{
			File fileNameArray[] = imagefile.listFiles();

			for (int i = 0; i < fileNameArray.length; i++)
			{
				if (!fileNameArray[i].isDirectory()) 
				{
					pdfImage.add("file://" + fileNameArray[i].toString());		
				}
			}
		}
		
		// With no slides, no PDF is written and nothing is shared.
		if(pdfImage.size() != 0)
		{
			Document doc = new Document();
			// Fixed output path: droidText/sample.pdf in the storage root, overwritten each time.
			String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/droidText";

			File dir = new File(path);
			if (!dir.exists())
			{
				dir.mkdirs();
			}

			Log.d("PDFCreator", "PDF Path: " + path);

			File file = new File(dir, "sample.pdf");
			try 
			{
				FileOutputStream fOut = new FileOutputStream(file);

				PdfWriter.getInstance(doc, fOut);
				doc.open();

				// Images are sized to the default page minus screen-based margins. On an A4 page
				// of 595 x 842 points with screen height 1280, that is 595-128 = 467 by 842-256 =
				// 586.
				Rectangle rect = doc.getPageSize();
				float pdfWidth  = rect.getWidth() - scaleX(10);
				float pdfHieght = rect.getHeight() - scaleY(20);

				for (int i = 0; i < pdfImage.size(); i++) 
				{
					Bitmap bitmapObj = null;
					try 
					{
						bitmapObj = BitmapScalingUtil.bitmapFromUri(this, Uri.parse(pdfImage.get(i)));
					}
					catch (Exception ex)
					{
						// A file that is not a readable picture gets no page.
						continue;
					}

					// Stretched to the box without keeping aspect ratio, then re-encoded as JPEG
					// at quality 100 for the document.
					Bitmap bitmap = Bitmap.createScaledBitmap(bitmapObj, (int)pdfWidth, (int)pdfHieght, true);
					bitmapObj.recycle();
					ByteArrayOutputStream stream = new ByteArrayOutputStream();
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
					Image myImg = Image.getInstance(stream.toByteArray());
					
					myImg.setAlignment(Image.MIDDLE);
					doc.add(myImg);
					// A new page after each image puts one slide on each page.
					doc.newPage();
				}
			}
			
			catch (DocumentException de) 
			{
				Log.e("PDFCreator", "DocumentException:" + de);
			}
			
			catch (IOException e) 
			{
				Log.e("PDFCreator", "ioException:" + e);
			} 
			finally 
			{
				// Closed in finally so the writer finishes the file even when adding an image
				// failed.
				doc.close();
			}

			// Shares the PDF file with a fixed message through the system chooser.
			Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			emailIntent.setType("application/pdf");
			String shareBody = "Hi , A wonderful presentation created by me containing some interesting facts " +
					"and figures. Please have a look.";  

			emailIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
			emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));

			Intent chooser = Intent.createChooser(emailIntent, "share via");            
			startActivity(chooser); 
		}
	}

	public int scaleX(int proportion) 
	{
		// Uses screen height like scaleY, so horizontal sizes also follow the height, e.g. height
		// 1280 and 10 gives 128.
		return (_screenHeight * proportion) / 100;
	}

	public void copyDirectory(File sourceLocation, File targetLocation)throws IOException 
	{
		// Copies recursively: directories are recreated one level at a time with mkdir, and files
		// are copied in 1 KB chunks.
		if (sourceLocation.isDirectory())
		{
			if (!targetLocation.exists()) 
			{
				targetLocation.mkdir();
			}

			String[] children = sourceLocation.list();
			for (int i = 0; i < children.length; i++) 
			{
				copyDirectory(new File(sourceLocation, children[i]), new File(targetLocation, children[i]));
			}
		} 
		else 
		{  
			InputStream in = new FileInputStream(sourceLocation);
			OutputStream out = new FileOutputStream(targetLocation);

			byte[] buf = new byte[1024];
			int len;
			while ((len = in.read(buf)) > 0) 
			{  
				out.write(buf, 0, len);
			}
			in.close();
			out.close();
		}
	}

	private void openBitmap(String imageUri) 
	{
		try
		{
			// The path string is parsed as a URI; on an IOException the image view is left as it
			// was.
			Bitmap bitmapObj = BitmapScalingUtil.bitmapFromUri(this,Uri.parse(imageUri));

			imageView.setImageBitmap(bitmapObj);

		} 
		catch (IOException e) 
		{
            
			e.printStackTrace();
		}
	} 

	/**
	 * Posted through a Handler from the click handlers, so the toast appears after the current
	 * click finishes.
	 */
	private Runnable mSDCardErrorRunnable = new Runnable()
	{
		@Override
		public void run() 
		{
			String message = "Please Insert SD Card.";
			Toast t = Toast.makeText(ImageEditorActivity.this, message, Toast.LENGTH_LONG);
			t.show();
		}
	};

	/*  When click on the Done button. */
	void doneView()
	{
		// Close dismisses the dialog, normal saves the render and opens a fresh editor, and effect
		// passes the render to the filter screen.
		final Dialog dialog = new Dialog(ImageEditorActivity.this, R.style.FullHeightDialog);
		dialog.setContentView(R.layout.done_image_dialog);

		ImageButton effectBtn, normalButton, closeButton;

		// Creating the objects for the buttons
		effectBtn = dialog.findViewById(R.id.btnapplyFx);
		normalButton = dialog.findViewById(R.id.btnnormal);
		closeButton = dialog.findViewById(R.id.closeBtn);

		// To execute on click of close button
		closeButton.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				dialog.dismiss();
			}
		});

		// To execute on click of Normal save button
		normalButton.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				dialog.dismiss();
				oneslidesave = false;
				
				Handler mUIHandler = new Handler();
				String state = Environment.getExternalStorageState();
				
				if(!Environment.MEDIA_MOUNTED.equals(state))
				{	
					//If there is no sdcard found.
					mUIHandler.post(mSDCardErrorRunnable);
				}
				else
				{                                                                                                                    
					// Same replace-or-append save as the View button.
					Bundle extras = getIntent().getExtras();
					
					// To take the snapshot of drawing.
					Bitmap savedfinalImage = saveFinalBitmapImage();
					
					if (extras != null) 
					{
						CommandsPreset.tranEffectList.remove(extras.getInt("IMAGEPOS"));
						CommandsPreset.tranEffectList.add(extras.getInt("IMAGEPOS"), tranEffect);
						
						String imageUri = extras.getString("DELETEIMAGEPATH");
						
						File modify = new File(imageUri);
						File modifynew = new File(SaveToStorageUtil.getFolderPath(), modify.getName());

						if (modify.isFile())
						{
							modify.delete();
						}
						FileOutputStream out;
						try {
							out = new FileOutputStream(modifynew);
							savedfinalImage.compress(Bitmap.CompressFormat.JPEG, 90, out);
							out.flush();
							out.close();
						} catch (Exception e) {
							e.printStackTrace();
						}
						Toast.makeText(ImageEditorActivity.this, "Slide created...",
								Toast.LENGTH_SHORT).show();
					} else {

						savedImagePath = SaveToStorageUtil.save(savedfinalImage, ImageEditorActivity.this);

						ImageScannerAdapter savedadapter = new ImageScannerAdapter(
								ImageEditorActivity.this);
						savedadapter.scanImage(savedImagePath);
						Toast.makeText(ImageEditorActivity.this, "Slide created...",Toast.LENGTH_SHORT).show();
						CommandsPreset.tranEffectList.add(tranEffect);
					}
					// Finishes and starts a new editor without extras, so the next slide starts
					// blank and is appended.
					finish();
					startActivity(new Intent(ImageEditorActivity.this,ImageEditorActivity.class));
					dialog.cancel();
				}
			}
		});

		// To execute on click of Effect dialog button
		effectBtn.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				dialog.dismiss();
				oneslidesave = false;
				Bundle extras = getIntent().getExtras();

				// The render is handed to the shared ImageProcessor instead of being saved here.
				// The filter screen gets the transition, plus either the slot and path to replace
				// or -1 for a new slide.
				ImageProcessor.getInstance().setBitmap(saveFinalBitmapImage());
				
				Intent imagefilterintent = new Intent(ImageEditorActivity.this, ImageFilterActivity.class);
				AdshowVariables.check = true;
				imagefilterintent.putExtra("EFFECTVALUE", tranEffect);
				
				if (extras != null)
				{
					String imageUri = extras.getString("DELETEIMAGEPATH");
					imagefilterintent.putExtra("EFFECTPOSITION",extras.getInt("IMAGEPOS"));
					imagefilterintent.putExtra("MODIFYIMAGEPATH",imageUri);
				} 
				else 
				{
					imagefilterintent.putExtra("EFFECTPOSITION", -1);
				}
				startActivity(imagefilterintent);
			}
		});
		
		// To display the dialog box
		dialog.show();

	}
	
	/*   Asks whether the current slide is saved before starting a new one. */
	void newslideSave()
	{

		// Asks before a new slide: Yes goes through the Done dialog, and No discards this canvas.
		final Dialog dialog = new Dialog(ImageEditorActivity.this, R.style.FullHeightDialog);
		dialog.setContentView(R.layout.newslide_dialog);

		ImageButton yesButton, noButton, closeButton;

		yesButton = dialog.findViewById(R.id.btnslidesave);
		noButton = dialog.findViewById(R.id.btnnotsave);
		closeButton = dialog.findViewById(R.id.closeBtn);

		closeButton.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				dialog.dismiss();
			}
		});

		yesButton.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				dialog.dismiss();
				doneView();
			}
		});

		noButton.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				dialog.dismiss();
				// A fresh editor without extras replaces this one; the canvas is not saved.
				startActivity(new Intent(ImageEditorActivity.this,ImageEditorActivity.class));
				finish();
			}
		});
		
		dialog.show();
	}

	/*  To save the whole slide: images, music, transition effects and time.
	 * @Called in : When the user confirms the slideshow name.	 */
	void saveWholeSlide(String name)
	{
    
		// Target is newslidesaved_images/<name> in the storage root, so the name becomes a
		// directory name.
		File myDir = new File( Environment.getExternalStorageDirectory().toString() +"/newslidesaved_images"+"/"+name);
        
		if(!myDir.exists())
		{
			myDir.mkdirs();
		}
		else if(myDir.isDirectory())
		{
			// A name already used is reused: plain files from the earlier save are deleted before
			// the new copy.
			String children [] = myDir.list();
			// Subdirectories such as audio, effect and time are left for the steps below to clear.
			for(int i = 0; i < children.length; i++)
			{
				if(!new File(myDir, children[i]).isDirectory())
				{
					new File(myDir, children[i]).delete();
				}
			}
		}

		try 
		{
			// A copy failure is only printed; the song, effects and time are still written.
			copyDirectory(new File(SaveToStorageUtil.getFolderPath()),myDir);		
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}

		
		// The song is copied unless it was moved or deleted since it was picked.
		if(CommandsPreset.audiofilename != null && new File(CommandsPreset.audiofilename).isFile())
		{
			File path = new File(CommandsPreset.audiofilename);
			String audioname = path.getName();
			FileInputStream fis = null;
			try 
			{
				fis = new FileInputStream(path);
			} 
			catch (FileNotFoundException e) 
			{
				e.printStackTrace();
			}
			// The whole song is read into memory before being written to the audio subfolder.
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			int readNum;
			try 
			{
				while ((readNum = fis.read(buf)) != -1)
				{
					bos.write(buf, 0, readNum);
					System.out.println("read " + readNum + " bytes,");
				}
				fis.close();
			} 
			catch (IOException e) 
			{
				
			}
			byte[] bytes = bos.toByteArray();

			// The audio subfolder's plain files are cleared, so it holds only the latest song.
			File audioDir = new File(myDir+"/"+"audio"+"/");
			if(!audioDir.exists())
			{
				audioDir.mkdirs();
			}
			else if(audioDir.isDirectory())
			{
				String children [] = audioDir.list();
				for(int i = 0; i < children.length; i++)
				{
					if(!new File(audioDir, children[i]).isDirectory())
					{
						new File(audioDir, children[i]).delete();
					}
				}
			}
			
			File audioFile = new File(audioDir, audioname);
			FileOutputStream fos = null;
			try 
			{
				fos = new FileOutputStream(audioFile);
			} 
			catch (FileNotFoundException e)
			{
				e.printStackTrace();
			}
			try 
			{
				fos.write(bytes);
			} 
			catch (IOException e) 
			{
				e.printStackTrace();
			}
			try 
			{
				fos.flush();
			} 
			catch (IOException e) 
			{
				e.printStackTrace();
			}
			try 
			{
				fos.close();
			} 
			catch (IOException e) 
			{
				e.printStackTrace();
			}
		}

		File effectDir = new File(myDir+"/"+"effect");
		if(!effectDir.exists())
	    {
	    	effectDir.mkdirs();
	    }
		else if(effectDir.isDirectory())
		{
			String children [] = effectDir.list();
			for(int i = 0; i < children.length; i++)
			{
				if(!new File(effectDir, children[i]).isDirectory())
				{
					new File(effectDir, children[i]).delete();
				}
			}
		}

		// One transition number per line in slide order, e.g. [0,2,1] gives "0\n2\n1\n".
		String effects = "";

		for(int i = 0; i<CommandsPreset.tranEffectList.size();i++)
		{
			effects = effects + CommandsPreset.tranEffectList.get(i) + "\n";		
		}

		File effectFile = new File(effectDir, "trans.txt");
		FileOutputStream fos;
		try {
			fos = new FileOutputStream(effectFile);
			fos.write(effects.getBytes());
			fos.close();
		} catch (IOException e)
		{
			e.printStackTrace();
		}

		File timeDir = new File(myDir+"/"+"time");
		if(!timeDir.exists())
	    {
	    	timeDir.mkdirs();
	    }
		else if(timeDir.isDirectory())
		{
			String children [] = timeDir.list();
			for(int i = 0; i < children.length; i++)
			{
				if(!new File(timeDir, children[i]).isDirectory())
				{
					new File(timeDir, children[i]).delete();
				}
			}
		}
		File timeFile = new File(timeDir, "time.txt");
		try 
		{
			FileOutputStream fos2 = new FileOutputStream(timeFile);
			// The slide time is written as decimal text, e.g. "5".
			fos2.write((CommandsPreset.time + "").getBytes());
			fos2.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
