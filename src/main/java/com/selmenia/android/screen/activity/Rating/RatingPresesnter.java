/*
 * Presenter for the rating screen that receives a Context and the network Service through Dagger
 * constructor injection and stores both in fields.
 */
package com.selmenia.android.screen.activity.Rating;

import android.content.Context;

import com.selmenia.android.network.Service;
import com.selmenia.android.screen.base.Presenter;

import javax.inject.Inject;

public class RatingPresesnter extends Presenter<RatingContract.View> implements RatingContract.Presenter {

  private  Service mService;
  private Context mContext;

  @Inject
  RatingPresesnter(Context context, Service service) {

    mService = service;
    mContext = context;
  }

}
