/*
 * Dagger factory for SettingsPresenter backed by four providers: context, network service,
 * LoginUtil and RealmManager. get reads each provider once per call, in constructor order, so
 * every call yields a new presenter. create wraps a set of providers into a factory.
 */
package com.selmenia.android.screen.fragment.settings;

import android.content.Context;

import com.selmenia.android.db.RealmManager;
import com.selmenia.android.network.Service;
import com.selmenia.android.util.LoginUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<Service> mServiceProvider;

  private final Provider<LoginUtil> mLoginUtilProvider;

  private final Provider<RealmManager> realmManagerProvider;

  public SettingsPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<Service> mServiceProvider,
      Provider<LoginUtil> mLoginUtilProvider,
      Provider<RealmManager> realmManagerProvider) {
    this.contextProvider = contextProvider;
    this.mServiceProvider = mServiceProvider;
    this.mLoginUtilProvider = mLoginUtilProvider;
    this.realmManagerProvider = realmManagerProvider;
  }

  @Override
  public SettingsPresenter get() {
    // Argument order must match the SettingsPresenter constructor, since two swapped providers of
    // the same type would still compile.
    return new SettingsPresenter(
        contextProvider.get(),
        mServiceProvider.get(),
        mLoginUtilProvider.get(),
        realmManagerProvider.get());
  }

  public static SettingsPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<Service> mServiceProvider,
      Provider<LoginUtil> mLoginUtilProvider,
      Provider<RealmManager> realmManagerProvider) {
    return new SettingsPresenter_Factory(
        contextProvider, mServiceProvider, mLoginUtilProvider, realmManagerProvider);
  }
}
