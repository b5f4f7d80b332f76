/*
 * Adapts NetworkModule.providesNetworkService to Dagger's Factory interface. get() pulls a
 * Retrofit from its provider, asks the module for the service, and turns a null result into a
 * NullPointerException carrying the message shown. The static create builds the factory, and the
 * static proxy makes the same checked call with a Retrofit passed in directly.
 */
package com.selmenia.android.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies NetworkService by calling providesNetworkService on every get(). This class keeps no
 * instance between calls.
 */
public final class NetworkModule_ProvidesNetworkServiceFactory implements Factory<NetworkService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesNetworkServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NetworkService get() {
    // The Retrofit provider is asked on each call, so whether the same Retrofit is reused depends
    // only on that provider.
    return Preconditions.checkNotNull(
        module.providesNetworkService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvidesNetworkServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesNetworkServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link NetworkModule#providesNetworkService(Retrofit)}. */
  public static NetworkService proxyProvidesNetworkService(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.providesNetworkService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
