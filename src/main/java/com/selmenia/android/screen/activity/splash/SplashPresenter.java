/*
 * Splash screen presenter that only stores the context, network service, login helper and database
 * manager it is constructed with; it declares no methods beyond what the base Presenter supplies.
 */
package com.selmenia.android.screen.activity.splash;

import android.content.Context;

import com.selmenia.android.db.RealmManager;
import com.selmenia.android.network.Service;
import com.selmenia.android.screen.base.Presenter;
import com.selmenia.android.util.LoginUtil;

import javax.inject.Inject;

public class SplashPresenter extends Presenter<SplashContract.SplashView> implements SplashContract.Presenter {

    private Service mService;
    private Context mContext;
    private LoginUtil mLoginUtil;
    private RealmManager mRealmManager;

    @Inject
    SplashPresenter(Context context, Service service, LoginUtil loginUtil, RealmManager realmManager) {
        this.mService = service;
        this.mContext = context;
        this.mLoginUtil = loginUtil;
        this.mRealmManager = realmManager;
    }
}
