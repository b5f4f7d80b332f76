/*
 * Performs field injection for OfflineActivity. injectMembers pulls one presenter from its
 * provider and writes it into the package-visible offlinePresenter field through the static
 * injectOfflinePresenter, which a component can also call directly. create is a static shortcut
 * for the constructor.
 */
package com.selmenia.android.screen.activity.offline;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns OfflineActivity's injected presenter field directly.
 */
public final class OfflineActivity_MembersInjector implements MembersInjector<OfflineActivity> {
  private final Provider<OfflinePresenter> offlinePresenterProvider;

  public OfflineActivity_MembersInjector(Provider<OfflinePresenter> offlinePresenterProvider) {
    this.offlinePresenterProvider = offlinePresenterProvider;
  }

  public static MembersInjector<OfflineActivity> create(Provider<OfflinePresenter> offlinePresenterProvider) {
    return new OfflineActivity_MembersInjector(offlinePresenterProvider);
  }

  @Override
  public void injectMembers(OfflineActivity instance) {
    // A new value is taken from the provider on each injection.
    injectOfflinePresenter(instance, offlinePresenterProvider.get());
  }

  public static void injectOfflinePresenter(OfflineActivity instance, OfflinePresenter offlinePresenter) {
    instance.offlinePresenter = offlinePresenter;
  }
}
