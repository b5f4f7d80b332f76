/*
 * Loads the signed-in driver's history pages and refreshes the session token when the server
 * answers with an auth failure. Each request reads the user from Realm between open and close,
 * shows loading, and hides it in both callbacks before reporting to the view. getHistory reports
 * back with the caller's request code. On an auth failure it calls updateRefreshToken instead of
 * reporting an error, and that path reports UPDATE_TOKEN after saving the new session token.
 */
package com.selmenia.android.screen.fragment.home;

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

/**
 * Fetches the signed-in driver's service history a page at a time. An auth failure refreshes the
 * session token and reports UPDATE_TOKEN, after which the view asks again.
 */
public class HomePresenter extends Presenter<HomeContract.View> implements HomeContract.Presenter {

    /**
     * Request codes that come back to the view so that onSuccess and onError can tell the calls
     * apart.
     */
    public static final int HISTORY = 71;
    public static final int UPDATE_TOKEN = 72;

    private Context mContext;
    private Service mService;
    private LoginUtil mLoginUtil;
    private RealmManager mRealmManager;

    @Inject
    public HomePresenter(Context context, Service service, LoginUtil loginUtil, RealmManager realmManager) {
        this.mContext = context;
        this.mService = service;
        this.mLoginUtil = loginUtil;
        this.mRealmManager = realmManager;
    }

    @Override
    public void getHistory(int startIndex, final int requestCode) {
        mRealmManager.open();
        UserDao userDao = mRealmManager.createUserDao();
        User user = userDao.getUser();
        // With no stored user, the id and type are null and are passed to the service as they are.
        String userId = user != null ? user.realmGet$userId() : null;
        String userType = user != null ? user.userType : null;
        // The user's fields are read into locals before close, so nothing from Realm is touched
        // once it is closed.
        mRealmManager.close();

        getView().showLoading();
        mService.getHistory(userId, userType, startIndex, new Service.ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                getView().hideLoading();
                getView().onSuccess(response, requestCode);
            }

            @Override
            public void onError(NetworkError networkError) {
                getView().hideLoading();
                // An auth failure gives the view no error for this request. A successful refresh
                // arrives as UPDATE_TOKEN, and the view then asks again.
                if (networkError.isAuthFailure()) {
                    UpdateRefreshTokenRqst rqst = new UpdateRefreshTokenRqst();
                    // The refresh request carries the stored refresh token read from LoginUtil.
                    rqst.currentRefreshToken = mLoginUtil.getRefreshToken(mContext);
                    updateRefreshToken(rqst);
                } else {
                    getView().onError(networkError.getAppErrorMessage(), requestCode);
                }
            }
        });
    }

    @Override
    public void updateRefreshToken(UpdateRefreshTokenRqst rqst) {
        mRealmManager.open();
        User user = mRealmManager.createUserDao().getUser();
        String userId = user != null ? user.realmGet$userId() : null;
        mRealmManager.close();

        getView().showLoading();
        mService.updateToken(rqst, userId, new Service.ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                getView().hideLoading();
                // The new session token is saved as the access token before the view hears of
                // UPDATE_TOKEN, so whatever the view does next runs after the token is stored.
                mLoginUtil.setAccessToken(mContext, ((UpdateRefreshTokenResponse) response).sessionToken);
                getView().onSuccess(response, UPDATE_TOKEN);
            }

            @Override
            public void onError(NetworkError networkError) {
                getView().hideLoading();
                // A failed refresh is reported under UPDATE_TOKEN, whatever request started it.
                getView().onError(networkError.getAppErrorMessage(), UPDATE_TOKEN);
            }
        });
    }
}
