package com.selmenia.android.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * It contains all the common methods for share preference and save it to share preference.
 */

@SuppressLint("CommitPrefEdits")
public class PreferenceUtil {

    private static final String SHARED_PREF = "bnchr_driver_pref";

    public static final SharedPreferences getSharedPreferance(Context context) {
        return context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE);
    }

    public static final SharedPreferences.Editor getPreferenceEditor(Context context) {
        return getSharedPreferance(context).edit();
    }

}
