/*
 * Holds static state that several screens share. Part of it is a catalog of image commands with
 * their display names and thumbnail drawables, built when the class loads. The rest is the current
 * slideshow session: slide time, audio path, transition codes, chosen images and folder.
 * MainMenuActivity resets the session fields when it is created. PreviewActivity reads time,
 * tranEffectList, selectedUrls and audiofilename to play the show.
 */
package com.mivivel.utils;

import android.graphics.Bitmap;

import com.mivivel.imagecommands.GammaCorrectionCommand;
import com.mivivel.imagecommands.GrayscaleCommand;
import com.mivivel.imagecommands.HighlightCommand;
import com.mivivel.imagecommands.ImageProcessingCommand;
import com.mivivel.imagecommands.InvertColorCommand;
import com.mivivel.imagecommands.RotateFlyCommand;
import com.mivivel.imagecommands.SepiaCommand;
import com.mivivel.imagecommands.SnowCommand;
import com.mivivel.imagecommands.TintCommand;
import com.zallania.slideshow.R;

import java.util.ArrayList;
import java.util.List;

import net.pocketmagic.android.ccdyngridview.DynGridViewItemData;

public class CommandsPreset {
	public static List<DynGridViewItemData> itemList;
	public static String activityname=null;
	/**
	 * Seconds each slide stays on screen; PreviewActivity uses time*1000 when it is positive, so
	 * the default 8 gives an 8000 ms period.
	 */
	public static int time=8;
	public static String audiofilename=null;
	/**
	 * Transition code per slide, read cyclically by PreviewActivity: 0 means none, 1 fade, 2
	 * translation, any other value the custom animation.
	 */
	public static ArrayList<Integer> 	tranEffectList=new ArrayList<Integer>();
	public static ArrayList<Bitmap> chooseimageUrlsOption = new ArrayList<Bitmap>();
	public static ArrayList<String>	selectedUrls = new ArrayList<String>();
	public static String lastaddImage=null;
	public static String foldername=null;
	/**
	 * Preset, Names and ImageIds are parallel, so one index picks a command, its label and its
	 * thumbnail; a new entry must go into all three at the same position.
	 */
	public static final ArrayList<ImageProcessingCommand> Preset = new ArrayList<ImageProcessingCommand>();
	public static final ArrayList<String> Names = new ArrayList<String>();

	static {
		{

			Preset.add(new GrayscaleCommand()); //0
			Names.add("Grayscale");
			Preset.add(new TintCommand(30));//1
			Names.add("Tint 1");
			Preset.add(new GammaCorrectionCommand(1.8)); //2
			Names.add("Gamma Correction");
			Preset.add(new InvertColorCommand()); //3
			Names.add("Invert Color");
			Preset.add(new SepiaCommand(2.0,1.0,0.0,20)); //4
			Names.add("Sepia");
			Preset.add(new RotateFlyCommand(100.0F)); //5
			Names.add("RotateFly");
			Preset.add(new SnowCommand(1000)); //6
			Names.add("SnowEffect");
			Preset.add(new HighlightCommand()); //7
			Names.add("ImageHighlighting");


		}
	}

	public static final Integer [] ImageIds = {
		
		R.drawable.grayscale,		
		R.drawable.tint1,
		R.drawable.gammacorrection,
		R.drawable.invertcolor,
		R.drawable.sepia,
		R.drawable.rotatefly,
		R.drawable.snoweffect,
		R.drawable.imagehighlighting

	};

	public static List<DynGridViewItemData> getItemList() {
		return itemList;
	}

	public static void setItemList(List<DynGridViewItemData> itemList) {
		CommandsPreset.itemList = itemList;
	}

}
