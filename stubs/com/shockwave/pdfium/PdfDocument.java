/*
 * Stand-in for PdfiumAndroid's PdfDocument (com.shockwave.pdfium): an open document, which the
 * renderer stand-in never makes.
 */
package com.shockwave.pdfium;

public class PdfDocument {
}
