/*
 * Stand-in for iText's com.itextpdf.text.Image: thin class that hands on to OpenPDF
 * (com.lowagie.text), which writes the real PDF.
 */
package com.itextpdf.text;

import java.io.IOException;

public class Image {

	public static final int MIDDLE = com.lowagie.text.Image.MIDDLE;

	final com.lowagie.text.Image image;

	Image(com.lowagie.text.Image image) {
		this.image = image;
	}

	public static Image getInstance(byte[] imgb) throws DocumentException, IOException {
		try {
			return new Image(com.lowagie.text.Image.getInstance(imgb));
		} catch (com.lowagie.text.DocumentException e) {
			throw new DocumentException(e);
		}
	}

	public void setAlignment(int alignment) {
		image.setAlignment(alignment);
	}
}
