/*
 * Stand-in for iText's com.itextpdf.text.Rectangle: thin class that hands on to OpenPDF
 * (com.lowagie.text), which writes the real PDF.
 */
package com.itextpdf.text;

public class Rectangle {

	final com.lowagie.text.Rectangle rectangle;

	Rectangle(com.lowagie.text.Rectangle rectangle) {
		this.rectangle = rectangle;
	}

	public float getWidth() {
		return rectangle.getWidth();
	}

	public float getHeight() {
		return rectangle.getHeight();
	}
}
