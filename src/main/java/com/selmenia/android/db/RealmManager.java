package com.selmenia.android.db;

import com.selmenia.android.db.dao.UserDao;
import com.selmenia.android.model.User;
import com.selmenia.android.model.getPymntInfo.Info;

import io.realm.Realm;

import javax.inject.Singleton;

/**
 * A class that handles the state of the realm:
 * it gets a default instance of realm,
 * opens the realm and closes the realm.
 */
@Singleton
public class RealmManager {

    /**
     * Holds the instance obtained by open, or by clear or createUserDao when none is open. close
     * closes only this one.
     */
    private Realm mRealm;

    /**
     * An open method that returns the realm instance
     * after getting a default instance of the realm.
     *
     * @return realm instance.
     */
    public Realm open() {
        mRealm = Realm.getDefaultInstance();
        return mRealm;
    }

    /**
     * Close realm if the instance is not null.
     */
    public void close() {
        if (mRealm != null)
            mRealm.close();
    }

    /**
     * Deletes every User and Info row in one transaction, so either both are cleared or neither
     * is.
     */
    public void clear() {
        checkForOpenRealm();

        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(User.class);
                realm.delete(Info.class);
            }
        });
    }

    private void checkForOpenRealm() {
        // Reuses the held instance while it is open, so each open is matched by one close.
        if (mRealm == null || mRealm.isClosed())
            mRealm = Realm.getDefaultInstance();
    }

    public UserDao createUserDao() {
        checkForOpenRealm();
        // The DAO gets the same instance that is stored in mRealm.
        return new UserDao(mRealm);
    }
}
