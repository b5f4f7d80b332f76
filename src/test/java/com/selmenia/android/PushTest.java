/*
 * Checks push handling by calling FireBaseMessagingService.onMessageReceived with a hand-built
 * data map and then inspecting posted notifications, AppConstants statics, the home screen's
 * bottom sheet and the payment screen's navigation. A service request fills the home sheet, either
 * live or through the notification's tap intent. A cancellation sends an open payment screen to
 * history at once, or, if the screen is stopped, sets CANCEL_REQUEST so it leaves on resume. The
 * last test follows the refreshed instance id from storage to the server.
 */
package com.selmenia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomSheetBehavior;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.selmenia.android.firebase.FireBaseMessagingService;
import com.selmenia.android.firebase.FirebaseInstanceIDService;
import com.selmenia.android.model.UserDetail;
import com.selmenia.android.model.getPymntInfo.GetPaymentInfo;
import com.selmenia.android.network.NetworkError;
import com.selmenia.android.network.Service;
import com.selmenia.android.screen.activity.homehistory.HomeHistoryActivity;
import com.selmenia.android.screen.activity.map.WorkDoneActivity;
import com.selmenia.android.screen.activity.payment_confirmation.PaymentConfirmationActivity;
import com.selmenia.android.screen.activity.splash.SplashActivity;
import com.selmenia.android.util.AppConstants;
import com.selmenia.android.util.BDriverUtil;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class PushTest extends AppHarness {

    /**
     * requestId is null for cancellations, which then carry no service_request_id or user_info.
     * Otherwise user_info is the server's detail JSON for that request.
     */
    private void deliver(String type, String typeId, String message, String requestId) {
        Map<String, String> data = new HashMap<>();
        data.put("type", type);
        data.put("type_id", typeId);
        data.put("message", message);
        if (requestId != null) {
            data.put("service_request_id", requestId);
            data.put("user_info", server.userDetailJson(requestId));
        }
        // A new service instance is built for each delivery, so no state is carried between
        // messages through the service object.
        FireBaseMessagingService service = Robolectric.buildService(FireBaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(data));
    }

    private NotificationManager notifications() {
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void incomingRequestFillsTheOpenHomeScreensSheet() {
        signIn();
        HomeHistoryActivity home = Robolectric.buildActivity(HomeHistoryActivity.class).setup().get();
        settle();

        deliver("SERVICE_REQUEST_SEND", "7", "New service request", "1012");
        // Handling the push stores the request id, location and cost in AppConstants, and posts a
        // notification under the type_id (7) as its id.
        assertEquals("1012", AppConstants.SERVICE_ID);
        assertEquals(29.3210, AppConstants.LATTITUDE, 1e-9);
        assertEquals("5.000", AppConstants.SERVICE_COST);
        Notification posted = shadowOf(notifications()).getNotification(7);
        assertEquals(app().getString(R.string.app_name), shadowOf(posted).getContentTitle().toString());
        assertEquals("New service request", shadowOf(posted).getContentText().toString());
        settle();

        assertEquals("Ahmad Al-Kandari", text(home, R.id.tvName));
        assertEquals("KWD 5.000", text(home, R.id.tvAmount));
        assertEquals("Battery boost", text(home, R.id.tvType));
        // The sheet text comes from request 1012's user detail, formatted as "KWD " plus the cost
        // and "Call : " plus the phone. The location line is the geocoder's address line.
        assertEquals("Call : 66007788", text(home, R.id.text_view_call));
        assertEquals(DeviceGeocoder.ADDRESS_LINE, text(home, R.id.tvLocation));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheetState(home));
    }

    @Test
    public void aRequestBroadcastBeforeTheMapIsReadyStillFillsTheSheet() {
        signIn();
        // NOTIFICATION is set and the activity is only created and started, not resumed. The
        // receiver is then called directly with a UserDetail parsed from the same JSON the push
        // would carry.
        AppConstants.NOTIFICATION = true;
        HomeHistoryActivity home = Robolectric.buildActivity(HomeHistoryActivity.class).create().start().get();
        UserDetail detail = new Gson().fromJson(server.userDetailJson("1012"), UserDetail.class);
        home.broadcastReceiver.onReceive(home, new Intent("action").putExtra("userData", detail));
        assertEquals("Ahmad Al-Kandari", text(home, R.id.tvName));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheetState(home));
    }

    @Test
    public void anIncomingRequestWhosePointHasNoAddressStillFillsTheSheet() {
        // The geocoder is made to find no address for the point, and the sheet must fill anyway.
        DeviceGeocoder.knowsNoAddress = true;
        signIn();
        HomeHistoryActivity home = Robolectric.buildActivity(HomeHistoryActivity.class).setup().get();
        settle();
        deliver("SERVICE_REQUEST_SEND", "7", "New service request", "1012");
        settle();
        assertEquals("Ahmad Al-Kandari", text(home, R.id.tvName));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheetState(home));
    }

    @Test
    public void anIncomingRequestIsHandledOnce() {
        // countBroadcasts returns a one-element counter for intents with the "action" action, and
        // a single push must raise it to exactly one.
        int[] broadcasts = countBroadcasts("action");
        deliver("SERVICE_REQUEST_SEND", "7", "New service request", "1012");
        settle();
        assertEquals(1, broadcasts[0]);
    }

    @Test
    public void tappingTheNotificationOpensHomeWithTheSheetReadyToAccept() {
        signIn();
        deliver("SERVICE_REQUEST_SEND", "7", "New service request", "1012");
        Notification posted = shadowOf(notifications()).getNotification(7);
        // The notification's content intent targets HomeHistoryActivity with the "fronNotifctn"
        // flag. Building home from that saved intent must show the sheet ready to accept.
        Intent tapped = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(HomeHistoryActivity.class.getName(), tapped.getComponent().getClassName());
        assertTrue(tapped.getBooleanExtra("fronNotifctn", false));

        HomeHistoryActivity home = Robolectric.buildActivity(HomeHistoryActivity.class, tapped).setup().get();
        settle();
        assertEquals("Ahmad Al-Kandari", text(home, R.id.tvName));
        assertEquals("Call : 66007788", text(home, R.id.text_view_call));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheetState(home));

        home.findViewById(R.id.linear_layout_accept).performClick();
        settle();
        assertEquals("accepted", server.request("1012").get("status").getAsString());
        Intent next;
        // Started intents with no component are skipped until one names an activity, which must be
        // WorkDoneActivity.
        do {
            next = nextStarted(home);
        } while (next.getComponent() == null);
        assertEquals(WorkDoneActivity.class.getName(), next.getComponent().getClassName());
    }

    private Intent paymentScreenFor(String requestId) {
        // A one-element array lets the anonymous callback hand back the result. The intent is
        // built right after the call, so it carries info[0] only if onSuccess has run by then;
        // onError leaves it null.
        final GetPaymentInfo[] info = new GetPaymentInfo[1];
        app().getAppComponent().getService().getPaymentInfo(requestId, new Service.ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                info[0] = (GetPaymentInfo) response;
            }

            @Override
            public void onError(NetworkError networkError) {
            }
        });
        AppConstants.SERVICE_ID = requestId;
        AppConstants.SERVICE_COST = "7.500";
        return new Intent(app(), PaymentConfirmationActivity.class).putExtra(AppConstants.EXTRA_SERVICE, info[0]);
    }

    @Test
    public void cancelSendsAnOpenPaymentScreenBackToHistory() {
        signIn();
        ActivityController<PaymentConfirmationActivity> payment =
                Robolectric.buildActivity(PaymentConfirmationActivity.class, paymentScreenFor("1011")).setup();

        deliver("USER_REQUEST_CANCELLED", "8", "The customer cancelled the request", null);
        settle();

        // Exactly one activity is started, home, and the payment screen finishes and clears
        // CANCEL_REQUEST.
        assertEquals(HomeHistoryActivity.class.getName(), nextStarted(payment.get()).getComponent().getClassName());
        assertNull(nextStarted(payment.get()));
        assertTrue(payment.get().isFinishing());
        assertFalse(AppConstants.CANCEL_REQUEST);
    }

    @Test
    public void cancelWhileStoppedSendsThePaymentScreenBackOnResume() {
        signIn();
        ActivityController<PaymentConfirmationActivity> payment =
                Robolectric.buildActivity(PaymentConfirmationActivity.class, paymentScreenFor("1011")).setup();
        // The screen is paused and stopped before the cancel arrives, so the push only sets
        // CANCEL_REQUEST and starts nothing. The move to home happens on restart, start and
        // resume.
        payment.pause().stop();

        deliver("USER_REQUEST_CANCELLED", "8", "The customer cancelled the request", null);
        settle();
        assertTrue(AppConstants.CANCEL_REQUEST);
        assertNull(nextStarted(payment.get()));

        payment.restart().start().resume();
        settle();
        assertEquals(HomeHistoryActivity.class.getName(), nextStarted(payment.get()).getComponent().getClassName());
        assertFalse(AppConstants.CANCEL_REQUEST);
    }

    @Test
    public void refreshedTokenIsStoredAndSentAtSignIn() {
        String token = FirebaseInstanceId.getInstance().getToken();
        // onTokenRefresh stores the current instance id in preferences.
        Robolectric.buildService(FirebaseInstanceIDService.class).create().get().onTokenRefresh();
        assertEquals(token, BDriverUtil.getInstanceID(app()));

        // The stored id is cleared, and running the splash must store it again. Signing in then
        // sends it to the server for DRIVER_ID.
        BDriverUtil.updateInstanceID(app(), null);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(token, BDriverUtil.getInstanceID(app()));

        signIn();
        assertEquals(token, server.deviceToken(DRIVER_ID));
    }
}
