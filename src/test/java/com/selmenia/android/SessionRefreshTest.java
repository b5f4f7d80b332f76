/*
 * Checks what happens when a signed-in driver's session has expired on the server by the time the
 * work-done screen makes its call. A granted refresh stores a new token and repeats the call,
 * while a refused one opens login. A second driver who signs in afterwards must see their own
 * history and profile.
 */
package com.selmenia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;

import com.selmenia.android.model.getPymntInfo.GetPaymentInfo;
import com.selmenia.android.screen.activity.homehistory.HomeHistoryActivity;
import com.selmenia.android.screen.activity.login.LoginActivity;
import com.selmenia.android.screen.activity.map.WorkDoneActivity;
import com.selmenia.android.screen.activity.payment_confirmation.PaymentConfirmationActivity;
import com.selmenia.android.util.AppConstants;
import com.selmenia.android.util.LoginUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SessionRefreshTest extends AppHarness {

    @Test
    public void expiredSessionIsRefreshedAndTheCallMadeAgain() {
        signIn();
        String oldToken = new LoginUtil().getAccessToken(app());
        server.expireSessions();
        // The work-done screen reads the static SERVICE_ID, and 1011 must come back in the payment
        // info that the next screen receives.
        AppConstants.SERVICE_ID = "1011";

        WorkDoneActivity workDone = Robolectric.buildActivity(WorkDoneActivity.class).setup().get();
        workDone.findViewById(R.id.bottom_navigation_view).performClick();

        String newToken = new LoginUtil().getAccessToken(app());
        // The token must have changed and must equal the server's current one, which proves the
        // refresh reply was stored before the call was repeated.
        assertNotEquals(oldToken, newToken);
        assertEquals(server.sessionToken(DRIVER_ID), newToken);
        Intent next = nextStarted(workDone);
        assertEquals(PaymentConfirmationActivity.class.getName(), next.getComponent().getClassName());
        GetPaymentInfo info = (GetPaymentInfo) next.getSerializableExtra(AppConstants.EXTRA_SERVICE);
        assertEquals("1011", info.info.serviceRequestId);
    }

    @Test
    public void refusedRefreshOpensLogin() {
        signIn();
        server.expireSessions();
        // With the refresh token revoked, the refresh itself fails, so the screen must send the
        // driver to LoginActivity.
        server.revokeRefreshToken(DRIVER_ID);
        AppConstants.SERVICE_ID = "1011";

        WorkDoneActivity workDone = Robolectric.buildActivity(WorkDoneActivity.class).setup().get();
        workDone.findViewById(R.id.bottom_navigation_view).performClick();

        assertEquals(LoginActivity.class.getName(), nextStarted(workDone).getComponent().getClassName());
    }

    @Test
    public void anotherDriverSigningInAfterARefusedRefreshSeesTheirOwnData() {
        // Runs the refused-refresh test as setup, which leaves the first driver's data behind.
        // After the second sign-in the checks expect one history item and the name Yousef, not the
        // first driver's Khalid.
        refusedRefreshOpensLogin();
        submitLogin("second.driver@selmenia.test", "Second#2026", false);

        HomeHistoryActivity home = Robolectric.buildActivity(HomeHistoryActivity.class).setup().get();
        settle();
        RecyclerView history = home.findViewById(R.id.recycler_view_history);
        assertEquals(1, history.getAdapter().getItemCount());
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.item_profile);
        settle();
        assertEquals("Yousef", text(home, R.id.tvUsername));
    }
}
