// Replaces tv.torridex.andserver.upload.HttpFileUpload of the maker's embedded HTTP server (not in
// this repository): multipart parsing of httpcore requests, handed on to commons-fileupload. It
// holds a FileUpload rather than extending it, because FileUpload's servlet overload of
// parseRequest cannot be compiled against without the servlet API, which is not served.
package tv.torridex.andserver.upload;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileItemFactory;
import org.apache.commons.fileupload.FileUpload;
import org.apache.commons.fileupload.FileUploadBase;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.RequestContext;
import org.apache.http.Header;
import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpRequest;

public class HttpFileUpload {

    private final FileUpload mFileUpload;

    public HttpFileUpload(FileItemFactory fileItemFactory) {
        mFileUpload = new FileUpload(fileItemFactory);
    }

    /**
     * True for a POST with a body whose content type is multipart/*.
     */
    public static boolean isMultipartContentWithPost(HttpRequest request) {
        if (!"POST".equalsIgnoreCase(request.getRequestLine().getMethod())
                || !(request instanceof HttpEntityEnclosingRequest)) {
            return false;
        }
        Header contentType = request.getFirstHeader("Content-Type");
        return contentType != null
                && contentType.getValue().toLowerCase(Locale.ENGLISH).startsWith(FileUploadBase.MULTIPART);
    }

    /**
     * Every part of the body, form fields and files, stored through the factory.
     */
    public List<FileItem> parseRequest(RequestContext context) throws FileUploadException {
        List<FileItem> items = new ArrayList<>();
        for (List<FileItem> named : mFileUpload.parseParameterMap(context).values()) {
            items.addAll(named);
        }
        return items;
    }
}
