/*
 * Drives the work-done screen. It fetches payment info and sends trip acceptance through Service,
 * reports each answer to the view with a caller-chosen code, and opens the confirmation, history
 * and phone-call screens. A request failing with an auth error triggers updateRefreshToken, which
 * reads the stored user id from Realm, asks for a new token and saves the returned access token
 * through LoginUtil. Each network call first shows the loading indicator and hides the keyboard,
 * and each callback hides the indicator first.
 */
package com.selmenia.android.screen.activity.map;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;

import com.selmenia.android.db.RealmManager;
import com.selmenia.android.db.dao.UserDao;
import com.selmenia.android.model.DriverAcceptanceRqst;
import com.selmenia.android.model.UpdateRefreshTokenResponse;
import com.selmenia.android.model.UpdateRefreshTokenRqst;
import com.selmenia.android.model.getPymntInfo.GetPaymentInfo;
import com.selmenia.android.network.NetworkError;
import com.selmenia.android.network.Service;
import com.selmenia.android.screen.activity.homehistory.HomeHistoryActivity;
import com.selmenia.android.screen.activity.payment_confirmation.PaymentConfirmationActivity;
import com.selmenia.android.screen.base.Presenter;
import com.selmenia.android.util.AppConstants;
import com.selmenia.android.util.LoginUtil;
import com.google.android.gms.maps.model.LatLng;

import java.text.DecimalFormat;

import javax.inject.Inject;

import static java.lang.Math.asin;
import static java.lang.Math.cos;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;
import static java.lang.Math.toRadians;

