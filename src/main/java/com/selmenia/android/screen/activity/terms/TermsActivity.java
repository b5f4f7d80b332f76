/*
 * Shows the terms page. On setup it asks the presenter for the privacy-policy data tagged TERMS
 * and loads one entry's URL into the WebView. Presenter results come back through onSuccess and
 * onError with a type tag that selects the branch. When the presenter reports a successful token
 * refresh (UPDATE_TOKEN), the terms request is sent again, so an expired session leads to one
 * refresh and a retry. Back and the back icon both close the screen with
 * supportFinishAfterTransition.
 */
package com.selmenia.android.screen.activity.terms;

import android.support.v7.widget.AppCompatImageView;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selmenia.android.R;
import com.selmenia.android.app.SelmeNiaApp;
import com.selmenia.android.model.PrivacyPolicyResponse;
import com.selmenia.android.screen.base.SelmeNiaActivity;
import com.selmenia.android.util.RefreshTokenUtil;

import javax.inject.Inject;

public class TermsActivity extends SelmeNiaActivity implements TermsContract.View {

    @Inject
    TermsPresenter termsPresenter;

    @BindView(R.id.ivBack)
    AppCompatImageView imageViewBack;

    @BindView(R.id.web_view_terms)
    WebView webViewTerms;

    @Override
    protected void initializeDagger() {
        SelmeNiaApp.getAppInstance(this).getAppComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        this.presenter = termsPresenter;
        this.presenter.setView(this);
    }

    @Override
    protected void initComponents() {
        termsPresenter.getTermsConditions(TermsPresenter.TERMS);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_terms;
    }

    @Override
    public void onSuccess(Object object, int type) {

        switch (type) {

            case TermsPresenter.TERMS:
                PrivacyPolicyResponse privacyPolicyResponse = (PrivacyPolicyResponse) object;
                // Takes the URL of the third entry in the privacyPolicy list.
                webViewTerms.loadUrl(privacyPolicyResponse.privacyPolicy.get(2).url);
                break;

            case TermsPresenter.UPDATE_TOKEN:
                // The presenter stores the new session token before reporting success, and this
                // branch then repeats the original terms request.
                termsPresenter.getTermsConditions(TermsPresenter.TERMS);
                break;
        }
    }

    @Override
    public void onError(String message, int type) {

        switch (type) {

            case TermsPresenter.TERMS:
                showAlert(message, false);
                break;

            case TermsPresenter.UPDATE_TOKEN:
                // A failed refresh goes to RefreshTokenUtil's alert instead of the plain message
                // alert used for TERMS failures.
                RefreshTokenUtil.showAlert(this);
                break;
        }
    }

    @Override
    public void onSessionOut() {
    }

    @Override
    public void onBackPressed() {
        supportFinishAfterTransition();
    }

    @OnClick(R.id.ivBack)
    public void moveBack() {
        supportFinishAfterTransition();
    }
}
