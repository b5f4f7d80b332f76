/*
 * Performs field injection for LoginActivity. injectMembers takes one value from each provider and
 * assigns loginPresenter, then realmManager, by writing the package-visible fields directly, which
 * is why those fields cannot be private. The static inject methods let a component set each field
 * on its own, and create wraps the constructor.
 */
package com.selmenia.android.screen.activity.login;

import com.selmenia.android.db.RealmManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills LoginActivity's loginPresenter and realmManager fields from their providers.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenter> loginPresenterProvider;

  private final Provider<RealmManager> realmManagerProvider;

  public LoginActivity_MembersInjector(
      Provider<LoginPresenter> loginPresenterProvider, Provider<RealmManager> realmManagerProvider) {
    this.loginPresenterProvider = loginPresenterProvider;
    this.realmManagerProvider = realmManagerProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginPresenter> loginPresenterProvider, Provider<RealmManager> realmManagerProvider) {
    return new LoginActivity_MembersInjector(loginPresenterProvider, realmManagerProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The providers are asked afresh on each injection, so whether two activities share a
    // presenter depends on the presenter's provider.
    injectLoginPresenter(instance, loginPresenterProvider.get());
    injectRealmManager(instance, realmManagerProvider.get());
  }

  public static void injectLoginPresenter(LoginActivity instance, LoginPresenter loginPresenter) {
    instance.loginPresenter = loginPresenter;
  }

  public static void injectRealmManager(LoginActivity instance, RealmManager realmManager) {
    instance.realmManager = realmManager;
  }
}
