/*
 * Fills TermsActivity's termsPresenter field with a presenter from the given Provider.
 * injectMembers fetches one on every call and hands it to the static injectTermsPresenter, which
 * assigns the field directly because both classes are in the same package.
 */
package com.selmenia.android.screen.activity.terms;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TermsActivity_MembersInjector implements MembersInjector<TermsActivity> {
  private final Provider<TermsPresenter> termsPresenterProvider;

  public TermsActivity_MembersInjector(Provider<TermsPresenter> termsPresenterProvider) {
    this.termsPresenterProvider = termsPresenterProvider;
  }

  public static MembersInjector<TermsActivity> create(
      Provider<TermsPresenter> termsPresenterProvider) {
    return new TermsActivity_MembersInjector(termsPresenterProvider);
  }

  @Override
  public void injectMembers(TermsActivity instance) {
    injectTermsPresenter(instance, termsPresenterProvider.get());
  }

  public static void injectTermsPresenter(TermsActivity instance, TermsPresenter termsPresenter) {
    instance.termsPresenter = termsPresenter;
  }
}
