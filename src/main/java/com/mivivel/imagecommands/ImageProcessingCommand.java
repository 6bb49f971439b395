package com.mivivel.imagecommands;

import android.graphics.Bitmap;

//One image effect: returns a processed copy and leaves the source bitmap as it is.
public interface ImageProcessingCommand {

	Bitmap process(Bitmap bitmap);
}
