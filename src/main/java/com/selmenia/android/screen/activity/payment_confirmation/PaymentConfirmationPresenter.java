/*
 * Drives the payment confirmation screen's server calls: submitting payment details, answering a
 * trip request and refreshing the session, plus jumping to the history screen. Each network method
 * shows loading and hides the keyboard. In its callback it hides loading and passes the response
 * or error message to the view, together with an int code that tells the view which call finished.
 * Submit and accept share one recovery path: an auth failure starts updateRefreshToken with the
 * stored refresh token, and the view learns the outcome under UPDATE_TOKEN.
 */
package com.selmenia.android.screen.activity.payment_confirmation;

import android.content.Context;
import android.content.Intent;

import com.selmenia.android.db.RealmManager;
import com.selmenia.android.db.dao.UserDao;
import com.selmenia.android.model.DriverAcceptanceRqst;
import com.selmenia.android.model.SubmitPymntInfoRqst;
import com.selmenia.android.model.UpdateRefreshTokenResponse;
import com.selmenia.android.model.UpdateRefreshTokenRqst;
import com.selmenia.android.network.NetworkError;
import com.selmenia.android.network.Service;
import com.selmenia.android.screen.activity.homehistory.HomeHistoryActivity;
import com.selmenia.android.screen.base.Presenter;
import com.selmenia.android.util.LoginUtil;

import javax.inject.Inject;

public class PaymentConfirmationPresenter extends Presenter<PaymentConfirmationContract.View> implements PaymentConfirmationContract.Presenter {

    /**
     * Result codes handed back to the view; UPDATE_TOKEN is the one this class passes itself, for
     * refresh outcomes.
     */
    public static final int SUBMIT_PAYMENT = 42;

    public static final int TRIP_COMPLETED = 56;

    public static final int UPDATE_TOKEN = 57;

    private Context mContext;

    private Service mService;

    private RealmManager realmManager;

    private LoginUtil loginUtil;

    @Inject
    PaymentConfirmationPresenter(Context mContext, Service mService, RealmManager realmManager, LoginUtil loginUtil) {
        this.mContext = mContext;
        this.mService = mService;
        this.realmManager = realmManager;
        this.loginUtil = loginUtil;
    }

    /**
     * On an auth failure the view gets no onError carrying submitPymnt. This method does not send
     * the payment again; only the token refresh runs.
     */
    @Override
    public void submitPymnt(final SubmitPymntInfoRqst rqst, final int submitPymnt) {

        getView().showLoading();
        getView().hideKeyBoard();
        mService.submitPaymentInfo(rqst, new Service.ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                getView().hideLoading();
                getView().onSuccess(response, submitPymnt);
            }

            @Override
            public void onError(NetworkError networkError) {
                if (networkError.isAuthFailure()) {
                    getView().hideLoading();
                    // Loading is hidden here and shown again by updateRefreshToken, so the
                    // indicator briefly disappears between the two requests.
                    UpdateRefreshTokenRqst rqst1 = new UpdateRefreshTokenRqst();
                    rqst1.currentRefreshToken = loginUtil.getRefreshToken(mContext);
                    updateRefreshToken(rqst1);
                } else {
                    getView().hideLoading();
                    getView().onError(networkError.getAppErrorMessage(), submitPymnt);
                }
            }
        });
    }

    @Override
    public void updateRefreshToken(UpdateRefreshTokenRqst rqst) {
        // The user id is read and the realm closed before the asynchronous request, so the
        // callback never touches an open database. With no stored user, the request goes out with
        // a null id.
        realmManager.open();
        UserDao userDao = realmManager.createUserDao();
        String userId = null;
        if (userDao.getUser() != null)
            userId = userDao.getUser().realmGet$userId();
        realmManager.close();
        getView().showLoading();
        getView().hideKeyBoard();
        mService.updateToken(rqst, userId, new Service.ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                getView().hideLoading();
                // The cast assumes the service returns an UpdateRefreshTokenResponse for this
                // call; any other type throws ClassCastException inside the callback.
                UpdateRefreshTokenResponse response1 = (UpdateRefreshTokenResponse) response;
                // The new session token is saved before the view is notified, so anything the view
                // does in onSuccess already sees it.
                loginUtil.setAccessToken(mContext, response1.sessionToken);
                getView().onSuccess(response, UPDATE_TOKEN);
            }

            @Override
            public void onError(NetworkError networkError) {
                getView().hideLoading();
                getView().onError(networkError.getAppErrorMessage(), UPDATE_TOKEN);
            }
        });
    }

    /**
     * Same flow as submitPymnt, but against tripAcceptance, echoing driverAcceptance as the code.
     */
    @Override
    public void acceptTrip(final DriverAcceptanceRqst rqst, final int driverAcceptance) {

        getView().showLoading();
        getView().hideKeyBoard();
        mService.tripAcceptance(rqst, new Service.ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                getView().hideLoading();
                getView().onSuccess(response, driverAcceptance);
            }

            @Override
            public void onError(NetworkError networkError) {
                if (networkError.isAuthFailure()) {
                    getView().hideLoading();
                    UpdateRefreshTokenRqst rqst1 = new UpdateRefreshTokenRqst();
                    rqst1.currentRefreshToken = loginUtil.getRefreshToken(mContext);
                    updateRefreshToken(rqst1);
                } else {
                    getView().hideLoading();
                    getView().onError(networkError.getAppErrorMessage(), driverAcceptance);
                }
            }
        });
    }

    @Override
    public void moveToHistory(Context context) {
        Intent intent = new Intent(context, HomeHistoryActivity.class);
        // CLEAR_TOP finishes any activities above an existing HomeHistoryActivity in the task.
        // NEW_TASK lets this start from a non-activity context such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
