/*
 * Builds WorkDonePresenter instances for the injector from four providers held since construction.
 * get() asks every provider for a value on each call and passes them to the presenter constructor
 * in the order context, service, RealmManager, LoginUtil, so each call yields a new presenter.
 * newWorkDonePresenter does the same with values already in hand. Being in the presenter's package
 * lets it call that constructor, which is not public.
 */
package com.selmenia.android.screen.activity.map;

import android.content.Context;

import com.selmenia.android.db.RealmManager;
import com.selmenia.android.network.Service;
import com.selmenia.android.util.LoginUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkDonePresenter_Factory implements Factory<WorkDonePresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<Service> mServiceProvider;

  private final Provider<RealmManager> realmManagerProvider;

  private final Provider<LoginUtil> loginUtilProvider;

  public WorkDonePresenter_Factory(Provider<Context> mContextProvider,
      Provider<Service> mServiceProvider, Provider<RealmManager> realmManagerProvider,
      Provider<LoginUtil> loginUtilProvider) {
    this.mContextProvider = mContextProvider;
    this.mServiceProvider = mServiceProvider;
    this.realmManagerProvider = realmManagerProvider;
    this.loginUtilProvider = loginUtilProvider;
  }

  @Override
  public WorkDonePresenter get() {
    return new WorkDonePresenter(
        mContextProvider.get(),
        mServiceProvider.get(),
        realmManagerProvider.get(),
        loginUtilProvider.get());
  }

  /**
   * Static equivalent of the constructor; it stores the providers without calling them.
   */
  public static WorkDonePresenter_Factory create(Provider<Context> mContextProvider,
      Provider<Service> mServiceProvider, Provider<RealmManager> realmManagerProvider,
      Provider<LoginUtil> loginUtilProvider) {
    return new WorkDonePresenter_Factory(mContextProvider, mServiceProvider, realmManagerProvider, loginUtilProvider);
  }

  public static WorkDonePresenter newWorkDonePresenter(Context context,
      Service service, RealmManager realmManager, LoginUtil loginUtil) {
    return new WorkDonePresenter(context, service, realmManager, loginUtil);
  }
}
