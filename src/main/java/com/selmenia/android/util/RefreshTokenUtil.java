/*
 * Sends the user to LoginActivity and shows no dialog. CLEAR_TOP drops activities above an
 * existing LoginActivity, NEW_TASK lets non-activity contexts start it, and a null context does
 * nothing.
 */
package com.selmenia.android.util;

import android.content.Context;
import android.content.Intent;

import com.selmenia.android.screen.activity.login.LoginActivity;

import javax.inject.Singleton;

@Singleton
public class RefreshTokenUtil {


    public static void showAlert(Context context){
        if (context!=null) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }
    }
}
