/*
 * Dagger factory that hands out LoginUtil by calling AppModule.provideAppPreferences on each
 * request and throwing a NullPointerException with the given message if that method returns null.
 */
package com.selmenia.android.di.module;

import com.selmenia.android.util.LoginUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppPreferencesFactory implements Factory<LoginUtil> {
  private final AppModule module;

  public AppModule_ProvideAppPreferencesFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public LoginUtil get() {
    // The module is not cached, so every get() runs the provider again.
    return Preconditions.checkNotNull(
        module.provideAppPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideAppPreferencesFactory create(AppModule module) {
    return new AppModule_ProvideAppPreferencesFactory(module);
  }

  /**
   * Runs the same null-checked provider call on any AppModule without creating a factory.
   */
  public static LoginUtil proxyProvideAppPreferences(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAppPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
