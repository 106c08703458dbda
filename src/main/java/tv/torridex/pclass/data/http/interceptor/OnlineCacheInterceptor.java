/*
 * Rewrites the cache-control header on GET responses to max-age=5, so OkHttp's cache may reuse
 * them for five seconds. Other methods and InterceptorFactory paths keep the headers the server
 * sent.
 */
package tv.torridex.pclass.data.http.interceptor;

import android.support.annotation.NonNull;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class OnlineCacheInterceptor implements Interceptor{

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();

        String method = request.method();
        String encodedPath = request.url().encodedPath();

        if (!"GET".equals(method) || InterceptorFactory.isIntercepted(encodedPath)) {
            return chain.proceed(request);
        }

        Response originalResponse = chain.proceed(request);

        CacheControl cacheControl = new CacheControl.Builder()
                .maxAge(5, TimeUnit.SECONDS)
                .build();

        // header() replaces any cache-control the server sent instead of adding a second one.
        return originalResponse.newBuilder()
                .header("cache-control", cacheControl.toString())
                .build();
    }
}
