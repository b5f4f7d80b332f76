/*
 * Builds PaymentConfirmationPresenter instances for Dagger from four providers. get constructs a
 * new presenter on every call, drawing context, service, realm manager and login util from their
 * providers in constructor order. create only wraps the providers. newPaymentConfirmationPresenter
 * calls the constructor directly for callers that already hold the dependencies.
 */
package com.selmenia.android.screen.activity.payment_confirmation;

import android.content.Context;

import com.selmenia.android.db.RealmManager;
import com.selmenia.android.network.Service;
import com.selmenia.android.util.LoginUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentConfirmationPresenter_Factory implements Factory<PaymentConfirmationPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<Service> mServiceProvider;

  private final Provider<RealmManager> realmManagerProvider;

  private final Provider<LoginUtil> loginUtilProvider;

  public PaymentConfirmationPresenter_Factory(
      Provider<Context> mContextProvider,
      Provider<Service> mServiceProvider,
      Provider<RealmManager> realmManagerProvider,
      Provider<LoginUtil> loginUtilProvider) {
    this.mContextProvider = mContextProvider;
    this.mServiceProvider = mServiceProvider;
    this.realmManagerProvider = realmManagerProvider;
    this.loginUtilProvider = loginUtilProvider;
  }

  /**
   * Nothing is cached, so two calls yield two presenters, each with freshly requested
   * dependencies.
   */
  @Override
  public PaymentConfirmationPresenter get() {
    return new PaymentConfirmationPresenter(
        mContextProvider.get(),
        mServiceProvider.get(),
        realmManagerProvider.get(),
        loginUtilProvider.get());
  }

  public static PaymentConfirmationPresenter_Factory create(
      Provider<Context> mContextProvider,
      Provider<Service> mServiceProvider,
      Provider<RealmManager> realmManagerProvider,
      Provider<LoginUtil> loginUtilProvider) {
    return new PaymentConfirmationPresenter_Factory(
        mContextProvider, mServiceProvider, realmManagerProvider, loginUtilProvider);
  }

  /** Proxies {@link PaymentConfirmationPresenter#PaymentConfirmationPresenter(Context, Service, RealmManager, LoginUtil)}. */
  public static PaymentConfirmationPresenter newPaymentConfirmationPresenter(
      Context mContext, Service mService, RealmManager realmManager, LoginUtil loginUtil) {
    // The presenter's constructor has package access, so this public static helper in the same
    // package lets code elsewhere build one without providers.
    return new PaymentConfirmationPresenter(mContext, mService, realmManager, loginUtil);
  }
}
