/*
 * Fills the two injected fields of a WorkDoneActivity, the presenter and the RealmManager, from
 * providers held since construction. injectMembers asks each provider once per call and writes the
 * result straight into the activity, so those fields cannot be private. The static inject methods
 * set a single field directly, without going through any provider.
 */
package com.selmenia.android.screen.activity.map;

import com.selmenia.android.db.RealmManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkDoneActivity_MembersInjector implements MembersInjector<WorkDoneActivity> {
  private final Provider<WorkDonePresenter> mWorkDonePresenterProvider;

  private final Provider<RealmManager> realmManagerProvider;

  public WorkDoneActivity_MembersInjector(
      Provider<WorkDonePresenter> mWorkDonePresenterProvider,
      Provider<RealmManager> realmManagerProvider) {
    this.mWorkDonePresenterProvider = mWorkDonePresenterProvider;
    this.realmManagerProvider = realmManagerProvider;
  }

  public static MembersInjector<WorkDoneActivity> create(
      Provider<WorkDonePresenter> mWorkDonePresenterProvider,
      Provider<RealmManager> realmManagerProvider) {
    return new WorkDoneActivity_MembersInjector(mWorkDonePresenterProvider, realmManagerProvider);
  }

  @Override
  public void injectMembers(WorkDoneActivity instance) {
    // The presenter is set before the RealmManager, and each get() result goes into its field with
    // no null check.
    injectMWorkDonePresenter(instance, mWorkDonePresenterProvider.get());
    injectRealmManager(instance, realmManagerProvider.get());
  }

  public static void injectMWorkDonePresenter(WorkDoneActivity instance,
      WorkDonePresenter mWorkDonePresenter) {
    instance.mWorkDonePresenter = mWorkDonePresenter;
  }

  public static void injectRealmManager(WorkDoneActivity instance,
      RealmManager realmManager) {
    instance.realmManager = realmManager;
  }
}
