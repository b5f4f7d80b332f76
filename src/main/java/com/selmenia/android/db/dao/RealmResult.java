/*
 * Callback that takes a single result as Object, which callers must cast.
 */
package com.selmenia.android.db.dao;

public interface RealmResult {
    void onSuccess(Object object);
}
