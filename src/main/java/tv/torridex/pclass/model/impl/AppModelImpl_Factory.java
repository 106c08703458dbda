/*
 * Dagger factory for AppModelImpl: it holds a provider of ApiService and, on each get call, asks
 * that provider for a service and builds a new AppModelImpl with it.
 */
package tv.torridex.pclass.model.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.torridex.pclass.data.http.engine.ApiService;

public final class AppModelImpl_Factory implements Factory<AppModelImpl> {
  private final Provider<ApiService> apiServiceProvider;

  public AppModelImpl_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AppModelImpl get() {
    return new AppModelImpl(apiServiceProvider.get());
  }

  public static AppModelImpl_Factory create(Provider<ApiService> apiServiceProvider) {
    return new AppModelImpl_Factory(apiServiceProvider);
  }
}
