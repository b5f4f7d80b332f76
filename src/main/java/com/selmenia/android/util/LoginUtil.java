/*
 * Keeps login state, access and refresh tokens and a language-chosen flag in the preferences file
 * that PreferenceUtil opens, and commits each write synchronously. The status readers and
 * setLoggedOutStatus are static, while the setters and token getters are instance methods and need
 * a LoginUtil object.
 */
package com.selmenia.android.util;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Singleton;

@Singleton
public class LoginUtil extends PreferenceUtil {

    /**
     * Key names inside the shared preferences file; changing one loses values saved under the old
     * name.
     */
    private static final String IS_LOGGED_IN = "is_logged_in";
    private static final String ACCESS_TOKEN = "access_token";
    private static final String REFRESH_TOKEN = "refresh_token";
    private static final String IS_LANGUAGE_SET="is_language_in";

    public static boolean isLoggedIn(Context context) {
        // Stays false until setLoggedInStatus has run.
        return PreferenceUtil.getSharedPreferance(context).getBoolean(IS_LOGGED_IN, false);
    }

    public static void setLoggedOutStatus(Context context){
        // Only the flag is cleared; stored access and refresh tokens remain.
        SharedPreferences.Editor preferenceEditor = PreferenceUtil.getPreferenceEditor(context);
        preferenceEditor.putBoolean(IS_LOGGED_IN, false);
        preferenceEditor.commit();
    }

    public static boolean isLanguageSet(Context context) {
        // Nothing here resets this once setLanguageStatus has set it.
        return PreferenceUtil.getSharedPreferance(context).getBoolean(IS_LANGUAGE_SET, false);
    }


    public void setLoggedInStatus(Context context){
        SharedPreferences.Editor preferenceEditor = PreferenceUtil.getPreferenceEditor(context);
        preferenceEditor.putBoolean(IS_LOGGED_IN, true);
        preferenceEditor.commit();
    }

    public void setAccessToken(Context context,String accessToken){
        SharedPreferences.Editor preferenceEditor = PreferenceUtil.getPreferenceEditor(context);
        preferenceEditor.putString(ACCESS_TOKEN, accessToken);
        preferenceEditor.commit();
    }

    public String getAccessToken(Context context) {
        // Returns an empty string when no token has been stored, and getRefreshToken does the
        // same.
        return PreferenceUtil.getSharedPreferance(context).getString(ACCESS_TOKEN,"");
    }
    public void setRefreshToken(Context context, String refreshToken){
        SharedPreferences.Editor preferenceEditor = PreferenceUtil.getPreferenceEditor(context);
        preferenceEditor.putString(REFRESH_TOKEN,refreshToken);
        preferenceEditor.commit();
    }

    public String getRefreshToken(Context context) {
        return PreferenceUtil.getSharedPreferance(context).getString(REFRESH_TOKEN,"");
    }

    public void setLanguageStatus(Context context){
        SharedPreferences.Editor preferenceEditor = PreferenceUtil.getPreferenceEditor(context);
        preferenceEditor.putBoolean(IS_LANGUAGE_SET, true);
        preferenceEditor.commit();
    }

}
