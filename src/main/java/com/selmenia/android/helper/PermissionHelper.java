/*
 * Shared singleton that requests those runtime permissions from a list that are still denied and
 * reports one granted or denied result through a static callback. initPermissionHelper filters the
 * list and answers true at once when nothing is missing. Otherwise it asks the system with
 * PERMISSION_CODE. The activity must forward its permission result to the static
 * onRequestPermissionResult to finish the exchange. The callback is static and replaced on every
 * init, so only the latest caller hears the result.
 */
package com.selmenia.android.helper;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class PermissionHelper {

    private ArrayList<String> askingPermissions = new ArrayList<>();
    private static PermissionHelper permissionHelper;

    public static int PERMISSION_CODE = 2020;

    /**
     * Created on the first call and then reused, so askingPermissions and the callback are shared
     * by all callers.
     */
    public static PermissionHelper getInstance() {
        if (permissionHelper != null) return permissionHelper;
        return permissionHelper = new PermissionHelper();
    }

    public void initPermissionHelper(WeakReference<Activity> reference, ArrayList<String> permissions, onPermissionCallBack callBack) {

        // Cleared so that permissions filtered by an earlier call are not requested again.
        askingPermissions.clear();
        onPermissionCallBack = callBack;

        for (String permission : permissions) {
            // reference.get() must still return the activity, since both the check and the request
            // use it.
            if (ContextCompat.checkSelfPermission(reference.get(), permission) == PackageManager.PERMISSION_DENIED) {
                askingPermissions.add(permission);
            }
        }

        if (askingPermissions.isEmpty()) {
            callBack.onPermissionResult(true);
        } else {
            ActivityCompat.requestPermissions(reference.get(), askingPermissions.toArray(new String[askingPermissions.size()]), PERMISSION_CODE);
        }
    }

    public static onPermissionCallBack onPermissionCallBack;

    public static void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {

        // Results for other request codes are ignored, so other permission requests in the same
        // activity pass through untouched.
        if (requestCode == PERMISSION_CODE) {
            // The result is true only if no entry is denied; an empty grantResults array, from an
            // interrupted request, gives false.
            boolean permissionGranted = grantResults.length > 0;

            for (int item : grantResults) {
                if (item == PackageManager.PERMISSION_DENIED) {
                    permissionGranted = false;
                }
            }

            if (onPermissionCallBack != null) {
                onPermissionCallBack.onPermissionResult(permissionGranted);
            }
        }
    }


    public interface onPermissionCallBack {
        void onPermissionResult(boolean result);
    }
}
