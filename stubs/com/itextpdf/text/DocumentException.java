/*
 * Stand-in for iText's com.itextpdf.text.DocumentException: thin class that hands on to OpenPDF
 * (com.lowagie.text), which writes the real PDF.
 */
package com.itextpdf.text;

public class DocumentException extends Exception {

	public DocumentException(Exception cause) {
		super(cause);
	}
}
