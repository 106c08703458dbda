/*
 * Lets GET requests be answered from OkHttp's cache while the device has no network: such requests
 * get a Cache-Control that accepts a stored response up to one hour stale. Paths listed in
 * InterceptorFactory and non-GET requests pass through unchanged.
 */
package tv.torridex.pclass.data.http.interceptor;

import android.support.annotation.NonNull;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import tv.torridex.pclass.AppApplication;
import tv.torridex.pclass.common.util.NetWorkUtils;

public class OfflineCacheInterceptor implements Interceptor {
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();

        String method = request.method();
        String encodedPath = request.url().encodedPath();

        if (InterceptorFactory.isIntercepted(encodedPath)) {
            return chain.proceed(request);
        }

        // Connectivity is checked for each request; online GETs keep their original cache headers.
        if ("GET".equals(method) && !NetWorkUtils.isNetworkConnected(AppApplication.getAppContext())) {
            CacheControl cacheControl = new CacheControl.Builder()
                    .maxStale(1, TimeUnit.HOURS)
                    .build();

            request = request.newBuilder()
                    .cacheControl(cacheControl)
                    .build();
        }

        return chain.proceed(request);
    }
}
