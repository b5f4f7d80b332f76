/*
 * Dagger factory that builds the Retrofit instance by calling NetworkModule.provideCall with a
 * LoginUtil and a Context drawn from their providers. get() asks both providers anew on each call.
 * A null from provideCall becomes a NullPointerException carrying the message shown.
 */
package com.selmenia.android.network;

import android.content.Context;

import com.selmenia.android.util.LoginUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideCallFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<LoginUtil> loginUtilProvider;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideCallFactory(
      NetworkModule module,
      Provider<LoginUtil> loginUtilProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.loginUtilProvider = loginUtilProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Providers are resolved inside get() rather than in the constructor, so nothing is built until
   * a Retrofit is first requested.
   */
  @Override
  public Retrofit get() {
    return Preconditions.checkNotNull(
        module.provideCall(loginUtilProvider.get(), contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideCallFactory create(
      NetworkModule module,
      Provider<LoginUtil> loginUtilProvider,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideCallFactory(module, loginUtilProvider, contextProvider);
  }

  /** Proxies {@link NetworkModule#provideCall(LoginUtil, Context)}. */
  public static Retrofit proxyProvideCall(
      NetworkModule instance, LoginUtil loginUtil, Context context) {
    // Same null check as get(), for callers that already hold the module and both arguments rather
    // than providers.
    return Preconditions.checkNotNull(
        instance.provideCall(loginUtil, context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
