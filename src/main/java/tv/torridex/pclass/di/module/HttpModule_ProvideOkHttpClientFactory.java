/*
 * Dagger factory for the OkHttpClient that HttpModule builds from a Cache. Each get fetches the
 * Cache from its provider, calls provideOkHttpClient and rejects a null result with a
 * NullPointerException. The result is the same type that HttpModule_ProvideRetrofitFactory's
 * provider supplies. The static proxy does the same null check for a Cache the caller already
 * holds.
 */
package tv.torridex.pclass.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class HttpModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final HttpModule module;

  private final Provider<Cache> cacheProvider;

  public HttpModule_ProvideOkHttpClientFactory(HttpModule module, Provider<Cache> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // No result is stored, so any reuse of the client has to come from the provider that wraps
    // this factory.
    return Preconditions.checkNotNull(module.provideOkHttpClient(cacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HttpModule_ProvideOkHttpClientFactory create(HttpModule module,
      Provider<Cache> cacheProvider) {
    return new HttpModule_ProvideOkHttpClientFactory(module, cacheProvider);
  }

  public static OkHttpClient proxyProvideOkHttpClient(HttpModule instance, Cache cache) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient(cache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
