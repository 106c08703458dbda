/*
 * OkHttp authenticator that never retries: returning null from authenticate makes OkHttp hand the
 * 401 response back to the caller.
 */
package tv.torridex.pclass.data.http.interceptor;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class NetAuthorizator implements Authenticator {

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        return null;
    }
}
