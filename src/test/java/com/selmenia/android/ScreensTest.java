/*
 * Opens the terms, rating and offline screens under Robolectric against the harness's server and
 * checks what each one shows or attaches. It then drives AlertHelper and ProgressHelper directly.
 * The terms tests cover the page URL, a failed load with the server stopped, and closing by icon
 * or back key. The helper tests use a rating screen as their host.
 */
package com.selmenia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.selmenia.android.helper.AlertHelper;
import com.selmenia.android.helper.ProgressHelper;
import com.selmenia.android.network.NetworkError;
import com.selmenia.android.screen.activity.Rating.RatingActivity;
import com.selmenia.android.screen.activity.offline.OfflineActivity;
import com.selmenia.android.screen.activity.terms.TermsActivity;
import com.selmenia.android.screen.base.Presenter;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The terms, rating and offline screens, and the alert and progress helpers behind the screens. */
public class ScreensTest extends AppHarness {

    @Test
    public void termsLoadTheThirdPolicysPage() {
        TermsActivity terms = Robolectric.buildActivity(TermsActivity.class).setup().get();
        WebView page = terms.findViewById(R.id.web_view_terms);
        // The WebView must have been asked for the server's base URL followed by
        // pages/driver-terms.html.
        assertEquals(server.baseUrl() + "pages/driver-terms.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void termsFailureShowsAnAlert() {
        // Stopping the server before the screen is built makes its load fail. The dialog shown
        // must then carry NetworkError's shared no-connection message.
        server.stop();
        Robolectric.buildActivity(TermsActivity.class).setup();
        assertEquals(NetworkError.NETWORK_ERROR_MESSAGE, latestDialogMessage());
    }

    @Test
    public void termsCloseByTheBackIconAndTheBackKey() {
        TermsActivity byIcon = Robolectric.buildActivity(TermsActivity.class).setup().get();
        byIcon.findViewById(R.id.ivBack).performClick();
        assertTrue(byIcon.isFinishing());

        TermsActivity byKey = Robolectric.buildActivity(TermsActivity.class).setup().get();
        byKey.onBackPressed();
        assertTrue(byKey.isFinishing());
    }

    /**
     * Reads the named private field by reflection, so a renamed field fails here with
     * NoSuchFieldException. The presenter must exist and must report this very activity as its
     * view.
     */
    private static void assertPresenterAttached(Activity activity, String field) throws Exception {
        Field f = activity.getClass().getDeclaredField(field);
        f.setAccessible(true);
        Presenter<?> presenter = (Presenter<?>) f.get(activity);
        assertNotNull(presenter);
        assertSame(activity, presenter.getView());
    }

    @Test
    public void ratingAndOfflineOpenWithTheirPresenters() throws Exception {
        RatingActivity rating = Robolectric.buildActivity(RatingActivity.class).setup().get();
        assertNotNull(AppHarness.find(rating.getWindow().getDecorView(), RatingBar.class));
        assertPresenterAttached(rating, "ratingPresenter");

        OfflineActivity offline = Robolectric.buildActivity(OfflineActivity.class).setup().get();
        assertNotNull(AppHarness.find(offline.getWindow().getDecorView(), android.widget.TextView.class));
        assertPresenterAttached(offline, "offlinePresenter");
    }

    @Test
    public void anAlertKeepsTheTitleItIsGiven() {
        Activity screen = Robolectric.buildActivity(RatingActivity.class).setup().get();
        // The title passed first must reach the dialog's alertTitle view unchanged.
        AlertDialog titled = new AlertHelper(screen).showAlert("Trip", "On the way", "ok", (dialog, which) -> dialog.dismiss(), false);
        assertEquals("Trip", ((TextView) titled.findViewById(R.id.alertTitle)).getText().toString());
    }

    @Test
    public void progressAskedFromAnotherThreadBeforeAnyDialogExistsIsSkipped() throws Exception {
        Activity screen = Robolectric.buildActivity(RatingActivity.class).setup().get();
        // Clearing the static dialog first means no earlier test's dialog exists. The call then
        // runs on a background thread and is joined before idle() runs, and it must leave the
        // dialog null.
        ProgressHelper.alertDialog = null;
        Thread caller = new Thread(() -> ProgressHelper.showProgress(screen, true));
        caller.start();
        caller.join();
        idle();
        assertNull(ProgressHelper.alertDialog);
    }
}
