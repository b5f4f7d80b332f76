/*
 * Settings screen with a logout entry and a terms link, reacting to the presenter's results.
 * Dagger injects SettingsPresenter, initializePresenter attaches this fragment as its view, and
 * initializeView routes both text views to onClick. Confirming the logout dialog calls doLogOut.
 * Results arrive in onSuccess and onError, switched on the presenter's api type codes. A finished
 * logout clears login state, restarts at LoginActivity and stops LocationService. A finished token
 * refresh retries the logout.
 */
package com.selmenia.android.screen.fragment.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.selmenia.android.R;
import com.selmenia.android.app.SelmeNiaApp;
import com.selmenia.android.location.LocationService;
import com.selmenia.android.network.Response;
import com.selmenia.android.screen.activity.login.LoginActivity;
import com.selmenia.android.screen.activity.terms.TermsActivity;
import com.selmenia.android.screen.base.SelmeNiaFragment;
import com.selmenia.android.util.AlertUtil;
import com.selmenia.android.util.LoginUtil;
import com.selmenia.android.util.RefreshTokenUtil;
import com.selmenia.android.views.BAppCompactTextView;
import com.google.gson.Gson;

import javax.inject.Inject;

public class SettingsFragment extends SelmeNiaFragment implements View.OnClickListener,SettingsContract.View {

    @BindView(R.id.logout)
    BAppCompactTextView tlLogout;
    @BindView(R.id.condtn)
    BAppCompactTextView textviewTC;

    @Inject
    SettingsPresenter settingsPresenter;


    private AlertUtil mAlertUtil;

    public SettingsFragment() {
    }


    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    protected void initializeDagger() {
        SelmeNiaApp.getAppInstance(getContext()).getAppComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        // settingsPresenter is null until initializeDagger has injected it. doLogOut reports
        // through getView, so the view must be attached here before any click.
        this.presenter = settingsPresenter;
        settingsPresenter.setView(this);
    }

    @Override
    protected void initializeView(View view) {
        mAlertUtil = new AlertUtil(getContext());
        tlLogout.setOnClickListener(this);
        textviewTC.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_settings;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.logout:
                // Logout starts only from the positive button; the cancel handler is empty.
                mAlertUtil.showAlert(getString(R.string.app_name), getString(R.string.msg_logout), new AlertUtil.PositiveButton(getString(R.string.ok)) {
                    @Override
                    protected void onClick(DialogInterface dialog, int which) {
                        settingsPresenter.doLogOut(SettingsPresenter.LOGOUT);
                    }
                }, new AlertUtil.NegativeButton(getString(R.string.cancel)) {
                    @Override
                    protected void onClick(DialogInterface dialog, int which) {
                    }
                }, false).show();
                break;
            case R.id.condtn:
                Intent intent = new Intent(getActivity(), TermsActivity.class);
                startActivity(intent);
                break;
        }

    }

    @Override
    public void onSuccess(Object object, int apiType) {
        switch (apiType) {
            case SettingsPresenter.LOGOUT:
                // The cast expects the presenter to hand back the sign-out result as a Response
                // for this api type.
                Response response = (Response) object;

                Log.e("settings ", "settings " + new Gson().toJson(response));
                // Login state is cleared before LoginActivity starts. CLEAR_TOP with NEW_TASK
                // drops activities above an existing LoginActivity, and the hosting activity
                // finishes after its transition.
                LoginUtil.setLoggedOutStatus(getActivity());
                Intent i = new Intent(getContext(), LoginActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                getActivity().supportFinishAfterTransition();

                // LocationService is stopped here, so it only stops on a successful sign-out.
                Intent stopIntent = new Intent(getActivity(), LocationService.class);
                getActivity().stopService(stopIntent);
                break;
            case SettingsPresenter.UPDATE_TOKEN:
                // The response carries the new session token, so it is not logged
                Log.e("settings ","settings token updated");
                // Once the presenter has saved the new session token, the logout is sent again as
                // LOGOUT.
                settingsPresenter.doLogOut(SettingsPresenter.LOGOUT);
                break;
        }

    }

    @Override
    public void onError(String errorMessage, int apiType) {
        // Both failure types show the same refresh-token alert; any other api type is ignored.
        switch (apiType) {
            case SettingsPresenter.LOGOUT:
                RefreshTokenUtil.showAlert(getActivity());
                break;
            case SettingsPresenter.UPDATE_TOKEN:
                RefreshTokenUtil.showAlert(getActivity());
                break;
        }


    }

    @Override
    public void onSessionOut() {

    }
}
