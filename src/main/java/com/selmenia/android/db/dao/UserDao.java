package com.selmenia.android.db.dao;

import com.selmenia.android.model.User;

import io.realm.Realm;

/**
 * Reads and writes the signed-in User in the Realm it is given; that Realm must stay open while
 * the DAO is used.
 */
public class UserDao {

    private final Realm mRealm;

    public UserDao(Realm realm) {
        this.mRealm = realm;
    }

    /**
     * The stored user, or null when nobody is signed in.
     */
    public User getUser() {
        return mRealm.where(User.class).findFirst();
    }

    /**
     * Delivers the stored user, or null, before returning.
     */
    public void currentUser(RealmResult realmResult) {
        realmResult.onSuccess(getUser());
    }

    /**
     * Stores the signed-in user in place of any user stored before.
     */
    public void saveUser(final User user) {
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(User.class);
                realm.copyToRealmOrUpdate(user);
            }
        });
    }
}
