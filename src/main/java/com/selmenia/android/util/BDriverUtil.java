/*
 * Static helpers that reformat date strings, validate email and switch the app locale. Others
 * store login, FCM id and language settings through PreferenceUtil under AppConstants keys, or
 * prompt via AlertHelper before opening system settings for app permissions or GPS. Setter and
 * getter pairs must share a key, for example setLanguage with getLanguage, and saveData with
 * getUserData and getPaswrdData.
 */
package com.selmenia.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;

import com.selmenia.android.R;
import com.selmenia.android.helper.AlertHelper;
import com.selmenia.android.helper.ProgressHelper;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BDriverUtil {


    public static String INPUT_PATTERN = "yyyy-MM-dd HH:mm:ss";
    /**
     * The pattern "yyy" pads the year to at least three digits, so a four-digit year prints in
     * full; MMM gives an abbreviated month name.
     */
    public static String OUTPUT_PATTERN = "yyy MMM dd";

    /**
     * Parses with an English locale so the input is read the same on every device, but formats
     * with the device default locale, so month names follow the user's language. When parsing
     * fails, the input string comes back unchanged.
     */
    public static final String getConvertedDate(String inputPattern, String outputPattern, String inputDate){

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(inputPattern, Locale.ENGLISH);
        DateFormat dateFormateOut = new SimpleDateFormat(outputPattern);

        Date date = null;
        try {
            date = simpleDateFormat.parse(inputDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return inputDate;
        }
        return dateFormateOut.format(date);
    }

    public static ProgressHelper createLoadingDialog(Context context){
        // The context reaches ProgressHelper only through a WeakReference.
        return ProgressHelper.create(new WeakReference(context));
    }
    public static boolean isValidEmail(CharSequence target) {
        // A null target returns false before the pattern runs.
        return target != null && android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public static String getInstanceID(final Context context) {
        // Returns null when no id has been stored.
        return PreferenceUtil.getSharedPreferance(context).getString(AppConstants.FCM_ID, null);
    }

    public static boolean updateInstanceID(final Context context, String id) {
        // commit() writes synchronously and returns whether the write succeeded.
        return PreferenceUtil.getPreferenceEditor(context).putString(AppConstants.FCM_ID, id).commit();
    }

    public static void setDeviceId(final Context context, boolean isDeviceIdNull) {
        PreferenceUtil.getPreferenceEditor(context).putBoolean(AppConstants.GETDEVICEID, isDeviceIdNull).commit();
    }

    public static void openSettings(final Activity context, boolean isForLocation) {
        String msg = "";

        // The flag picks the location or storage permission text; the OK handler then opens this
        // app's settings page.
        if (isForLocation)
            msg = context.getString(R.string.location_permission_req);
        else
            msg = context.getString(R.string.read_storage_permission_req);

        new AlertHelper(context).showAlert(context.getString(R.string.app_name), msg, "ok", new AlertHelper.PositiveCallBack() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                viewSettings(context);
            }
        },false);
    }


    /**
     * Opens the system details page for this package and finishes the calling activity, so
     * returning from settings does not land on it.
     */
    private static void viewSettings(final Activity context) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);
        context.finish();
    }



    public static void setRememberMe(boolean checked, Context appContext) {
        PreferenceUtil.getPreferenceEditor(appContext).putBoolean(AppConstants.STATUS_REMEMBER_ME, checked).commit();
    }

    public static boolean isRememberMe( Context appContext) {
        return PreferenceUtil.getSharedPreferance(appContext).getBoolean(AppConstants.STATUS_REMEMBER_ME,false);
    }

    public static void saveData(String emailData, String passwordData, boolean checkedData, Context appContext) {
        // Nothing is written when checkedData is false, so values saved earlier stay in place;
        // email and password are committed as two separate writes.
        if (checkedData) {
            PreferenceUtil.getPreferenceEditor(appContext).putString(AppConstants.EMAIL_ADDRESS, emailData).commit();
            PreferenceUtil.getPreferenceEditor(appContext).putString(AppConstants.PASSWORD, passwordData).commit();
        }
    }

    public static String getUserData( Context appContext) {
        // Returns an empty string when no email was saved.
        return PreferenceUtil.getSharedPreferance(appContext).getString(AppConstants.EMAIL_ADDRESS,"");
    }

    public static int getLanguage(final Context context) {
        // Defaults to language id 1 when none has been set.
        return PreferenceUtil.getSharedPreferance(context).getInt(AppConstants.LANG_ID, 1);
    }

    public static void setLanguage(final Context context, final int languageId) {
        PreferenceUtil.getPreferenceEditor(context).putInt(AppConstants.LANG_ID, languageId).commit();
    }
    public static void changeAppLanguage(Context context, String languageCode) {
        // Changes the JVM default locale, then updates the given context's resources with a
        // Configuration that carries only the locale.
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);

        Configuration config = new Configuration();
        config.setLocale(locale);

        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }
    public static String getPaswrdData( Context appContext) {
        return PreferenceUtil.getSharedPreferance(appContext).getString(AppConstants.PASSWORD,"");
    }

    public static boolean isGpsEnabled(WeakReference<Context> context) {
        LocationManager manager = (LocationManager) context.get().getSystemService( Context.LOCATION_SERVICE );
        // When the GPS provider is off, this shows the prompt and returns false; otherwise it
        // returns true with no dialog.
        if ( !manager.isProviderEnabled( LocationManager.GPS_PROVIDER ) ) {
            buildAlertMessageNoGps(context);
            return false;
        } else {
            return  true;
        }
    }

    private static void buildAlertMessageNoGps(final WeakReference<Context> contextWeakReference) {
       // OK opens the location source settings screen, and Cancel only closes the dialog.
       new AlertHelper(contextWeakReference.get()).showAlert(contextWeakReference.get().getString(R.string.app_name), "Your gps is turned off please turn on to continue", contextWeakReference.get().getString(R.string.ok), contextWeakReference.get().getString(R.string.cancel), new AlertHelper.PositiveCallBack() {
           @Override
           public void onClick(DialogInterface dialog, int which) {
               dialog.dismiss();
               contextWeakReference.get().startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
           }
       }, new AlertHelper.NegativeCallBack() {
           @Override
           public void onClick(DialogInterface dialog, int which) {
             dialog.dismiss();
           }
       },false);
    }


}
