/*
 * Dagger factory for ContestModelImpl: it keeps a provider of ApiService and, on every get call,
 * pulls a service from it and returns a fresh ContestModelImpl, so it caches no instance.
 */
package tv.torridex.pclass.model.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.torridex.pclass.data.http.engine.ApiService;

public final class ContestModelImpl_Factory implements Factory<ContestModelImpl> {
  private final Provider<ApiService> apiServiceProvider;

  public ContestModelImpl_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ContestModelImpl get() {
    return new ContestModelImpl(apiServiceProvider.get());
  }

  public static ContestModelImpl_Factory create(Provider<ApiService> apiServiceProvider) {
    return new ContestModelImpl_Factory(apiServiceProvider);
  }
}
