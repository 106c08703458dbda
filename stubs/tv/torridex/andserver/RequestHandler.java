// Replaces tv.torridex.andserver.RequestHandler of the maker's embedded HTTP server (not in this
// repository): the interface of one path's handler, given the request as httpcore messages by
// AndServer.
package tv.torridex.andserver;

import java.io.IOException;

import org.apache.http.HttpException;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.protocol.HttpContext;

public interface RequestHandler {

    /**
     * Answers one request by setting the status, headers and entity of response.
     */
    void handle(HttpRequest request, HttpResponse response, HttpContext context) throws HttpException, IOException;
}
