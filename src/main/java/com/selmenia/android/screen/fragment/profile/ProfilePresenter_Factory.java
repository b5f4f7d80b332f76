/*
 * Dagger factory for ProfilePresenter backed by providers of context, network service and
 * RealmManager. get reads each provider once per call, in constructor order, and returns a new
 * presenter each time. create wraps the providers in a factory, and the static proxy builds a
 * presenter from plain values without providers.
 */
package com.selmenia.android.screen.fragment.profile;

import android.content.Context;

import com.selmenia.android.db.RealmManager;
import com.selmenia.android.network.Service;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<Service> mServiceProvider;

  private final Provider<RealmManager> realmManagerProvider;

  public ProfilePresenter_Factory(
      Provider<Context> mContextProvider,
      Provider<Service> mServiceProvider,
      Provider<RealmManager> realmManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.mServiceProvider = mServiceProvider;
    this.realmManagerProvider = realmManagerProvider;
  }

  @Override
  public ProfilePresenter get() {
    // The constructor is package-private, so this factory has to stay in the same package to call
    // it.
    return new ProfilePresenter(mContextProvider.get(), mServiceProvider.get(), realmManagerProvider.get());
  }

  public static ProfilePresenter_Factory create(
      Provider<Context> mContextProvider,
      Provider<Service> mServiceProvider,
      Provider<RealmManager> realmManagerProvider) {
    return new ProfilePresenter_Factory(mContextProvider, mServiceProvider, realmManagerProvider);
  }

  /** Proxies {@link ProfilePresenter#ProfilePresenter(Context, Service, RealmManager)}. */
  public static ProfilePresenter newProfilePresenter(
      Context context, Service service, RealmManager realm) {
    return new ProfilePresenter(context, service, realm);
  }
}
