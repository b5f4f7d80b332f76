/*
 * Fills a PaymentConfirmationActivity's presenter and realm manager fields from two Dagger
 * providers. create or the constructor captures the providers; injectMembers then pulls one value
 * from each and hands it to the matching static setter. Each setter writes straight into the
 * activity's field, so those fields must stay visible to this package.
 */
package com.selmenia.android.screen.activity.payment_confirmation;

import com.selmenia.android.db.RealmManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentConfirmationActivity_MembersInjector implements MembersInjector<PaymentConfirmationActivity> {
  private final Provider<PaymentConfirmationPresenter> paymentConfirmationPresenterProvider;

  private final Provider<RealmManager> realmManagerProvider;

  public PaymentConfirmationActivity_MembersInjector(
      Provider<PaymentConfirmationPresenter> paymentConfirmationPresenterProvider,
      Provider<RealmManager> realmManagerProvider) {
    this.paymentConfirmationPresenterProvider = paymentConfirmationPresenterProvider;
    this.realmManagerProvider = realmManagerProvider;
  }

  public static MembersInjector<PaymentConfirmationActivity> create(
      Provider<PaymentConfirmationPresenter> paymentConfirmationPresenterProvider,
      Provider<RealmManager> realmManagerProvider) {
    return new PaymentConfirmationActivity_MembersInjector(
        paymentConfirmationPresenterProvider, realmManagerProvider);
  }

  /**
   * Each call asks both providers again, so whether the activity shares these objects with others
   * depends on how the providers are scoped. The presenter is set before the realm manager.
   */
  @Override
  public void injectMembers(PaymentConfirmationActivity instance) {
    injectPaymentConfirmationPresenter(instance, paymentConfirmationPresenterProvider.get());
    injectRealmManager(instance, realmManagerProvider.get());
  }

  public static void injectPaymentConfirmationPresenter(
      PaymentConfirmationActivity instance,
      PaymentConfirmationPresenter paymentConfirmationPresenter) {
    instance.paymentConfirmationPresenter = paymentConfirmationPresenter;
  }

  public static void injectRealmManager(
      PaymentConfirmationActivity instance, RealmManager realmManager) {
    instance.realmManager = realmManager;
  }
}
