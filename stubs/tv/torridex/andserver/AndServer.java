// Small working replacement for the maker's embedded HTTP server (not in this repository): serves
// the registered RequestHandlers on this machine, one per path, by handing on to NanoHTTPD. Each
// request reaches its handler as an httpcore request (with the body as entity for POST and PUT),
// and the handler's httpcore response is sent back as it was set. Paths no handler answers get the
// pages of the app's assets/web folder, when the app gives its assets.
package tv.torridex.andserver;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import android.content.res.AssetManager;

import org.apache.commons.io.IOUtils;
import org.apache.commons.io.input.BoundedInputStream;
import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.impl.EnglishReasonPhraseCatalog;
import org.apache.http.message.BasicHttpEntityEnclosingRequest;
import org.apache.http.message.BasicHttpRequest;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;
import org.apache.http.protocol.BasicHttpContext;

import fi.iki.elonen.NanoHTTPD;
import timber.log.Timber;

/**
 * An HTTP server for the app's handlers. Build it with {@link Builder}, then {@link #start()} and
 * {@link #stop()} it; the {@link Listener} hears of both and of a failed start. Paths are matched
 * without their leading slash: a handler registered as "upload" answers "/upload".
 */
public class AndServer {

    public interface Listener {
        /** The server is listening. */
        void onStarted();

        /** The server has stopped. */
        void onStopped();

        /** The server could not start, e.g. because the port is taken. */
        void onError(Exception e);
    }

    public static class Builder {
        private int mPort = 8080;
        private int mTimeout = NanoHTTPD.SOCKET_READ_TIMEOUT;
        private final Map<String, RequestHandler> mHandlers = new LinkedHashMap<>();
        private Listener mListener;
        private AssetManager mAssets;

        public Builder port(int port) {
            mPort = port;
            return this;
        }

        /**
         * @param timeout socket read timeout in milliseconds
         */
        public Builder timeout(int timeout) {
            mTimeout = timeout;
            return this;
        }

        public Builder registerHandler(String path, RequestHandler handler) {
            mHandlers.put(trimSlashes(path), handler);
            return this;
        }

        public Builder listener(Listener listener) {
            mListener = listener;
            return this;
        }

        /**
         * Serves the files of the assets' "web" folder at the paths no handler answers: "/" gives
         * web/index.html, "/course.html" web/course.html, "/files.js" the script both list with.
         */
        public Builder website(AssetManager assets) {
            mAssets = assets;
            return this;
        }

        public AndServer build() {
            return new AndServer(this);
        }
    }

    private final int mPort;
    private final int mTimeout;
    private final Map<String, RequestHandler> mHandlers;
    private final Listener mListener;
    private final AssetManager mAssets;
    private HttpServer mServer;

    private AndServer(Builder builder) {
        mPort = builder.mPort;
        mTimeout = builder.mTimeout;
        mHandlers = new LinkedHashMap<>(builder.mHandlers);
        mListener = builder.mListener;
        mAssets = builder.mAssets;
    }

    /**
     * Binds the port and serves in background threads; does nothing while already running.
     */
    public synchronized void start() {
        if (isRunning()) {
            return;
        }
        HttpServer server = new HttpServer(mPort);
        try {
            server.start(mTimeout, true);
        } catch (IOException e) {
            if (mListener != null) {
                mListener.onError(e);
            }
            return;
        }
        mServer = server;
        if (mListener != null) {
            mListener.onStarted();
        }
    }

    public synchronized void stop() {
        if (mServer == null) {
            return;
        }
        mServer.stop();
        mServer = null;
        if (mListener != null) {
            mListener.onStopped();
        }
    }

    public synchronized boolean isRunning() {
        return mServer != null && mServer.isAlive();
    }

    private static String trimSlashes(String path) {
        int start = 0;
        int end = path.length();
        while (start < end && path.charAt(start) == '/') {
            start++;
        }
        while (end > start && path.charAt(end - 1) == '/') {
            end--;
        }
        return path.substring(start, end);
    }

