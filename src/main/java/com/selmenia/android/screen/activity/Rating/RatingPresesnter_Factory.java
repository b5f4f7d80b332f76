/*
 * Dagger factory that builds a RatingPresesnter by pulling a Context and a Service from its
 * providers. create wraps providers in a factory, and newRatingPresesnter builds one directly from
 * given values.
 */
package com.selmenia.android.screen.activity.Rating;

import android.content.Context;

import com.selmenia.android.network.Service;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RatingPresesnter_Factory implements Factory<RatingPresesnter> {
  private final Provider<Context> mContextProvider;
  private final Provider<Service> mServiceProvider;

  public RatingPresesnter_Factory(
      Provider<Context> mContextProvider, Provider<Service> mServiceProvider) {
    this.mContextProvider = mContextProvider;
    this.mServiceProvider = mServiceProvider;
  }

  @Override
  public RatingPresesnter get() {
    // Each get() makes a new instance and asks the providers in constructor argument order,
    // context before service.
    return new RatingPresesnter(mContextProvider.get(), mServiceProvider.get());
  }

  public static RatingPresesnter_Factory create(
      Provider<Context> mContextProvider, Provider<Service> mServiceProvider) {
    return new RatingPresesnter_Factory(mContextProvider, mServiceProvider);
  }

  public static RatingPresesnter newRatingPresesnter(Context context, Service service) {
    return new RatingPresesnter(context, service);
  }
}
