// Replaces tv.torridex.andserver.upload.HttpUploadContext of the maker's embedded HTTP server (not
// in this repository): the commons-fileupload view of an httpcore request body.
package tv.torridex.andserver.upload;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.fileupload.UploadContext;
import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.NameValuePair;

public class HttpUploadContext implements UploadContext {

    private final HttpEntityEnclosingRequest mRequest;

    public HttpUploadContext(HttpEntityEnclosingRequest request) {
        mRequest = request;
    }

    @Override
    public String getCharacterEncoding() {
        Header contentType = mRequest.getFirstHeader("Content-Type");
        if (contentType == null) {
            return null;
        }
        for (HeaderElement element : contentType.getElements()) {
            NameValuePair charset = element.getParameterByName("charset");
            if (charset != null) {
                return charset.getValue();
            }
        }
        return null;
    }

    @Override
    public String getContentType() {
        Header contentType = mRequest.getFirstHeader("Content-Type");
        return contentType == null ? null : contentType.getValue();
    }

    @Override
    @Deprecated
    public int getContentLength() {
        return (int) contentLength();
    }

    @Override
    public long contentLength() {
        return mRequest.getEntity() == null ? 0 : mRequest.getEntity().getContentLength();
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return mRequest.getEntity().getContent();
    }
}
