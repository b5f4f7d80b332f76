/*
 * Declares the home history screen's view, which adds nothing to BaseView, and its presenter
 * operations for trip acceptance, token refresh, location upload, GPS check and calling.
 */
package com.selmenia.android.screen.activity.homehistory;

import android.app.Activity;
import android.content.Context;

import com.selmenia.android.model.DriverAcceptanceRqst;
import com.selmenia.android.model.SubmitLctnRqst;
import com.selmenia.android.model.UpdateRefreshTokenRqst;
import com.selmenia.android.screen.base.BaseView;

public class HomeHistoryContract {
  public interface View extends BaseView {}

  interface Presenter {
    /**
     * resultCode is handed back to the view's callbacks so the view can tell which request
     * finished.
     */
    void acceptTrip(DriverAcceptanceRqst request, int resultCode);

    void updateRefreshToken(UpdateRefreshTokenRqst rqst);

    void submitLocation(SubmitLctnRqst submitLctnRqst , int resultcode);

    void checkGpsEnabled(Activity activity);

    void resendAcceptance(final String driverId,final String requestStatus);

    void makeCall(Context context, String phoneNumber);

  }
}
