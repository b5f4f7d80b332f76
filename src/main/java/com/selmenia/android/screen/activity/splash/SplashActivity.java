/*
 * Shows the splash layout, then after a one-second delay opens the home history screen if the user
 * is logged in or the login screen otherwise, and finishes the splash in both cases. Each resume
 * also checks Google Play services. When they are present, it records through BDriverUtil whether
 * a Firebase instance token exists and passes the token on when it does. The presenter comes from
 * the Dagger component and is handed this view, but nothing here calls it afterwards. The delayed
 * move and onDestroy share one Handler, so the pending move can be cancelled.
 */
package com.selmenia.android.screen.activity.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.selmenia.android.R;
import com.selmenia.android.app.SelmeNiaApp;
import com.selmenia.android.screen.activity.homehistory.HomeHistoryActivity;
import com.selmenia.android.screen.activity.login.LoginActivity;
import com.selmenia.android.screen.base.SelmeNiaActivity;
import com.selmenia.android.util.BDriverUtil;
import com.selmenia.android.util.LoginUtil;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.iid.FirebaseInstanceId;

import javax.inject.Inject;

public class SplashActivity extends SelmeNiaActivity implements SplashContract.SplashView {

    @Inject
    SplashPresenter splashPresenter;

    @Override
    protected void initializeDagger() {
        SelmeNiaApp.getAppInstance(this).getAppComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        // Relies on injection having already filled splashPresenter; otherwise the base presenter
        // field would be null and setView would be called on null.
        presenter = splashPresenter;
        presenter.setView(this);
    }

    @Override
    protected void initComponents() {
        setNextScreen();
    }

    /**
     * Built with no looper argument while the activity is being constructed, so its callbacks run
     * on that thread's looper, which is the main thread for activities.
     */
    private final Handler handler = new Handler();

    private void setNextScreen() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The login state is read when the delay ends, not when the splash starts.
                if (LoginUtil.isLoggedIn(getApplicationContext())) {
                    Intent intent = new Intent(SplashActivity.this, HomeHistoryActivity.class);
                    startActivity(intent);
                    // Finishing removes the splash from the back stack, so Back from the next
                    // screen does not return here.
                    supportFinishAfterTransition();
                } else {
                    Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                    startActivity(intent);
                    supportFinishAfterTransition();
                }
            }
        }, 1000);
    }

    /** Leaving the splash before the delay ends cancels the pending move to the next screen. */
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the check and any error dialog can repeat each time the splash
        // comes back to the foreground.
        if (isGooglePlayServicesAvailable(this)) {
            if (FirebaseInstanceId.getInstance().getToken() == null) {
                BDriverUtil.setDeviceId(this, false);
            } else {
                BDriverUtil.setDeviceId(this, true);
                BDriverUtil.updateInstanceID(this, FirebaseInstanceId.getInstance().getToken());
            }
        }
    }

    public boolean isGooglePlayServicesAvailable(Activity activity) {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int status = googleApiAvailability.isGooglePlayServicesAvailable(activity);
        if (status != ConnectionResult.SUCCESS) {
            // Only errors the user can resolve get a dialog; the method returns false either way.
            if (googleApiAvailability.isUserResolvableError(status)) {
                googleApiAvailability.getErrorDialog(activity, status, 2404).show();
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.splash_layout;
    }
}
