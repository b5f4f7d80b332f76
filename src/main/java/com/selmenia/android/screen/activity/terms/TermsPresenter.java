/*
 * Fetches the privacy-policy data through Service and reports it to the view, tagged with the
 * caller's type. An authentication failure switches to a token refresh. The refresh sends the
 * stored refresh token with the user id read from the Realm database, saves the returned session
 * token as the access token, and reports the result tagged UPDATE_TOKEN. The view shows a loading
 * state during each request, and each callback shown here hides it.
 */
package com.selmenia.android.screen.activity.terms;

import android.content.Context;

import com.selmenia.android.db.RealmManager;
import com.selmenia.android.db.dao.UserDao;
import com.selmenia.android.model.UpdateRefreshTokenResponse;
import com.selmenia.android.model.UpdateRefreshTokenRqst;
import com.selmenia.android.network.NetworkError;
import com.selmenia.android.network.Service;
import com.selmenia.android.screen.base.Presenter;
import com.selmenia.android.util.LoginUtil;

import javax.inject.Inject;

public class TermsPresenter extends Presenter<TermsContract.View> implements TermsContract.Presenter {

    /**
     * Distinct tags passed back with each result; TermsActivity switches on them to pick the
     * handler.
     */
    public final static int TERMS = 53;
    public final static int UPDATE_TOKEN = 57;
    private Context context;
    private Service service;
    private LoginUtil loginUtil;
    private RealmManager realmManager;
    private String userId;

    @Inject
    TermsPresenter(Context _context, Service _service, LoginUtil _loginUtil, RealmManager _realmManager) {
        this.context = _context;
        this.service = _service;
        this.loginUtil = _loginUtil;
        this.realmManager = _realmManager;
    }

    @Override
    public void getTermsConditions(final int type) {

        getView().showLoading();
        getView().hideKeyBoard();

        service.privacyPolicy(new Service.ResponseCallback() {
            @Override
            public void onSuccess(Object object) {
                getView().hideLoading();
                getView().onSuccess(object, type);
            }

            @Override
            public void onError(NetworkError e) {
                // On auth failure the view gets no error for the original type and hears only the
                // outcome of the refresh, tagged UPDATE_TOKEN. For example,
                // getTermsConditions(TERMS) fails auth, updateRefreshToken succeeds,
                // onSuccess(response, UPDATE_TOKEN) reaches TermsActivity, and TermsActivity calls
                // getTermsConditions(TERMS) again.
                if (e.isAuthFailure()) {
                    getView().hideLoading();
                    UpdateRefreshTokenRqst refreshTokenRqst = new UpdateRefreshTokenRqst();
                    refreshTokenRqst.currentRefreshToken = loginUtil.getRefreshToken(context);
                    updateRefreshToken(refreshTokenRqst);
                } else {
                    getView().hideLoading();
                    getView().onError(e.getAppErrorMessage(), type);
                }
            }
        });


    }

    @Override
    public void updateRefreshToken(UpdateRefreshTokenRqst updateRefreshTokenRqst) {

        // Kept in a local that is never reassigned so the anonymous callback below can capture it.
        int type = UPDATE_TOKEN;

        // The database is open only while the user id is read and is closed before the network
        // call starts.
        realmManager.open();
        UserDao userDao = realmManager.createUserDao();
        if (userDao.getUser() != null) {
            userId = userDao.getUser().realmGet$userId();
        }
        realmManager.close();

        getView().showLoading();
        getView().hideKeyBoard();


        service.updateToken(updateRefreshTokenRqst, userId, new Service.ResponseCallback() {
            @Override
            public void onSuccess(Object object) {
                getView().hideLoading();
                UpdateRefreshTokenResponse refreshTokenResponse = (UpdateRefreshTokenResponse) object;
                // The new token is saved before the view is told, so a request the view sends in
                // response already finds it stored.
                loginUtil.setAccessToken(context, refreshTokenResponse.sessionToken);
                getView().onSuccess(object, type);
            }

            @Override
            public void onError(NetworkError e) {
                getView().hideLoading();
                getView().onError(e.getAppErrorMessage(), type);
            }
        });
    }
}
