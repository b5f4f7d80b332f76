/*
 * Dagger member injector that fills ProfileFragment's RealmManager field. injectMembers takes one
 * instance from the provider and passes it to the static setter, which assigns the package-visible
 * field directly.
 */
package com.selmenia.android.screen.fragment.profile;

import com.selmenia.android.db.RealmManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector
    implements MembersInjector<ProfileFragment> {
  private final Provider<RealmManager> managerProvider;

  public ProfileFragment_MembersInjector(Provider<RealmManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<ProfileFragment> create(Provider<RealmManager> managerProvider) {
    return new ProfileFragment_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // The provider is asked again for every fragment injected.
    injectManager(instance, managerProvider.get());
  }

  public static void injectManager(ProfileFragment instance, RealmManager manager) {
    instance.manager = manager;
  }
}
