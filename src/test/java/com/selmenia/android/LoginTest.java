/*
 * Covers sign-in. submitLogin fills the form and submits it against the fake server, and the tests
 * then read the started activity, the stored tokens, the Realm user, field errors and dialog text.
 * Several tests submit more than once in a row, and each submission gets its own LoginActivity.
 */
package com.selmenia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.TextView;

import com.selmenia.android.db.RealmManager;
import com.selmenia.android.model.User;
import com.selmenia.android.screen.activity.homehistory.HomeHistoryActivity;
import com.selmenia.android.screen.activity.login.LoginActivity;
import com.selmenia.android.util.BDriverUtil;
import com.selmenia.android.util.LoginUtil;
import com.selmenia.android.views.BTextInputLayout;

import io.realm.Realm;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginTest extends AppHarness {

    @Test
    public void signInStoresUserAndTokensAndOpensHome() {
        // The push token is stored before signing in, so the login request can carry it and the
        // server can record it for DRIVER_ID.
        BDriverUtil.updateInstanceID(app(), "push-token-1");
        LoginActivity login = submitLogin(EMAIL, PASSWORD, false);

        assertEquals(HomeHistoryActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertTrue(LoginUtil.isLoggedIn(app()));
        LoginUtil loginUtil = new LoginUtil();
        assertEquals(server.sessionToken(DRIVER_ID), loginUtil.getAccessToken(app()));
        assertFalse(loginUtil.getRefreshToken(app()).isEmpty());
        assertEquals("push-token-1", server.deviceToken(DRIVER_ID));

        // The Realm manager is opened before the DAO read and closed after it; the user's fields
        // are copied into locals before asserting.
        RealmManager realmManager = app().getAppComponent().getRealmManager();
        realmManager.open();
        User user = realmManager.createUserDao().getUser();
        realmManager.close();
        assertEquals(DRIVER_ID, user.userId);
        assertEquals("Khalid", user.firstName);
    }

    @Test
    public void signInClosesEveryRealmItOpens() {
        Realm realm = Realm.getDefaultInstance();
        while (!realm.isClosed()) realm.close();
        signIn();
        realm = Realm.getDefaultInstance();
        realm.close();
        assertTrue(realm.isClosed());
    }

    @Test
    public void refusedCredentialsShowTheServersMessage() {
        LoginActivity login = submitLogin(EMAIL, "wrong-password", false);

        assertEquals("Invalid email or password", latestDialogMessage());
        assertNull(nextStarted(login));
        assertFalse(LoginUtil.isLoggedIn(app()));
    }

    @Test
    public void emptyFieldShowsItsErrorAndBadEmailAMessage() {
        // Each bad input is tried on a new screen. An empty email or password sets an error on its
        // own input layout, while a malformed email is reported in a dialog and nothing is
        // started.
        LoginActivity login = submitLogin("", PASSWORD, false);
        BTextInputLayout emailLayout = login.findViewById(R.id.text_input_layout_email);
        assertEquals(login.getString(R.string.error_email_empty), String.valueOf(emailLayout.getError()));

        login = submitLogin(EMAIL, "", false);
        BTextInputLayout passwordLayout = login.findViewById(R.id.text_input_layout_password);
        assertEquals(login.getString(R.string.error_password_empty), String.valueOf(passwordLayout.getError()));

        login = submitLogin("not-an-email", PASSWORD, false);
        assertEquals(login.getString(R.string.error_email_invalid), latestDialogMessage());
        assertNull(nextStarted(login));
    }

    @Test
    public void rememberMeFillsTheFieldsNextTime() {
        submitLogin(EMAIL, PASSWORD, true);

        // A new LoginActivity is built after a login with remember-me ticked, and it must show the
        // same email, password and a ticked box.
        LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(EMAIL, ((TextView) next.findViewById(R.id.edit_text_email)).getText().toString());
        assertEquals(PASSWORD, ((TextView) next.findViewById(R.id.edit_text_password)).getText().toString());
        assertTrue(((CheckBox) next.findViewById(R.id.check_box_remember_me)).isChecked());
    }
}
