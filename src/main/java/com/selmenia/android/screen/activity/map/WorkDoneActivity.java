/*
 * Drives the screen shown while work is in progress. getPaymentInfo takes the clicked view. For
 * the call icon it either places a call to the number from the launching intent or asks for the
 * CALL_PHONE permission. Any other view makes it request payment info tagged GET_PAYMENT.
 * onSuccess opens the confirmation screen for payment info, or asks for payment info again after
 * UPDATE_TOKEN succeeds. onError shows the token alert for UPDATE_TOKEN failures and a plain alert
 * otherwise.
 */
package com.selmenia.android.screen.activity.map;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.RelativeLayout;

import com.selmenia.android.R;
import com.selmenia.android.app.SelmeNiaApp;
import com.selmenia.android.db.RealmManager;
import com.selmenia.android.model.getPymntInfo.GetPaymentInfo;
import com.selmenia.android.screen.base.SelmeNiaActivity;
import com.selmenia.android.util.AppConstants;
import com.selmenia.android.util.RefreshTokenUtil;

import javax.inject.Inject;

import butterknife.BindView;

/**
 * Shown while the driver works on an accepted request. The call icon calls the customer; the
 * bottom bar fetches the request's payment info and opens the payment confirmation.
 */
public class WorkDoneActivity extends SelmeNiaActivity implements WorkDoneContract.View {

    /**
     * The request code passed with the CALL_PHONE permission prompt.
     */
    private static final int CALL_REQ = 303;

    @BindView(R.id.bottom_navigation_view)
    RelativeLayout mBottomLayout;

    @Inject
    WorkDonePresenter mWorkDonePresenter;

    @Inject
    RealmManager realmManager;

    @Override
    protected void initializeDagger() {
        SelmeNiaApp.getAppInstance(this).getAppComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        presenter = mWorkDonePresenter;
        mWorkDonePresenter.setView(this);
    }

    @Override
    protected void initComponents() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_done;
    }

    public void getPaymentInfo(View view) {
        if (view.getId() == R.id.image_view_call) {
            // Without the permission this only asks for it; the next tap places the call.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                // The number comes from the AppConstants.CONTACT intent extra; if the extra is
                // missing, getStringExtra returns null and that null is passed on.
                mWorkDonePresenter.makeCall(this, getIntent().getStringExtra(AppConstants.CONTACT));
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, CALL_REQ);
            }
        } else {
            // Any view other than the call icon lands here, and the request uses the constant
            // AppConstants.SERVICE_ID rather than a value from the intent.
            mWorkDonePresenter.getPymntInfo(AppConstants.SERVICE_ID, WorkDonePresenter.GET_PAYMENT);
        }
    }

    @Override
    public void onSuccess(Object response, int requestCode) {
        switch (requestCode) {
            case WorkDonePresenter.GET_PAYMENT:
                mWorkDonePresenter.moveToConfirmationActivity(this, (GetPaymentInfo) response);
                break;
            // After a successful UPDATE_TOKEN result, payment info is requested again with the
            // same service id and request code.
            case WorkDonePresenter.UPDATE_TOKEN:
                mWorkDonePresenter.getPymntInfo(AppConstants.SERVICE_ID, WorkDonePresenter.GET_PAYMENT);
                break;
        }
    }

    @Override
    public void onError(String message, int requestCode) {
        // Only an UPDATE_TOKEN failure goes to RefreshTokenUtil's alert. Every other failure,
        // including GET_PAYMENT, shows the message text.
        if (requestCode == WorkDonePresenter.UPDATE_TOKEN) {
            RefreshTokenUtil.showAlert(this);
        } else {
            showAlert(message, false);
        }
    }
}
