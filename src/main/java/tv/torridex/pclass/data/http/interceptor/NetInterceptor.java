/*
 * Sets every outgoing request's User-Agent. Unless the request already has an Authorization header
 * or targets the root path, it also adds the token stored in DBUtils as that header.
 */
package tv.torridex.pclass.data.http.interceptor;

import android.os.Build;
import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import tv.torridex.pclass.common.util.DBUtils;

public class NetInterceptor implements Interceptor {
    private static String agent = "%s/%s (Android %s %s)";

    public NetInterceptor() {
        // Fills the static template with the app name, version, device maker and Android release.
        agent = String.format(agent, "ShouBoKe", "5.2.3", Build.MANUFACTURER, Build.VERSION.RELEASE);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        Request.Builder requestBuilder = request.newBuilder()
                .removeHeader("User-Agent")
                .header("User-Agent", agent);

        // Existing Authorization headers are kept as given, and root-path requests go out with no
        // token.
        if (alreadyHasAuthorizationHeader(request) || "/".equals(request.url().encodedPath())) {
            return chain.proceed(requestBuilder.build());
        }

        // With a null token the request gets only the new User-Agent; the raw token is the whole
        // header value, with no scheme prefix.
        String accessToken = DBUtils.getInstance().getToken();
        if (accessToken != null)
            return chain.proceed(requestBuilder
                    .header("Authorization", accessToken)
                    .build());
        return chain.proceed(requestBuilder.build());
    }

    private boolean alreadyHasAuthorizationHeader(Request request) {
        // A null request counts as already authorized, so no token is looked up.
        return request == null || !TextUtils.isEmpty(request.header("Authorization"));
    }
}
