/*
 * Declares the view and presenter roles of the work-done screen. The view adds nothing to
 * BaseView. The presenter covers payment lookup, trip acceptance, token refresh, distance, calling
 * and navigation. The int arguments tag each request so that the answer can be matched to it.
 */
package com.selmenia.android.screen.activity.map;

import android.content.Context;

import com.selmenia.android.model.DriverAcceptanceRqst;
import com.selmenia.android.model.UpdateRefreshTokenRqst;
import com.selmenia.android.model.getPymntInfo.GetPaymentInfo;
import com.selmenia.android.screen.base.BaseView;
import com.google.android.gms.maps.model.LatLng;

public class WorkDoneContract {


  public interface View extends BaseView {

  }
  /**
   * Package-private, so only code in this package can refer to the presenter role by this type.
   */
  interface Presenter {

    void getPymntInfo(String transactionId, int job_done);

    void moveToConfirmationActivity(Context context, GetPaymentInfo getPaymentInfo);

    int calculateDistance(LatLng userLatLng, LatLng destinationLatLng);

    void makeCall(Context context, String contactNumber);

    void updateRefreshToken(UpdateRefreshTokenRqst updateRefreshTokenRqst);

    void acceptTrip(DriverAcceptanceRqst acceptanceRqst, int trip_id);

    void moveToHistory(Context context);
  }


}
