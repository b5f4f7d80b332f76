/*
 * Logs the stored user out and recovers from an auth failure by refreshing the token. doLogOut
 * reads the user from Realm, signs them out through the network service and reports to the view
 * under the caller's api type. On an auth failure it sends the saved refresh token to
 * updateRefreshToken instead. updateRefreshToken saves the returned session token as the access
 * token and reports UPDATE_TOKEN. Every path shows loading first and hides it before reporting.
 */
package com.selmenia.android.screen.fragment.settings;

import android.content.Context;

import com.selmenia.android.db.RealmManager;
import com.selmenia.android.db.dao.UserDao;
import com.selmenia.android.model.UpdateRefreshTokenResponse;
import com.selmenia.android.model.UpdateRefreshTokenRqst;
import com.selmenia.android.model.User;
import com.selmenia.android.network.NetworkError;
import com.selmenia.android.network.Service;
import com.selmenia.android.screen.base.Presenter;
import com.selmenia.android.util.LoginUtil;

import javax.inject.Inject;

public class SettingsPresenter extends Presenter<SettingsContract.View> implements SettingsContract.Presenter {
    /**
     * Distinct codes passed back as apiType, so the view's switches can tell a sign-out from a
     * token refresh.
     */
    public static final int LOGOUT = 30;
    public static final int UPDATE_TOKEN = 60;


    /**
     * Set only when updateRefreshToken finds a stored user. Otherwise it keeps an earlier call's
     * value, which is null at first.
     */
    private String userId;
    private Service mService;
    private Context mContext;
    private LoginUtil mLoginUtil;
    private RealmManager mRealmManager;


    @Inject
    public SettingsPresenter(Context context, Service service, LoginUtil loginUtil, RealmManager realmManager) {
        this.mService = service;
        this.mRealmManager=realmManager;
        this.mLoginUtil=loginUtil;
        this.mContext = context;
    }

    @Override
    public void doLogOut(final int apiType) {
        getView().showLoading();
        this.mRealmManager.open();

        UserDao userDao = this.mRealmManager.createUserDao();

        User loggedInuser = userDao.getUser();

        // With no stored user there is nothing to sign out, so the view is told the session is
        // over and the Realm manager is cleared and closed.
        if(loggedInuser == null){
            getView().hideLoading();
            getView().onSessionOut();
            mRealmManager.clear();
            mRealmManager.close();
            return;
        }

        // Integer.parseInt throws if the stored id is not a decimal integer. Realm stays open here
        // until a callback closes it.
        this.mService.signOut(Integer.parseInt(loggedInuser.realmGet$userId()), new Service.ResponseCallback() {
            @Override
            public void onSuccess(Object object) {
                //Hide Loading
                getView().hideLoading();
                getView().onSuccess(object, apiType);
                // Realm is cleared only after the view has handled the success, then closed.
                SettingsPresenter.this.mRealmManager.clear();
                SettingsPresenter.this.mRealmManager.close();
            }

            @Override
            public void onError(NetworkError error) {
                // Loading is hidden before updateRefreshToken shows it again, and the saved
                // refresh token is sent to obtain a new session token.
                if (error.isAuthFailure()) {
                    getView().hideLoading();
                    UpdateRefreshTokenRqst req=new UpdateRefreshTokenRqst();
                    req.currentRefreshToken=mLoginUtil.getRefreshToken(mContext);
                    updateRefreshToken(req);
                } else {
                    //Hide Loading
                    getView().hideLoading();
                    getView().onError(error.getAppErrorMessage(), apiType);
                }
                // This close runs on both branches, after updateRefreshToken has already opened
                // and closed Realm for its own lookup.
                SettingsPresenter.this.mRealmManager.close();

            }
        });
    }

    @Override
    public void updateRefreshToken(UpdateRefreshTokenRqst req) {
        getView().showLoading();
        this.mRealmManager.open();

        UserDao userDao = this.mRealmManager.createUserDao();
        User loggedInuser = userDao.getUser();

        if(loggedInuser!=null)
        {
            userId=loggedInuser.realmGet$userId();
        }

        // Realm is closed before the network call; neither callback touches it.
        this.mRealmManager.close();

        this.mService.updateToken(req,userId, new Service.ResponseCallback() {
            @Override
            public void onSuccess(Object object) {
                getView().hideLoading();

                UpdateRefreshTokenResponse successObj = (UpdateRefreshTokenResponse) object;
                // The access token is saved before the view reacts to UPDATE_TOKEN, where the view
                // retries the logout.
                mLoginUtil.setAccessToken(mContext,successObj.sessionToken);



                getView().onSuccess(object, UPDATE_TOKEN);

            }

            @Override
            public void onError(NetworkError error) {
                //Hide Loading
                getView().hideLoading();
                getView().onError(error.getAppErrorMessage(), UPDATE_TOKEN);
            }
        });
    }

}
