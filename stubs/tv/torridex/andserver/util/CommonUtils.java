// Replaces tv.torridex.andserver.util.CommonUtils of the maker's embedded HTTP server (not in this
// repository): URL decoding and the MIME type of a file name.
package tv.torridex.andserver.util;

import android.webkit.MimeTypeMap;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Locale;

import fi.iki.elonen.NanoHTTPD;

public class CommonUtils {

    /**
     * Decodes a URL-encoded UTF-8 value; null stays null.
     */
    public static String URLDecode(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * MIME type from the file name's extension: the platform's table first, then NanoHTTPD's,
     * which answers "application/octet-stream" for what it does not know. Never null.
     */
    public static String getFileMimeType(String fileName) {
        int dot = fileName.lastIndexOf('.');
        String extension = dot < 0 ? "" : fileName.substring(dot + 1).toLowerCase(Locale.ENGLISH);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return mimeType != null ? mimeType : NanoHTTPD.getMimeTypeForFile(fileName.toLowerCase(Locale.ENGLISH));
    }
}
