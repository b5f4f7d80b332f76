package com.selmenia.android.firebase;

import android.util.Log;

import com.selmenia.android.util.BDriverUtil;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

/**
 * Sends each refreshed FCM instance token to BDriverUtil.updateInstanceID; any exception is only
 * printed, so that refresh goes unreported.
 */
public class FirebaseInstanceIDService extends FirebaseInstanceIdService {
    private static final String TAG = "MyFirebaseIIDService";

    /**
     * Called if InstanceID token is updated. This may occur if the security of
     * the previous token had been compromised. Note that this is called when the InstanceID token
     * is initially generated so this is where you would retrieve the token.
     */
    @Override
    public void onTokenRefresh() {

        // Get updated InstanceID token.
        try {
            String token = FirebaseInstanceId.getInstance().getToken();
            BDriverUtil.updateInstanceID(this, token);
            Log.d(TAG, "Refreshed token");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
