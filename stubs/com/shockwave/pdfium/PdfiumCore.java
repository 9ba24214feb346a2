/*
 * Stand-in for PdfiumAndroid's PdfiumCore (com.shockwave.pdfium), the native PDF renderer under
 * the served android-pdf-viewer, which no registry serves for the JVM: a PDFView can be made, and
 * opening a document reports that there is no renderer, which the viewer hands to its onError.
 */
package com.shockwave.pdfium;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public class PdfiumCore {

    public PdfiumCore(Context context) {
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        throw new IOException("no PDF renderer");
    }

    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        throw new IOException("no PDF renderer");
    }

    public void closeDocument(PdfDocument document) {
    }
}
