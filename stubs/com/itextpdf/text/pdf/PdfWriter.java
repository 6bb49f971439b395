/*
 * Stand-in for iText's com.itextpdf.text.pdf.PdfWriter: thin class that hands on to OpenPDF
 * (com.lowagie.text.pdf.PdfWriter), which writes the real PDF.
 */
package com.itextpdf.text.pdf;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;

import java.io.OutputStream;

public class PdfWriter {

	public static PdfWriter getInstance(Document document, OutputStream os) throws DocumentException {
		try {
			com.lowagie.text.pdf.PdfWriter.getInstance(document.document, os);
			return new PdfWriter();
		} catch (com.lowagie.text.DocumentException e) {
			throw new DocumentException(e);
		}
	}
}
