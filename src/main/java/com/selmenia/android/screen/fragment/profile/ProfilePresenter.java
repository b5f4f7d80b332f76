/*
 * Presenter for the profile view, built by injection with a context, network service and
 * RealmManager. It adds no behavior beyond its base class and contract.
 */
package com.selmenia.android.screen.fragment.profile;

import android.content.Context;

import com.selmenia.android.db.RealmManager;
import com.selmenia.android.network.Service;
import com.selmenia.android.screen.base.Presenter;

import javax.inject.Inject;

public class ProfilePresenter extends Presenter<ProfileContract.ProfileView> implements ProfileContract.Presenter{

    private Context mContext;
    private Service mService;
    private RealmManager realmManager;

    @Inject
    ProfilePresenter(Context context, Service service, RealmManager realm) {
        this.mService = service;
        this.mContext = context;
        this.realmManager = realm;
    }
}
