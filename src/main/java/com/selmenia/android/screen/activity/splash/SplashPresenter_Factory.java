/*
 * Builds SplashPresenter instances for Dagger from four providers, one for each constructor
 * argument. get() asks each provider for a value and constructs a new presenter on every call,
 * since nothing is cached here. create only wraps the providers in a factory. newSplashPresenter
 * builds directly from values already at hand and reaches the package-private constructor from the
 * same package.
 */
package com.selmenia.android.screen.activity.splash;

import android.content.Context;

import com.selmenia.android.db.RealmManager;
import com.selmenia.android.network.Service;
import com.selmenia.android.util.LoginUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<Context> mContextProvider;
  private final Provider<Service> mServiceProvider;
  private final Provider<LoginUtil> mLoginUtilProvider;
  private final Provider<RealmManager> realmManagerProvider;

  public SplashPresenter_Factory(
      Provider<Context> mContextProvider,
      Provider<Service> mServiceProvider,
      Provider<LoginUtil> mLoginUtilProvider,
      Provider<RealmManager> realmManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.mServiceProvider = mServiceProvider;
    this.mLoginUtilProvider = mLoginUtilProvider;
    this.realmManagerProvider = realmManagerProvider;
  }

  @Override
  public SplashPresenter get() {
    // Arguments are fetched in constructor order: context, service, login helper, database
    // manager. An exception from any provider stops construction.
    return new SplashPresenter(mContextProvider.get(), mServiceProvider.get(), mLoginUtilProvider.get(), realmManagerProvider.get());
  }

  public static SplashPresenter_Factory create(
      Provider<Context> mContextProvider,
      Provider<Service> mServiceProvider,
      Provider<LoginUtil> mLoginUtilProvider,
      Provider<RealmManager> realmManagerProvider) {
    return new SplashPresenter_Factory(
        mContextProvider, mServiceProvider, mLoginUtilProvider, realmManagerProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold the four dependencies.
   */
  public static SplashPresenter newSplashPresenter(Context context, Service service, LoginUtil loginUtil, RealmManager realmManager) {
    return new SplashPresenter(context, service, loginUtil, realmManager);
  }
}