public class WorkDonePresenter extends Presenter<WorkDoneContract.View>
  implements WorkDoneContract.Presenter {

  /**
   * Codes that tag which request a view callback answers; only UPDATE_TOKEN is passed from within
   * this class.
   */
  public static final int GET_PAYMENT = 41;
  public static final int UPDATE_TOKEN = 63;
  public static final int TRIP_COMPLETED = 65;
  public static final int SUBMIT_PAYMENT = 42;
  private Service mService;

  private Context mContext;

  private RealmManager mRealmManager;

  private LoginUtil loginUtil;

  @Inject WorkDonePresenter(Context context, Service service, RealmManager realmManager,
    LoginUtil loginUtil) {
    mService = service;
    mContext = context;
    mRealmManager = realmManager;
    this.loginUtil = loginUtil;
  }

  @Override
  public void getPymntInfo(String transactionId, int job_done) {
    getView().showLoading();
    getView().hideKeyBoard();

    mService.getPaymentInfo(transactionId, new Service.ResponseCallback() {
      @Override public void onSuccess(Object data) {
        getView().hideLoading();
        getView().onSuccess(data, job_done);
      }

      @Override public void onError(NetworkError error) {
        // On an auth failure the view gets no error for this request; the token refresh runs
        // instead, and its outcome arrives under UPDATE_TOKEN rather than job_done.
        if (error.isAuthFailure()) {
          getView().hideLoading();
          UpdateRefreshTokenRqst updateRefreshTokenRqst = new UpdateRefreshTokenRqst();
          updateRefreshTokenRqst.currentRefreshToken = loginUtil.getRefreshToken(mContext);
          updateRefreshToken(updateRefreshTokenRqst);
        } else {
          getView().hideLoading();

          getView().onError(error.getAppErrorMessage(), job_done);
        }
      }
    });
  }

  @Override
  public void moveToConfirmationActivity(Context context,
    GetPaymentInfo getPaymentInfo) {
    Intent intent = new Intent(context, PaymentConfirmationActivity.class);
    intent.putExtra(AppConstants.EXTRA_SERVICE,getPaymentInfo);

    context.startActivity(intent);

  }

  /**
   * Haversine distance on a sphere of radius 6371 km; two points one degree of latitude apart give
   * about 111.19 km, returned as 111.
   */
  @Override public int calculateDistance(LatLng userLatLng, LatLng destinationLatLng) {

    double lat1 = userLatLng.latitude;
    double lat2 = destinationLatLng.latitude;
    double lon1 = userLatLng.longitude;
    double lon2 = destinationLatLng.longitude;

    double R = 6371; // km
    double dLat = Math.toRadians(lat2 - lat1);
    double dLon = Math.toRadians(lon2 - lon1);
    double a = sin(dLat / 2) * sin(dLat / 2) +
      cos(toRadians(lat1)) * cos(toRadians(lat2)) *
        sin(dLon / 2) * sin(dLon / 2);

    double c = 2 * asin(sqrt(a));
    double d = R * c;

    // The pattern "####" keeps no fraction digits and rounds half to even, so 12.5 becomes 12 and
    // 13.5 becomes 14 before Integer.valueOf parses the text.
    return Integer.valueOf(new DecimalFormat("####").format(d));
  }

  @Override public void makeCall(Context context, String contactNumber) {

    Intent callIntent = new Intent(Intent.ACTION_CALL);
    callIntent.setData(Uri.parse("tel:" + contactNumber));
    // Without CALL_PHONE granted the method returns silently and does not request the permission,
    // so the caller must obtain it beforehand.
    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
        != PackageManager.PERMISSION_GRANTED) {
      return;
    }

    context.startActivity(callIntent);
  }

  @Override public void updateRefreshToken(UpdateRefreshTokenRqst updateRefreshTokenRqst) {
    // Realm is opened only to read the stored user id and is closed before the request, so it is
    // not held open while the response is awaited; with no stored user the id sent is null.
    mRealmManager.open();
    UserDao userDao = mRealmManager.createUserDao();
    String userId = null;
    if (userDao.getUser() != null) {
      userId = userDao.getUser().realmGet$userId();
    }
    mRealmManager.close();
    getView().showLoading();
    getView().hideKeyBoard();
    mService.updateToken(updateRefreshTokenRqst, userId, new Service.ResponseCallback() {
      @Override public void onSuccess(Object data) {
        getView().hideLoading();
        UpdateRefreshTokenResponse response = (UpdateRefreshTokenResponse) data;

        // The new session token replaces the stored access token before the view hears of success.
        loginUtil.setAccessToken(mContext, response.sessionToken);
        getView().onSuccess(data, UPDATE_TOKEN);
      }

      @Override public void onError(NetworkError error) {
        getView().hideLoading();
        getView().onError(error.getAppErrorMessage(), UPDATE_TOKEN);
      }
    });
  }

  /**
   * The int passed in, named trip_id in the contract, is used only to tag the view callbacks.
   */
  @Override public void acceptTrip(DriverAcceptanceRqst acceptanceRqst, int driverAcceptance) {
    getView().showLoading();
    getView().hideKeyBoard();
    mService.tripAcceptance(acceptanceRqst, new Service.ResponseCallback() {
      @Override public void onSuccess(Object data) {
        getView().hideLoading();
        getView().onSuccess(data, driverAcceptance);
      }

      @Override public void onError(NetworkError error) {
        // Same auth-failure path as getPymntInfo: the token is refreshed and the result is
        // reported under UPDATE_TOKEN instead of driverAcceptance.
        if (error.isAuthFailure()) {
          getView().hideLoading();
          UpdateRefreshTokenRqst updateRefreshTokenRqst = new UpdateRefreshTokenRqst();
          updateRefreshTokenRqst.currentRefreshToken = loginUtil.getRefreshToken(mContext);
          updateRefreshToken(updateRefreshTokenRqst);
        } else {
          getView().hideLoading();

          getView().onError(error.getAppErrorMessage(), driverAcceptance);
        }
      }
    });

  }

  @Override public void moveToHistory(Context context) {
    Intent intent = new Intent(context, HomeHistoryActivity.class);
    // CLEAR_TOP removes activities above an existing HomeHistoryActivity in its task; NEW_TASK
    // lets the start work from a non-activity context.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }
}
