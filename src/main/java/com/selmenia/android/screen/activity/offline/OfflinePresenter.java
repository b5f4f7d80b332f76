/*
 * Gets its context, Service, LoginUtil and RealmManager from Dagger through the package-private
 * @Inject constructor. It reaches its view through the base Presenter's setView and getView.
 */
package com.selmenia.android.screen.activity.offline;

import android.content.Context;

import com.selmenia.android.db.RealmManager;
import com.selmenia.android.network.Service;
import com.selmenia.android.screen.base.Presenter;
import com.selmenia.android.util.LoginUtil;

import javax.inject.Inject;

/**
 * Holds the injected context, service, login helper and Realm manager for the offline screen.
 */
public class OfflinePresenter extends Presenter<OfflineContract.View> implements OfflineContract.Presenter {

    private Context mContext;
    private Service mService;
    private LoginUtil mLoginUtil;
    private RealmManager mRealmManager;

    /**
     * The constructor is package-private, so only code in this package, such as its factory, can
     * create the presenter.
     */
    @Inject
    OfflinePresenter(Context context, Service service, LoginUtil loginUtil, RealmManager realmManager) {
        this.mContext = context;
        this.mService = service;
        this.mLoginUtil = loginUtil;
        this.mRealmManager = realmManager;
    }
}
