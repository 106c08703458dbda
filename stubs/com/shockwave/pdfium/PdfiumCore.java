// Stand-in for PdfiumCore of the served pdfium-android, whose native renderer does not load on the
// JVM (the rest of that package is the served one). It opens a PDF file, reads its page count and
// page size from the document's page objects, and draws each page as a blank white sheet: no PDF
// content is rendered. A file that is not a PDF is refused as the library refuses it.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PdfiumCore {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
    private static final Pattern COUNT = Pattern.compile("/Count\\s+(\\d+)");
    private static final Pattern MEDIA_BOX = Pattern.compile(
            "/MediaBox\\s*\\[\\s*(-?[\\d.]+)\\s+(-?[\\d.]+)\\s+(-?[\\d.]+)\\s+(-?[\\d.]+)");

    /** Page count and page size (points) of each open document. */
    private final Map<PdfDocument, int[]> mDocuments = new WeakHashMap<>();

    public PdfiumCore(Context context) {
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd) throws IOException {
        String text;
        try (InputStream in = new FileInputStream(fd.getFileDescriptor())) {
            byte[] buffer = new byte[8192];
            StringBuilder out = new StringBuilder();
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.append(new String(buffer, 0, n, StandardCharsets.ISO_8859_1));
            }
            text = out.toString();
        }
        if (!text.startsWith("%PDF")) {
            throw new IOException("file not in PDF format or corrupted");
        }
        int pages = 0;
        for (Matcher m = PAGE.matcher(text); m.find(); ) {
            pages++;
        }
        if (pages == 0) {
            Matcher count = COUNT.matcher(text);
            pages = count.find() ? Integer.parseInt(count.group(1)) : 1;
        }
        int width = 612, height = 792;
        Matcher box = MEDIA_BOX.matcher(text);
        if (box.find()) {
            width = Math.round(Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1)));
            height = Math.round(Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2)));
        }
        PdfDocument document = new PdfDocument();
        mDocuments.put(document, new int[]{pages, width, height});
        return document;
    }

    public int getPageCount(PdfDocument doc) {
        return mDocuments.get(doc)[0];
    }

    public long openPage(PdfDocument doc, int pageIndex) {
        return pageIndex;
    }

    /**
     * Every page gets the size from the first MediaBox in the file and the index is ignored, while
     * the library reads each page's own size.
     */
    public int getPageWidthPoint(PdfDocument doc, int index) {
        return mDocuments.get(doc)[1];
    }

    public int getPageHeightPoint(PdfDocument doc, int index) {
        return mDocuments.get(doc)[2];
    }

    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
                                 int drawSizeX, int drawSizeY) {
        bitmap.eraseColor(Color.WHITE);
    }

    /** Forgets the document; its file descriptor stays with the caller that opened it. */
    public void closeDocument(PdfDocument doc) {
        mDocuments.remove(doc);
    }

    /**
     * Gives empty metadata here, and no bookmarks below, while the library reads both from the
     * document.
     */
    public PdfDocument.Meta getDocumentMeta(PdfDocument doc) {
        return new PdfDocument.Meta();
    }

    public List<PdfDocument.Bookmark> getTableOfContents(PdfDocument doc) {
        return new ArrayList<>();
    }
}
