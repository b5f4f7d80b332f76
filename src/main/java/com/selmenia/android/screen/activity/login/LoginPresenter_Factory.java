/*
 * Lets Dagger build LoginPresenter through its package-private @Inject constructor. The four
 * providers are stored in constructor order. Each get() asks every one of them for a value and
 * creates a new presenter, so this class itself never reuses an instance. create wraps the
 * constructor, and newLoginPresenter builds a presenter from values already in hand.
 */
package com.selmenia.android.screen.activity.login;

import android.content.Context;

import com.selmenia.android.db.RealmManager;
import com.selmenia.android.network.Service;
import com.selmenia.android.util.LoginUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a LoginPresenter from four providers, one for each constructor parameter.
 */
public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<Service> serviceProvider;
  private final Provider<LoginUtil> loginUtilProvider;
  private final Provider<RealmManager> realmManagerProvider;

  public LoginPresenter_Factory(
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
  public LoginPresenter get() {
    // Arguments follow the LoginPresenter constructor's order: context, service, login helper,
    // Realm manager. A change to those parameters requires this line, the fields and both static
    // methods to change with it.
    return new LoginPresenter(contextProvider.get(), serviceProvider.get(), loginUtilProvider.get(), realmManagerProvider.get());
  }

  public static LoginPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<Service> serviceProvider,
      Provider<LoginUtil> loginUtilProvider,
      Provider<RealmManager> realmManagerProvider) {
    return new LoginPresenter_Factory(contextProvider, serviceProvider, loginUtilProvider, realmManagerProvider);
  }

  public static LoginPresenter newLoginPresenter(Context context, Service service, LoginUtil loginUtil, RealmManager realmManager) {
    return new LoginPresenter(context, service, loginUtil, realmManager);
  }
}
