/*
 * Sets HomeFragment's two injected fields, taking one value from each provider on every
 * injectMembers call. The static inject methods assign the package-visible fields directly, so the
 * fragment needs no setters.
 */
package com.selmenia.android.screen.fragment.home;

import com.selmenia.android.db.RealmManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills HomeFragment's homePresenter and realmManager fields from their providers.
 */
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomePresenter> homePresenterProvider;

  private final Provider<RealmManager> realmManagerProvider;

  public HomeFragment_MembersInjector(
      Provider<HomePresenter> homePresenterProvider, Provider<RealmManager> realmManagerProvider) {
    this.homePresenterProvider = homePresenterProvider;
    this.realmManagerProvider = realmManagerProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<HomePresenter> homePresenterProvider, Provider<RealmManager> realmManagerProvider) {
    return new HomeFragment_MembersInjector(homePresenterProvider, realmManagerProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Each get() may return a shared or a new instance, depending on how the provider is scoped.
    injectHomePresenter(instance, homePresenterProvider.get());
    injectRealmManager(instance, realmManagerProvider.get());
  }

  public static void injectHomePresenter(HomeFragment instance, HomePresenter homePresenter) {
    instance.homePresenter = homePresenter;
  }

  public static void injectRealmManager(HomeFragment instance, RealmManager realmManager) {
    instance.realmManager = realmManager;
  }
}
