/*
 * Dagger factory that hands out RealmManager by calling AppModule.provideRealManager on each
 * request and throwing a NullPointerException with the given message if that method returns null.
 */
package com.selmenia.android.di.module;

import com.selmenia.android.db.RealmManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideRealManagerFactory implements Factory<RealmManager> {
  private final AppModule module;

  public AppModule_ProvideRealManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RealmManager get() {
    // The module is not cached, so every get() runs the provider again.
    return Preconditions.checkNotNull(
        module.provideRealManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideRealManagerFactory create(AppModule module) {
    return new AppModule_ProvideRealManagerFactory(module);
  }

  /**
   * Runs the same null-checked provider call on any AppModule without creating a factory.
   */
  public static RealmManager proxyProvideRealManager(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRealManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
