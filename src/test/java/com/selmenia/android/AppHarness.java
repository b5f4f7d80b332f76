package com.selmenia.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selmenia.android.adapter.ExtraServicesAdapter;
import com.selmenia.android.app.SelmeNiaApp;
import com.selmenia.android.model.User;
import com.selmenia.android.model.getPymntInfo.Info;
import com.selmenia.android.screen.activity.login.LoginActivity;
import com.selmenia.android.util.AppConstants;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.api.ApiServer;

/**
 * Runs each test against a fresh stand-in API server, reached through the api.base.url setting,
 * with RxJava's io and main schedulers made synchronous and the app's in-memory state cleared.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceGeocoder.class)
public abstract class AppHarness {

    protected static final String DRIVER_ID = "101";
    protected static final String EMAIL = "driver@selmenia.test";
    protected static final String PASSWORD = "Driver#2026";

    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty("api.base.url", server.baseUrl());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            r.delete(User.class);
            r.delete(Info.class);
        });
        realm.close();
        DeviceGeocoder.knowsNoAddress = false;
        AppConstants.NOTIFICATION = false;
        AppConstants.CANCEL_REQUEST = false;
        AppConstants.SERVICE_ID = null;
        ExtraServicesAdapter.hashMapExtraService.clear();
        // The local broadcast manager is process-wide: drop the receivers of earlier tests' screens.
        java.lang.reflect.Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void stopServer() {
        // ButterKnife's click debouncing is process-wide: let it re-enable clicks for the next test.
        idle();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        server.stop();
    }

    protected SelmeNiaApp app() {
        return (SelmeNiaApp) RuntimeEnvironment.getApplication();
    }

    /** Fills the sign-in form and taps login, as the driver would. */
    protected LoginActivity submitLogin(String email, String password, boolean remember) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.edit_text_email)).setText(email);
        ((TextView) login.findViewById(R.id.edit_text_password)).setText(password);
        ((android.widget.CheckBox) login.findViewById(R.id.check_box_remember_me)).setChecked(remember);
        login.findViewById(R.id.button_login).performClick();
        idle();
        return login;
    }

    /** Signs the driver in through the login screen. */
    protected void signIn() {
        LoginActivity login = submitLogin(EMAIL, PASSWORD, false);
        while (nextStarted(login) != null) {
            // only what the test does after signing in is looked at
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs what the main looper has due within half a second: layouts, posted work, animations. */
    protected static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The state of the home screen's request sheet. */
    protected static int sheetState(Activity home) {
        return android.support.design.widget.BottomSheetBehavior.from(home.findViewById(R.id.bottom_sheet)).getState();
    }

    /** Counts the local broadcasts of the action sent from now on. */
    protected int[] countBroadcasts(String action) {
        final int[] count = {0};
        LocalBroadcastManager.getInstance(app()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                count[0]++;
            }
        }, new IntentFilter(action));
        return count;
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The dialog shown last that is still showing. */
    protected static Dialog showingDialog() {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) return shown.get(i);
        }
        return null;
    }

    /** The message of the alert showing last. */
    protected static String latestDialogMessage() {
        TextView message = showingDialog().findViewById(android.R.id.message);
        return message.getText().toString();
    }

    /** The first view of the given type under root, depth first. */
    protected static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
