/*
 * Carries out sign-in for the login screen. doLogin shows a loading state, hides the keyboard and
 * hands the request to Service. The callback either casts the response to LoginResponse and
 * persists it, or turns the NetworkError into an app message. Both paths clear the loading state
 * and then report to the view with the caller's request code.
 */
package com.selmenia.android.screen.activity.login;

import android.content.Context;

import com.selmenia.android.db.RealmManager;
import com.selmenia.android.model.LoginResponse;
import com.selmenia.android.model.LoginRequest;
import com.selmenia.android.network.NetworkError;
import com.selmenia.android.network.Service;
import com.selmenia.android.screen.base.Presenter;
import com.selmenia.android.util.LoginUtil;

import javax.inject.Inject;

/**
 * Signs the driver in. On success the user is stored in Realm and the tokens and logged-in flag in
 * preferences before the view hears of it.
 */
public class LoginPresenter extends Presenter<LoginContract.View> implements LoginContract.Presenter {

    /**
     * The request code that LoginActivity passes in and checks again in onSuccess.
     */
    public static final int LOGIN = 21;

    /**
     * The user_type this app signs in as.
     */
    public static final String USER_TYPE_DRIVER = "2";

    private Context mContext;
    private Service mService;
    private LoginUtil mLoginUtil;
    private RealmManager mRealmManager;

    @Inject
    LoginPresenter(Context context, Service service, LoginUtil loginUtil, RealmManager realmManager) {
        this.mContext = context;
        this.mService = service;
        this.mLoginUtil = loginUtil;
        this.mRealmManager = realmManager;
    }

    @Override
    public void doLogin(LoginRequest loginRequest, final int requestCode) {
        getView().showLoading();
        getView().hideKeyBoard();
        mService.doSignIn(loginRequest, new Service.ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                LoginResponse loginResponse = (LoginResponse) response;
                // The Realm is opened just for the save and closed right after. The UserDao it
                // creates is usable only between these two calls.
                mRealmManager.open();
                mRealmManager.createUserDao().saveUser(loginResponse.user);
                mRealmManager.close();
                // The tokens and the logged-in flag are written before the view is told, so they
                // are in place when the view moves on.
                mLoginUtil.setAccessToken(mContext, loginResponse.sessionToken);
                mLoginUtil.setRefreshToken(mContext, loginResponse.refreshToken);
                mLoginUtil.setLoggedInStatus(mContext);
                getView().hideLoading();
                getView().onSuccess(response, requestCode);
            }

            @Override
            public void onError(NetworkError networkError) {
                // getView() is called inside the callback, so the view set through setView must
                // still be set when the response arrives.
                getView().hideLoading();
                getView().onError(networkError.getAppErrorMessage(), requestCode);
            }
        });
    }
}
