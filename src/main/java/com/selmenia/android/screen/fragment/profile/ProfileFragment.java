/*
 * Shows the stored user's first name, phone number and email address on the profile screen. Dagger
 * supplies a RealmManager. initializeView then opens it, asks the user DAO for the current user
 * through a callback, closes it and copies the three values into the bound text views. The
 * presenter hook and the network callbacks are left empty.
 */
package com.selmenia.android.screen.fragment.profile;

import android.view.View;

import butterknife.BindView;

import com.selmenia.android.R;
import com.selmenia.android.app.SelmeNiaApp;
import com.selmenia.android.db.RealmManager;
import com.selmenia.android.db.dao.RealmResult;
import com.selmenia.android.model.User;
import com.selmenia.android.screen.base.SelmeNiaFragment;
import com.selmenia.android.views.BAppCompactTextView;

import javax.inject.Inject;

public class ProfileFragment extends SelmeNiaFragment {

    @BindView(R.id.tvUsername)
    BAppCompactTextView mName;
    @BindView(R.id.tvPhone)
    BAppCompactTextView mPhone;
    @BindView(R.id.tvEmail)
    BAppCompactTextView mEmail;

    private User mUser;

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Inject
    RealmManager manager;

    @Override
    protected void initializeDagger() {
        SelmeNiaApp.getAppInstance(getContext()).getAppComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {

    }

    @Override
    protected void initializeView(View view) {

        // The callback only stores the user, and the views are filled after close. If no user was
        // delivered by then, the method returns and the text views keep their layout values.
        manager.open();
        manager.createUserDao().currentUser(new RealmResult() {
            @Override
            public void onSuccess(Object object) {
                mUser = (User) object;
            }
        });
        manager.close();
        if(mUser == null){
            return;
        }
        mName.setText(mUser.realmGet$firstName());
        mPhone.setText(mUser.realmGet$phoneNumber());
        mEmail.setText(mUser.realmGet$emailAddress());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_profile;
    }

    @Override
    public void onSuccess(Object o, int apiType) {

    }

    @Override
    public void onError(String errorMessage, int apiType) {

    }

    @Override
    public void onSessionOut() {

    }
}
