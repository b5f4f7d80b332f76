/*
 * Opens the home screen while signed in and switches its bottom navigation to the profile or
 * settings tab. It checks the profile fields, the fallback when no User is stored, logout
 * confirmed or cancelled, and the terms link. A confirmed logout must clear the session on both
 * sides, the stored User and the location service before login opens.
 */
package com.selmenia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.selmenia.android.db.RealmManager;
import com.selmenia.android.location.LocationService;
import com.selmenia.android.model.User;
import com.selmenia.android.screen.activity.homehistory.HomeHistoryActivity;
import com.selmenia.android.screen.activity.login.LoginActivity;
import com.selmenia.android.screen.activity.terms.TermsActivity;
import com.selmenia.android.util.LoginUtil;

import io.realm.Realm;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The profile and settings tabs of the home screen. */
public class TabsTest extends AppHarness {

    /**
     * Settles once after building so the home screen's first loads finish. It settles again after
     * the tab change so the new tab has filled its views.
     */
    private HomeHistoryActivity openTab(int item) {
        HomeHistoryActivity home = Robolectric.buildActivity(HomeHistoryActivity.class).setup().get();
        settle();
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(item);
        settle();
        return home;
    }

    @Test
    public void profileShowsTheSignedInUser() {
        signIn();
        HomeHistoryActivity home = openTab(R.id.item_profile);
        assertEquals("Khalid", text(home, R.id.tvUsername));
        assertEquals("55501234", text(home, R.id.tvPhone));
        assertEquals(EMAIL, text(home, R.id.tvEmail));
    }

    @Test
    public void profileWithoutAStoredUserKeepsTheLayoutText() {
        signIn();
        HomeHistoryActivity home = Robolectric.buildActivity(HomeHistoryActivity.class).setup().get();
        settle();
        Realm realm = Realm.getDefaultInstance();
        // Deletes every stored User after the screen opens but before the profile tab is chosen.
        // The tab then finds none, and the views keep the layout's name and email strings.
        realm.executeTransaction(r -> r.delete(User.class));
        realm.close();
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.item_profile);
        settle();
        assertEquals(home.getString(R.string.name), text(home, R.id.tvUsername));
        assertEquals(home.getString(R.string.email), text(home, R.id.tvEmail));
    }

    /**
     * The logout control must raise a dialog with the msg_logout text. The dialog is returned so
     * each test can press its own button.
     */
    private AlertDialog confirmLogout(HomeHistoryActivity home) {
        home.findViewById(R.id.logout).performClick();
        settle();
        AlertDialog confirm = (AlertDialog) showingDialog();
        assertEquals(home.getString(R.string.msg_logout), latestDialogMessage());
        return confirm;
    }

    @Test
    public void confirmedLogoutSignsOutClearsAndOpensLogin() {
        signIn();
        HomeHistoryActivity home = openTab(R.id.item_settings);
        confirmLogout(home).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();

        // Logout must end the session on the server, clear the local login and remove the stored
        // User.
        assertNull(server.sessionToken(DRIVER_ID));
        assertFalse(LoginUtil.isLoggedIn(app()));
        RealmManager realmManager = app().getAppComponent().getRealmManager();
        realmManager.open();
        assertNull(realmManager.createUserDao().getUser());
        realmManager.close();
        // Skips started intents that name no component until one that names an activity turns up.
        Intent next = nextStarted(home);
        while (next.getComponent() == null) next = nextStarted(home);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // LocationService must also have been stopped.
        assertEquals(LocationService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void cancelledLogoutKeepsTheSession() {
        signIn();
        HomeHistoryActivity home = openTab(R.id.item_settings);
        confirmLogout(home).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        // The negative button leaves both the server's session and the local login in place.
        assertNotNull(server.sessionToken(DRIVER_ID));
        assertTrue(LoginUtil.isLoggedIn(app()));
    }

    @Test
    public void termsLinkOpensTerms() {
        signIn();
        HomeHistoryActivity home = openTab(R.id.item_settings);
        home.findViewById(R.id.condtn).performClick();
        // As in the logout test, intents without a component are passed over first.
        Intent next = nextStarted(home);
        while (next.getComponent() == null) next = nextStarted(home);
        assertEquals(TermsActivity.class.getName(), next.getComponent().getClassName());
    }
}
