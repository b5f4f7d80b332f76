/*
 * Runs the sign-in screen. initializePresenter makes this activity the LoginPresenter's view,
 * which needs loginPresenter to be filled by initializeDagger first. The login button validates
 * input, saves the remember-me choice and credentials through BDriverUtil, and sends a
 * LoginRequest tagged with LoginPresenter.LOGIN. The presenter answers through onSuccess, which
 * opens the home history screen and closes this one, or through onError, which shows the message
 * in an alert.
 */
package com.selmenia.android.screen.activity.login;

import android.content.Intent;
import android.support.v7.widget.AppCompatCheckBox;

import com.selmenia.android.R;
import com.selmenia.android.app.SelmeNiaApp;
import com.selmenia.android.db.RealmManager;
import com.selmenia.android.model.LOGIN_TYPE;
import com.selmenia.android.model.LoginRequest;
import com.selmenia.android.screen.activity.homehistory.HomeHistoryActivity;
import com.selmenia.android.screen.base.SelmeNiaActivity;
import com.selmenia.android.util.BDriverUtil;
import com.selmenia.android.views.BTextInputEditText;
import com.selmenia.android.views.BTextInputLayout;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Sign-in screen: email and password, with remember-me filling both on the next visit.
 */
public class LoginActivity extends SelmeNiaActivity implements LoginContract.View {

    @Inject
    LoginPresenter loginPresenter;

    @Inject
    RealmManager realmManager;

    @BindView(R.id.text_input_layout_email)
    BTextInputLayout textInputLayoutEmail;

    @BindView(R.id.edit_text_email)
    BTextInputEditText editTextEmail;

    @BindView(R.id.text_input_layout_password)
    BTextInputLayout textInputLayoutPassword;

    @BindView(R.id.edit_text_password)
    BTextInputEditText editTextPassword;

    @BindView(R.id.check_box_remember_me)
    AppCompatCheckBox checkBoxRememberMe;

    @Override
    protected void initializeDagger() {
        SelmeNiaApp.getAppInstance(this).getAppComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        presenter = loginPresenter;
        // setView must run before any login, because doLogin calls getView() straight away.
        loginPresenter.setView(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initComponents() {
        // Stored values come back only when the remember-me flag was saved as true on an earlier
        // login.
        if (BDriverUtil.isRememberMe(this)) {
            editTextEmail.setText(BDriverUtil.getUserData(this));
            editTextPassword.setText(BDriverUtil.getPaswrdData(this));
            checkBoxRememberMe.setChecked(true);
        }
    }

    @OnClick(R.id.button_login)
    public void login() {
        // Only the email is trimmed. The password is sent exactly as typed, so leading or trailing
        // spaces count.
        String email = editTextEmail.getText().toString().trim();
        String password = editTextPassword.getText().toString();

        // Checks run in order and stop at the first failure: empty email, then empty password,
        // then malformed email. The first two set an error on the field's layout, and the last
        // shows an alert instead. For example, with both fields blank only the email error is set.
        if (email.isEmpty()) {
            textInputLayoutEmail.setError(getString(R.string.error_email_empty));
            return;
        }
        if (password.isEmpty()) {
            textInputLayoutPassword.setError(getString(R.string.error_password_empty));
            return;
        }
        if (!BDriverUtil.isValidEmail(email)) {
            showAlert(getString(R.string.error_email_invalid), false);
            return;
        }

        boolean remember = checkBoxRememberMe.isChecked();
        // The choice and the credentials are saved before the request is sent, so they stay stored
        // even if sign-in then fails.
        BDriverUtil.setRememberMe(remember, getApplicationContext());
        BDriverUtil.saveData(email, password, remember, getApplicationContext());

        LoginRequest request = new LoginRequest();
        request.username = email;
        request.password = password;
        // name() yields the constant's own text, "App".
        request.loginType = LOGIN_TYPE.App.name();
        request.deviceToken = BDriverUtil.getInstanceID(this);
        request.userType = LoginPresenter.USER_TYPE_DRIVER;
        loginPresenter.doLogin(request, LoginPresenter.LOGIN);
    }

    @Override
    public void onSuccess(Object response, int requestCode) {
        // Only the LOGIN request code leads anywhere; other codes are ignored here.
        if (requestCode == LoginPresenter.LOGIN) {
            startActivity(new Intent(this, HomeHistoryActivity.class));
            supportFinishAfterTransition();
        }
    }

    @Override
    public void onError(String message, int requestCode) {
        showAlert(message, false);
    }
}
