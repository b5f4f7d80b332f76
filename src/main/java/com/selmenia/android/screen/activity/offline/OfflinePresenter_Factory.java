/*
 * Lets Dagger create OfflinePresenter through its package-private constructor. The four providers
 * are kept in constructor order. Each get() queries all of them and returns a new presenter, so
 * this class reuses no instance. create builds the factory from providers, and newOfflinePresenter
 * builds a presenter from values the caller already has.
 */
package com.selmenia.android.screen.activity.offline;

import android.content.Context;

import com.selmenia.android.db.RealmManager;
import com.selmenia.android.network.Service;
import com.selmenia.android.util.LoginUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an OfflinePresenter from four providers, one for each constructor parameter.
 */
public final class OfflinePresenter_Factory implements Factory<OfflinePresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<Service> serviceProvider;
  private final Provider<LoginUtil> loginUtilProvider;
  private final Provider<RealmManager> realmManagerProvider;

  public OfflinePresenter_Factory(
      Provider<Context> contextProvider,
      Provider<Service> serviceProvider,
      Provider<LoginUtil> loginUtilProvider,
      Provider<RealmManager> realmManagerProvider) {
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.loginUtilProvider = loginUtilProvider;
    this.realmManagerProvider = realmManagerProvider;
  }

  @Override
  public OfflinePresenter get() {
    // Arguments follow the constructor order: context, service, login helper, Realm manager. A
    // change to the constructor's parameters requires this line, the provider fields and both
    // static methods to change with it.
    return new OfflinePresenter(contextProvider.get(), serviceProvider.get(), loginUtilProvider.get(), realmManagerProvider.get());
  }

  public static OfflinePresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<Service> serviceProvider,
      Provider<LoginUtil> loginUtilProvider,
      Provider<RealmManager> realmManagerProvider) {
    return new OfflinePresenter_Factory(contextProvider, serviceProvider, loginUtilProvider, realmManagerProvider);
  }

  public static OfflinePresenter newOfflinePresenter(Context context, Service service, LoginUtil loginUtil, RealmManager realmManager) {
    return new OfflinePresenter(context, service, loginUtil, realmManager);
  }
}
