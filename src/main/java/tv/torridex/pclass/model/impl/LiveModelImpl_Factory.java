/*
 * Dagger factory for LiveModelImpl: it stores a provider of ApiService and, on each get call,
 * fetches a service from it and constructs a new LiveModelImpl, caching nothing between calls.
 */
package tv.torridex.pclass.model.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.torridex.pclass.data.http.engine.ApiService;

public final class LiveModelImpl_Factory implements Factory<LiveModelImpl> {
  private final Provider<ApiService> mApiServiceProvider;

  public LiveModelImpl_Factory(Provider<ApiService> mApiServiceProvider) {
    this.mApiServiceProvider = mApiServiceProvider;
  }

  @Override
  public LiveModelImpl get() {
    return new LiveModelImpl(mApiServiceProvider.get());
  }

  public static LiveModelImpl_Factory create(Provider<ApiService> mApiServiceProvider) {
    return new LiveModelImpl_Factory(mApiServiceProvider);
  }
}
