/*
 * Builds TermsPresenter instances for Dagger from four providers matching the constructor's
 * context, service, login helper and database manager. get() pulls a fresh value from each
 * provider and constructs a new presenter every time, with no caching here. create wraps the
 * providers in a factory. newTermsPresenter constructs directly from values already at hand and
 * reaches the package-private constructor from the same package.
 */
package com.selmenia.android.screen.activity.terms;

import android.content.Context;

import com.selmenia.android.db.RealmManager;
import com.selmenia.android.network.Service;
import com.selmenia.android.util.LoginUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TermsPresenter_Factory implements Factory<TermsPresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<Service> serviceProvider;
  private final Provider<LoginUtil> loginUtilProvider;
  private final Provider<RealmManager> realmManagerProvider;

  public TermsPresenter_Factory(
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
  public TermsPresenter get() {
    // Each call yields a separate presenter instance.
    return new TermsPresenter(contextProvider.get(), serviceProvider.get(), loginUtilProvider.get(), realmManagerProvider.get());
  }

  public static TermsPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<Service> serviceProvider,
      Provider<LoginUtil> loginUtilProvider,
      Provider<RealmManager> realmManagerProvider) {
    return new TermsPresenter_Factory(
        contextProvider, serviceProvider, loginUtilProvider, realmManagerProvider);
  }

  /**
   * Provider-free path for callers that already hold the four dependencies.
   */
  public static TermsPresenter newTermsPresenter(Context context, Service service, LoginUtil loginUtil, RealmManager realmManager) {
    return new TermsPresenter(context, service, loginUtil, realmManager);
  }
}
