// Replaces tv.torridex.andserver.util.HttpRequestParser of the maker's embedded HTTP server (not
// in this repository): the parameters of a request, still URL-encoded.
package tv.torridex.andserver.util;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpRequest;
import org.apache.http.util.EntityUtils;

public class HttpRequestParser {

    /**
     * Parameters of the query string and, for a form-encoded body, of the body (these win).
     * Values are left URL-encoded for the caller to decode; a name without "=" maps to "".
     */
    public static Map<String, String> parse(HttpRequest request) throws IOException {
        Map<String, String> params = new HashMap<>();
        String uri = request.getRequestLine().getUri();
        int query = uri.indexOf('?');
        if (query >= 0) {
            putParams(uri.substring(query + 1), params);
        }
        if (request instanceof HttpEntityEnclosingRequest) {
            Header contentType = request.getFirstHeader("Content-Type");
            HttpEntity entity = ((HttpEntityEnclosingRequest) request).getEntity();
            if (entity != null && contentType != null && contentType.getValue().toLowerCase(Locale.ENGLISH)
                    .startsWith("application/x-www-form-urlencoded")) {
                putParams(EntityUtils.toString(entity, StandardCharsets.UTF_8), params);
            }
        }
        return params;
    }

    private static void putParams(String text, Map<String, String> params) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int equals = pair.indexOf('=');
            if (equals < 0) {
                params.put(pair, "");
            } else {
                params.put(pair.substring(0, equals), pair.substring(equals + 1));
            }
        }
    }
}