    private class HttpServer extends NanoHTTPD {

        HttpServer(int port) {
            super(port);
        }

        @Override
        public Response serve(IHTTPSession session) {
            RequestHandler handler = mHandlers.get(trimSlashes(session.getUri()));
            if (handler == null && mAssets != null) {
                String name = trimSlashes(session.getUri());
                String page = "web/" + (name.isEmpty() ? "index.html" : name);
                try {
                    return newChunkedResponse(Response.Status.OK, getMimeTypeForFile(page), mAssets.open(page));
                } catch (IOException e) {
                    // no such page either
                }
            }
            if (handler == null) {
                return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not Found");
            }
            String uri = session.getUri();
            if (session.getQueryParameterString() != null) {
                uri += "?" + session.getQueryParameterString();
            }
            String method = session.getMethod().name();
            Map<String, String> headers = session.getHeaders();

            BasicHttpRequest request;
            InputStream body = null;
            if (session.getMethod() == Method.POST || session.getMethod() == Method.PUT) {
                String lengthHeader = headers.get("content-length");
                long length = lengthHeader == null ? 0 : Long.parseLong(lengthHeader.trim());
                // Reads no further than this request's body, so a kept-alive connection stays
                // usable for the next request.
                BoundedInputStream bounded = new BoundedInputStream(session.getInputStream(), length);
                // The connection's stream stays open for the response even when a handler closes
                // the body.
                bounded.setPropagateClose(false);
                body = bounded;
                BasicHttpEntityEnclosingRequest entityRequest = new BasicHttpEntityEnclosingRequest(method, uri);
                InputStreamEntity entity = new InputStreamEntity(body, length);
                entity.setContentType(headers.get("content-type"));
                entityRequest.setEntity(entity);
                request = entityRequest;
            } else {
                request = new BasicHttpRequest(method, uri);
            }
            for (Map.Entry<String, String> header : headers.entrySet()) {
                request.addHeader(header.getKey(), header.getValue());
            }

            BasicHttpResponse response = new BasicHttpResponse(
                    new BasicStatusLine(HttpVersion.HTTP_1_1, 200, "OK"),
                    EnglishReasonPhraseCatalog.INSTANCE, Locale.ENGLISH);
            try {
                handler.handle(request, response, new BasicHttpContext());
                // Drains what the handler left of the body.
                if (body != null) {
                    IOUtils.consume(body);
                }
                return toResponse(response);
            } catch (Exception e) {
                Timber.e(e, "Request %s failed", uri);
                return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, "Internal Server Error");
            }
        }

        private Response toResponse(HttpResponse response) throws IOException {
            final int code = response.getStatusLine().getStatusCode();
            String reason = response.getStatusLine().getReasonPhrase();
            final String description = reason == null ? String.valueOf(code) : code + " " + reason;
            Response.IStatus status = new Response.IStatus() {
                @Override
                public String getDescription() {
                    return description;
                }

                @Override
                public int getRequestStatus() {
                    return code;
                }
            };

            HttpEntity entity = response.getEntity();
            String mimeType = null;
            Header contentType = response.getFirstHeader("Content-Type");
            if (contentType != null) {
                mimeType = contentType.getValue();
            } else if (entity != null && entity.getContentType() != null) {
                mimeType = entity.getContentType().getValue();
            }
            InputStream data = entity == null ? new ByteArrayInputStream(new byte[0]) : entity.getContent();
            long length = entity == null ? 0 : entity.getContentLength();
            Response result = length >= 0
                    ? newFixedLengthResponse(status, mimeType, data, length)
                    : newChunkedResponse(status, mimeType, data);
            for (Header header : response.getAllHeaders()) {
                String name = header.getName();
                if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
                    result.addHeader(name, header.getValue());
                }
            }
            return result;
        }
    }
}
