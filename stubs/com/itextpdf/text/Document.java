/*
 * Stand-in for iText's com.itextpdf.text.Document: thin class that hands on to OpenPDF
 * (com.lowagie.text), which writes the real PDF.
 */
package com.itextpdf.text;

public class Document {

	public final com.lowagie.text.Document document = new com.lowagie.text.Document();

	public Rectangle getPageSize() {
		return new Rectangle(document.getPageSize());
	}

	public void open() {
		document.open();
	}

	public boolean add(Image element) throws DocumentException {
		try {
			return document.add(element.image);
		} catch (com.lowagie.text.DocumentException e) {
			throw new DocumentException(e);
		}
	}

	public boolean newPage() {
		return document.newPage();
	}

	public void close() {
		document.close();
	}
}
