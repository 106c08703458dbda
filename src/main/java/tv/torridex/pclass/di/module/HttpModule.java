/*
 * Builds the networking stack as singletons: a disk cache, an OkHttp client that uses it, a
 * Retrofit instance on that client, and the ApiService created from Retrofit. Dagger resolves them
 * in that order because each provider takes the previous product as its parameter. Each of the
 * four is created once for each component.
 */
package tv.torridex.pclass.di.module;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import timber.log.Timber;

import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.converter.ScalarsConverterFactory;
import tv.torridex.pclass.data.http.engine.ApiService;
import tv.torridex.pclass.data.http.interceptor.NetInterceptor;
import tv.torridex.pclass.data.http.interceptor.OfflineCacheInterceptor;
import tv.torridex.pclass.data.http.interceptor.OnlineCacheInterceptor;

@Module
public class HttpModule {

    @Singleton
    @Provides
    public Cache provideCache(Context context) {
        Cache cache = null;
        // If creating the cache throws, the exception is caught and logged, and cache stays null.
        try {
            // The cache lives in an http-cache folder inside the app's cache directory, capped at
            // 10 * 1024 * 1024 = 10,485,760 bytes.
            cache = new Cache(new File(context.getCacheDir(), "http-cache"), 10 * 1024 * 1024);
        } catch (Exception e) {
            Timber.e("cache", "Could not create Cache!");
        }
        return cache;
    }

    @Singleton
    @Provides
    public OkHttpClient provideOkHttpClient(Cache cache) {
        HashMap<String, String> headerParams = new HashMap<>();
        headerParams.put("Connection", "keep-alive");
        // BODY level sends request and response lines, headers and bodies to Timber at debug
        // level.
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(s -> Timber.d(String.valueOf(s)));
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // OkHttp runs application interceptors (logging, offline cache) in the order added, before
        // its cache. Network interceptors (NetInterceptor, online cache) run only when a request
        // reaches the network, so responses served from the cache skip them. Only the connect and
        // write timeouts are set here, both to 10 seconds.
        return new OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor)
                .addNetworkInterceptor(new NetInterceptor())
                .addInterceptor(new OfflineCacheInterceptor())
                .addNetworkInterceptor(new OnlineCacheInterceptor())
                .cache(cache)
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
    }

    @Singleton
    @Provides
    public Retrofit provideRetrofit(OkHttpClient okHttpClient) {
        // The base URL is read from ApiEngine once, when this singleton is first built. Responses
        // are converted by the project's ScalarsConverterFactory, and calls can return RxJava 2
        // types.
        return new Retrofit.Builder()
                .baseUrl(ApiEngine.getServerUrl())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .client(okHttpClient)
                .build();
    }

    @Singleton
    @Provides
    public ApiService provideApiService(Retrofit retrofit) {
        // Retrofit creates an implementation of the ApiService interface that turns each method
        // call into an HTTP request on the client above.
        return retrofit.create(ApiService.class);
    }
}
