/*
 * Dagger members injector that fills RatingActivity's package-visible ratingPresenter field from a
 * provider each time injectMembers runs.
 */
package com.selmenia.android.screen.activity.Rating;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RatingActivity_MembersInjector implements MembersInjector<RatingActivity> {
  private final Provider<RatingPresesnter> ratingPresenterProvider;

  public RatingActivity_MembersInjector(Provider<RatingPresesnter> ratingPresenterProvider) {
    this.ratingPresenterProvider = ratingPresenterProvider;
  }

  public static MembersInjector<RatingActivity> create(
      Provider<RatingPresesnter> ratingPresenterProvider) {
    return new RatingActivity_MembersInjector(ratingPresenterProvider);
  }

  @Override
  public void injectMembers(RatingActivity instance) {
    // Each call draws a new value from the provider, so whether two activities share one presenter
    // depends on that provider's scope.
    injectRatingPresenter(instance, ratingPresenterProvider.get());
  }

  public static void injectRatingPresenter(RatingActivity instance,
      RatingPresesnter ratingPresenter) {
    // A direct field write, which is why the field cannot be private.
    instance.ratingPresenter = ratingPresenter;
  }
}
