/*
 * Presenter for the home history screen that sends trip acceptance and location requests through
 * the network Service and reports outcomes to the view with an int code. When either request fails
 * with an auth failure, it builds a refresh-token request from the stored refresh token and calls
 * updateRefreshToken. That method reads the user id from Realm, stores the new access token on
 * success and reports under UPDATE_TOKEN. It also starts phone calls and a GPS check for the
 * activity.
 */
package com.selmenia.android.screen.activity.homehistory;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;

import com.selmenia.android.db.RealmManager;
import com.selmenia.android.db.dao.UserDao;
import com.selmenia.android.model.DriverAcceptanceRqst;
import com.selmenia.android.model.SubmitLctnRqst;
import com.selmenia.android.model.UpdateRefreshTokenResponse;
import com.selmenia.android.model.UpdateRefreshTokenRqst;
import com.selmenia.android.network.NetworkError;
import com.selmenia.android.network.Service;
import com.selmenia.android.screen.base.Presenter;
import com.selmenia.android.util.AppConstants;
import com.selmenia.android.util.BDriverUtil;
import com.selmenia.android.util.LoginUtil;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class HomeHistoryPresenter extends Presenter<HomeHistoryContract.View>
    implements HomeHistoryContract.Presenter {

  /**
   * Result codes passed to the view so its callbacks can tell which request finished.
   */
  public static  final  int ACCEPTANCE = 41;
  public static  final int UPDATE_TOKEN = 62;
  public static  final  int UPDATE_LOCATION = 63;
  private Service service;
  private Context context;
  private RealmManager realmManager;
  private LoginUtil loginUtil;
  /**
   * Updated from the Realm user on each refresh. If no user is stored, the value left from an
   * earlier refresh, or null, is sent.
   */
  private String userId;

  @Inject
  HomeHistoryPresenter(Context context, Service service, RealmManager realmManager,LoginUtil loginUtil) {
    this.service = service;
    this.context = context;
    this.realmManager = realmManager;
    this.loginUtil = loginUtil;
  }


  @Override
  public void acceptTrip(DriverAcceptanceRqst request , final int driverAcceptance) {
    getView().showLoading();
    getView().hideKeyBoard();

        service.tripAcceptance(request, new Service.ResponseCallback() {
          @Override
          public void onSuccess(Object result) {

            // Loading is hidden before onSuccess is delivered, so the view's success handling runs
            // with the indicator already gone.
            getView().hideLoading();
            getView().onSuccess(result, driverAcceptance);

          }

          @Override
          public void onError(NetworkError e) {
            // On an auth failure the view gets no onError under driverAcceptance. It hears only
            // from the refresh, under code 62 (UPDATE_TOKEN).
            if (e.isAuthFailure()) {
              getView().hideLoading();
              UpdateRefreshTokenRqst rqst = new UpdateRefreshTokenRqst();
              rqst.currentRefreshToken = loginUtil.getRefreshToken(context);
              updateRefreshToken(rqst);
            } else {
              getView().hideLoading();
              getView().onError(e.getAppErrorMessage(), driverAcceptance);
            }
          }
        });

  }


  @Override
  public void updateRefreshToken(UpdateRefreshTokenRqst rqst) {
    getView().showLoading();
    getView().hideKeyBoard();
    // The realm is opened only to read the user and is closed before the network call, so the
    // callbacks below do not touch it.
    realmManager.open();
    UserDao userDao = realmManager.createUserDao();
    if (null != userDao.getUser()) {
      userId = userDao.getUser().userId;
    }
    realmManager.close();
    service.updateToken(rqst,userId, new Service.ResponseCallback() {
      @Override
      public void onSuccess(Object result) {
        getView().hideLoading();
        // The cast relies on updateToken delivering an UpdateRefreshTokenResponse; any other type
        // throws ClassCastException.
        UpdateRefreshTokenResponse response = (UpdateRefreshTokenResponse) result;
        loginUtil.setAccessToken(context, response.sessionToken);
        getView().onSuccess(result, UPDATE_TOKEN);
      }

      @Override
      public void onError(NetworkError e) {
        getView().hideLoading();
        getView().onError(e.getAppErrorMessage(), UPDATE_TOKEN);
      }
    });

  }

  @Override
  public void submitLocation(SubmitLctnRqst request , final int updatelocation) {
    // No loading indicator is shown here, unlike acceptTrip, so the location upload runs without
    // visible progress.
    getView().hideKeyBoard();

    service.submitLocation(request, new Service.ResponseCallback() {
      @Override
      public void onSuccess(Object result) {
      }

      @Override
      public void onError(NetworkError e) {
        // Auth failures go through the same refresh as in acceptTrip, and that refresh does show
        // loading.
        if (e.isAuthFailure()) {

          UpdateRefreshTokenRqst rqst = new UpdateRefreshTokenRqst();
          rqst.currentRefreshToken = loginUtil.getRefreshToken(context);
          updateRefreshToken(rqst);
        } else {
          getView().onError(e.getAppErrorMessage(), updatelocation);
        }
      }
    });
  }

  @Override
  public void checkGpsEnabled(Activity activity) {
    // Wraps the activity in a WeakReference before handing it to the utility.
    BDriverUtil.isGpsEnabled(new WeakReference<Context>(activity));
  }

  @Override
  public void resendAcceptance(final String driverId,final String requestStatus) {
    // Example: resendAcceptance("d1", "s") sends driverId d1, requestStatus s and
    // AppConstants.SERVICE_ID. The view then gets onSuccess(result, 41) or, on a non-auth error,
    // onError(message, 41).
    DriverAcceptanceRqst request = new DriverAcceptanceRqst();
    request.driverId = driverId;
    request.serviceRequestId = AppConstants.SERVICE_ID;
    request.requestStatus = requestStatus;
    acceptTrip(request,ACCEPTANCE);
  }

  @Override
  public void makeCall(Context context, String phoneNumber) {

      // ACTION_CALL dials at once and needs CALL_PHONE. Without that permission granted, the
      // method returns and no call is started.
      Intent intent = new Intent(Intent.ACTION_CALL);
      intent.setData(Uri.parse("tel:"+ phoneNumber));
      if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
          return;
      }
      context.startActivity(intent);

  }

}
