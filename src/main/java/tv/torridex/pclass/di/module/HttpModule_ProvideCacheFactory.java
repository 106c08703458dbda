/*
 * Produces the Cache on demand by calling HttpModule.provideCache with a Context taken from the
 * injected provider, and rejects a null result.
 */
package tv.torridex.pclass.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class HttpModule_ProvideCacheFactory implements Factory<Cache> {
  private final HttpModule module;

  private final Provider<Context> contextProvider;

  public HttpModule_ProvideCacheFactory(HttpModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call fetches the Context again and calls provideCache again, because this factory keeps
   * no instance of its own. If provideCache returns null, checkNotNull throws a
   * NullPointerException with the given message.
   */
  @Override
  public Cache get() {
    return Preconditions.checkNotNull(module.provideCache(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HttpModule_ProvideCacheFactory create(HttpModule module,
      Provider<Context> contextProvider) {
    return new HttpModule_ProvideCacheFactory(module, contextProvider);
  }

  /**
   * Static path that calls provideCache directly on a given module instance and Context, with the
   * same null check as get.
   */
  public static Cache proxyProvideCache(HttpModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideCache(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
