/*
 * Dagger factory that constructs HomeHistoryPresenter from four providers: Context, Service,
 * RealmManager and LoginUtil. get builds a new presenter each time, drawing one value from every
 * provider in constructor argument order. create wraps providers in a factory, and
 * newHomeHistoryPresenter builds one from values the caller already has, bypassing the providers.
 */
package com.selmenia.android.screen.activity.homehistory;

import android.content.Context;

import com.selmenia.android.db.RealmManager;
import com.selmenia.android.network.Service;
import com.selmenia.android.util.LoginUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeHistoryPresenter_Factory implements Factory<HomeHistoryPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<Service> serviceProvider;

  private final Provider<RealmManager> realmManagerProvider;

  private final Provider<LoginUtil> loginUtilProvider;

  public HomeHistoryPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<Service> serviceProvider,
      Provider<RealmManager> realmManagerProvider,
      Provider<LoginUtil> loginUtilProvider) {
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.realmManagerProvider = realmManagerProvider;
    this.loginUtilProvider = loginUtilProvider;
  }

  @Override
  public HomeHistoryPresenter get() {
    // Every provider is asked on each call, so two presenters may receive different Service or
    // RealmManager instances when those providers are unscoped.
    return new HomeHistoryPresenter(
        contextProvider.get(),
        serviceProvider.get(),
        realmManagerProvider.get(),
        loginUtilProvider.get());
  }

  public static HomeHistoryPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<Service> serviceProvider,
      Provider<RealmManager> realmManagerProvider,
      Provider<LoginUtil> loginUtilProvider) {
    return new HomeHistoryPresenter_Factory(
        contextProvider, serviceProvider, realmManagerProvider, loginUtilProvider);
  }

  public static HomeHistoryPresenter newHomeHistoryPresenter(
      Context context, Service service, RealmManager realmManager, LoginUtil loginUtil) {
    return new HomeHistoryPresenter(context, service, realmManager, loginUtil);
  }
}
