/*
 * Dagger members injector for HomeHistoryActivity that writes two package-visible fields, the
 * presenter and the RealmManager, from their providers. injectMembers asks each provider once per
 * call. The static inject methods let a caller set a single field with a value it already holds.
 */
package com.selmenia.android.screen.activity.homehistory;

import com.selmenia.android.db.RealmManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeHistoryActivity_MembersInjector
    implements MembersInjector<HomeHistoryActivity> {
  private final Provider<HomeHistoryPresenter> homeHistoryPresenterProvider;

  private final Provider<RealmManager> realmManagerProvider;

  public HomeHistoryActivity_MembersInjector(
      Provider<HomeHistoryPresenter> homeHistoryPresenterProvider,
      Provider<RealmManager> realmManagerProvider) {
    this.homeHistoryPresenterProvider = homeHistoryPresenterProvider;
    this.realmManagerProvider = realmManagerProvider;
  }

  public static MembersInjector<HomeHistoryActivity> create(
      Provider<HomeHistoryPresenter> homeHistoryPresenterProvider,
      Provider<RealmManager> realmManagerProvider) {
    return new HomeHistoryActivity_MembersInjector(
        homeHistoryPresenterProvider, realmManagerProvider);
  }

  @Override
  public void injectMembers(HomeHistoryActivity instance) {
    // Each call draws new values from both providers, so injecting the same activity twice
    // replaces both fields.
    injectHomeHistoryPresenter(instance, homeHistoryPresenterProvider.get());
    injectRealmManager(instance, realmManagerProvider.get());
  }

  public static void injectHomeHistoryPresenter(
      HomeHistoryActivity instance, HomeHistoryPresenter homeHistoryPresenter) {
    instance.homeHistoryPresenter = homeHistoryPresenter;
  }

  public static void injectRealmManager(HomeHistoryActivity instance, RealmManager realmManager) {
    instance.realmManager = realmManager;
  }
}
