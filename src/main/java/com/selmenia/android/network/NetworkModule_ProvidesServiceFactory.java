/*
 * Adapts NetworkModule.providesService to Dagger's Factory interface. get() fetches a
 * NetworkService from its provider, passes it to the module, and turns a null Service into a
 * NullPointerException with the given message. create wraps the constructor, and
 * proxyProvidesService makes the same checked call when the caller already holds a NetworkService.
 */
package com.selmenia.android.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies Service by calling providesService on every get(). This class keeps no instance between
 * calls.
 */
public final class NetworkModule_ProvidesServiceFactory implements Factory<Service> {
  private final NetworkModule module;

  private final Provider<NetworkService> networkServiceProvider;

  public NetworkModule_ProvidesServiceFactory(
      NetworkModule module, Provider<NetworkService> networkServiceProvider) {
    this.module = module;
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public Service get() {
    // The NetworkService provider is consulted on each call, so this factory shares an instance
    // only when that provider does.
    return Preconditions.checkNotNull(
        module.providesService(networkServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvidesServiceFactory create(
      NetworkModule module, Provider<NetworkService> networkServiceProvider) {
    return new NetworkModule_ProvidesServiceFactory(module, networkServiceProvider);
  }

  /** Proxies {@link NetworkModule#providesService(NetworkService)}. */
  public static Service proxyProvidesService(NetworkModule instance, NetworkService networkService) {
    return Preconditions.checkNotNull(
        instance.providesService(networkService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
