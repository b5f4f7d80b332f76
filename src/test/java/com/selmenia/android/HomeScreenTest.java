/*
 * Exercises the home screen through its views, against the API server and cleared state that
 * AppHarness sets up for each test. The tests cover history paging, row text and icons, the
 * additional-services dialog, and the request sheet with accept and refusal. They also cover call
 * and location permissions, LocationService tracking, the GPS-off alert and the language picker.
 * Most tests sign in through the login screen, build HomeHistoryActivity, drive it with clicks and
 * settle() calls, and then check views, dialogs, started intents and what the server stored.
 */
package com.selmenia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdate;
import com.selmenia.android.location.LocationService;
import com.selmenia.android.screen.activity.homehistory.HomeHistoryActivity;
import com.selmenia.android.screen.activity.map.WorkDoneActivity;
import com.selmenia.android.util.AppConstants;
import com.selmenia.android.util.BDriverUtil;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeScreenTest extends AppHarness {

    /**
     * The order matters, because tests compare requestedPermissions[0] with LOCATION[0].
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    private LocationManager locationManager() {
        return (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
    }

    /** Signs in and opens the home screen, location already allowed. */
    private HomeHistoryActivity openHome() {
        // Granted before the screen is built, so the screen does not ask for location.
        shadowOf(app()).grantPermissions(LOCATION);
        return openHomeAskingLocation();
    }

    /** Signs in and opens the home screen, which asks for the location permissions. */
    private HomeHistoryActivity openHomeAskingLocation() {
        signIn();
        // GPS is turned on so the screen does not show its GPS-off alert (see
        // gpsOffShowsTheSettingsAlert).
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        HomeHistoryActivity home = Robolectric.buildActivity(HomeHistoryActivity.class).setup().get();
        // Lets the first history page arrive and the list lay out before the test reads it.
        settle();
        return home;
    }

    /** A GPS fix taken now at the given latitude, longitude 47.4818. */
    private static Location fix(double latitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        // The longitude is fixed, so the tests vary and check only the latitude, plus this one
        // value.
        fix.setLongitude(47.4818);
        fix.setTime(System.currentTimeMillis());
        return fix;
    }

    private static RecyclerView history(HomeHistoryActivity home) {
        return home.findViewById(R.id.recycler_view_history);
    }

    private static View row(RecyclerView list, int position) {
        // A row has no view holder until it is laid out, so it is scrolled to and settled first.
        // Otherwise findViewHolderForAdapterPosition returns null.
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void historyShowsTenRowsThenTheNextPageAtTheListsEnd() {
        HomeHistoryActivity home = openHome();
        RecyclerView list = history(home);
        // The first page holds 10 rows.
        assertEquals(10, list.getAdapter().getItemCount());

        View first = row(list, 0);
        assertEquals("Fatima Al-Sabah", text(first, R.id.text_view_customer_name));
        assertEquals("Towing", text(first, R.id.service_type));
        assertEquals("Jabriya, Kuwait", text(first, R.id.text_view_city));
        assertEquals("pending", text(first, R.id.text_view_service_type));
        assertEquals("KWD 15.000", text(first, R.id.text_view_amount));
        // The expected date goes through the app's own converter, so the test does not depend on
        // the output pattern.
        assertEquals(BDriverUtil.getConvertedDate(BDriverUtil.INPUT_PATTERN, BDriverUtil.OUTPUT_PATTERN, "2026-12-05 07:00:00"),
                text(first, R.id.text_view_date));
        assertEquals(R.drawable.ic_visa, shadowOf(((ImageView) first.findViewById(R.id.image_view_payment_mode)).getDrawable()).getCreatedFromResId());
        assertEquals("Flatbed", text(first, R.id.text_view_sub_service_type_value));

        // Bringing row 9 into view makes the last visible position equal size - 1, so the fragment
        // asks for the page from index 10. The extra settle lets that page arrive, which brings
        // the total to 13 rows.
        row(list, 9);
        settle();
        assertEquals(13, list.getAdapter().getItemCount());
    }

    @Test
    public void statusAndPaymentIconsFollowTheRow() {
        RecyclerView list = history(openHome());
        // Row 10 exists only after the second page loads, so row 9 is scrolled to first.
        row(list, 9);
        View cancelled = row(list, 10);
        assertEquals("cancelled", text(cancelled, R.id.text_view_service_type));
        TextView status = cancelled.findViewById(R.id.text_view_service_type);
        // Index 2 of getCompoundDrawables is the right-hand drawable, which shows the status icon.
        assertNotNull(status.getCompoundDrawables()[2]);
        assertEquals(R.drawable.ic_cancel, shadowOf(status.getCompoundDrawables()[2]).getCreatedFromResId());
        assertEquals(R.drawable.ic_knet_selected, shadowOf(((ImageView) cancelled.findViewById(R.id.image_view_payment_mode)).getDrawable()).getCreatedFromResId());

        View cash = row(list, 1);
        assertEquals(R.drawable.ic_icon_payment, shadowOf(((ImageView) cash.findViewById(R.id.image_view_payment_mode)).getDrawable()).getCreatedFromResId());
        // A row with no additional services hides its count badge.
        assertEquals(View.GONE, cash.findViewById(R.id.tvCount).getVisibility());
    }

    @Test
    public void additionalServicesBadgeOpensTheirList() {
        RecyclerView list = history(openHome());
        View withExtras = row(list, 9);
        TextView badge = withExtras.findViewById(R.id.tvCount);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // The badge shows the number of additional services, which the dialog's list matches.
        assertEquals("+2", badge.getText().toString());

        badge.performClick();
        settle();
        // The dialog's list is built in code without an id, so it is found by type in the dialog's
        // view tree.
        RecyclerView extras = find(showingDialog().getWindow().getDecorView(), RecyclerView.class);
        assertEquals(2, extras.getAdapter().getItemCount());
        View extra = extras.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Battery boost", text(extra, R.id.tvTitle));
        assertEquals("KWD  5.000", text(extra, R.id.tvPrice));
    }

    @Test
    public void tappingARowFillsAndExpandsTheSheet() {
        HomeHistoryActivity home = openHome();
        // Tapping row 1 fills the sheet with that request's data and expands it. The map camera
        // moves to the request's point at zoom 15, and the request's id and cost are kept in
        // AppConstants.
        row(history(home), 1).findViewById(R.id.rel_lay_history).performClick();
        settle();

        assertEquals("Ahmad Al-Kandari", text(home.findViewById(R.id.bottom_sheet), R.id.tvName));
        assertEquals("KWD 5.000", text(home, R.id.tvAmount));
        assertEquals("Battery boost", text(home, R.id.tvType));
        assertEquals("Call : 66007788", text(home, R.id.text_view_call));
        // The location text is the address line that DeviceGeocoder returns for the request's
        // point.
        assertEquals("Street 5, Jabriya, Kuwait", text(home, R.id.tvLocation));
        CameraUpdate camera = home.mMap.getLastCameraUpdate();
        assertEquals(29.3210, camera.target.latitude, 1e-9);
        assertEquals(48.0420, camera.target.longitude, 1e-9);
        assertEquals(15f, camera.zoom, 0f);
        assertEquals("1012", AppConstants.SERVICE_ID);
        assertEquals("5.000", AppConstants.SERVICE_COST);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheetState(home));
    }

    @Test
    public void aRowWhosePointHasNoAddressStillFillsTheSheet() {
        // With no address known, the geocoder returns an empty list. The location text stays
        // empty, and the rest of the sheet is still filled.
        DeviceGeocoder.knowsNoAddress = true;
        HomeHistoryActivity home = openHome();
        row(history(home), 1).findViewById(R.id.rel_lay_history).performClick();
        settle();

        assertEquals("Ahmad Al-Kandari", text(home.findViewById(R.id.bottom_sheet), R.id.tvName));
        assertEquals("Call : 66007788", text(home, R.id.text_view_call));
        assertEquals("", text(home, R.id.tvLocation));
        assertEquals("1012", AppConstants.SERVICE_ID);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheetState(home));
    }

    @Test
    public void acceptingAPendingRequestOpensWorkDone() {
        HomeHistoryActivity home = openHome();
        row(history(home), 1).findViewById(R.id.rel_lay_history).performClick();
        settle();
        home.findViewById(R.id.linear_layout_accept).performClick();
        settle();

        // Accepting changes the request's status on the server and opens WorkDoneActivity with the
        // customer's number as CONTACT.
        assertEquals("accepted", server.request("1012").get("status").getAsString());
        Intent next = nextStarted(home);
        assertEquals(WorkDoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("66007788", next.getStringExtra(AppConstants.CONTACT));
    }

    @Test
    public void refusedAcceptanceShowsTheMessageAndCollapsesTheSheet() {
        HomeHistoryActivity home = openHome();
        // The server refuses the acceptance of row 3's request and returns this message.
        row(history(home), 3).findViewById(R.id.rel_lay_history).performClick();
        settle();
        home.findViewById(R.id.linear_layout_accept).performClick();
        settle();

        assertEquals("This request is no longer pending", latestDialogMessage());
        ((android.support.v7.app.AlertDialog) showingDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        // After OK on the alert, the sheet collapses and the request stays pending on the server.
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheetState(home));
        assertEquals("pending", server.request("1012").get("status").getAsString());
        // Reads every started intent and checks that none of them opens WorkDoneActivity.
        for (Intent started = nextStarted(home); started != null; started = nextStarted(home)) {
            assertNotEquals(WorkDoneActivity.class.getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void callTextAsksForThePermissionThenCalls() {
        HomeHistoryActivity home = openHome();
        row(history(home), 1).findViewById(R.id.rel_lay_history).performClick();
        settle();

        home.findViewById(R.id.text_view_call).performClick();
        settle();
        // Without CALL_PHONE, the first tap asks for the permission and places no call.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        assertNotEquals(Intent.ACTION_CALL, nextStarted(home).getAction());

        // Once the permission is granted, the same tap starts ACTION_CALL with a tel: URI of the
        // contact number.
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        home.findViewById(R.id.text_view_call).performClick();
        settle();
        Intent call = nextStarted(home);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:66007788", call.getDataString());
    }

    @Test
    public void workDoneCallIconAsksForThePermissionThenCalls() {
        Intent open = new Intent(app(), WorkDoneActivity.class).putExtra(AppConstants.CONTACT, "66007788");
        WorkDoneActivity workDone = Robolectric.buildActivity(WorkDoneActivity.class, open).setup().get();
        workDone.findViewById(R.id.image_view_call).performClick();
        settle();
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(workDone).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Discards what was started earlier, so the next read returns the call's intent.
        nextStarted(workDone);
        workDone.findViewById(R.id.image_view_call).performClick();
        settle();
        Intent call = nextStarted(workDone);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:66007788", call.getDataString());
    }

    @Test
    public void callPermissionDeniedForGoodShowsTheSettingsAlert() {
        HomeHistoryActivity home = openHome();
        // 303 is the screen's call-permission request code, and -1 is
        // PackageManager.PERMISSION_DENIED. With no rationale flag set, the denial counts as final
        // and brings up the settings alert.
        home.onRequestPermissionsResult(303, new String[]{Manifest.permission.CALL_PHONE}, new int[]{-1});
        settle();
        assertEquals(home.getString(R.string.call_permission_req), latestDialogMessage());
    }

    @Test
    public void grantedLocationStartsTrackingAndFixesReachTheServer() {
        HomeHistoryActivity home = openHomeAskingLocation();
        assertEquals(LOCATION[0], shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(app()).grantPermissions(LOCATION);
        // 2020 is the location request code, and 0 is PERMISSION_GRANTED for both. Granting both
        // starts LocationService.
        home.onRequestPermissionsResult(2020, LOCATION, new int[]{0, 0});
        Intent started = shadowOf(app()).getNextStartedService();
        assertEquals(LocationService.class.getName(), started.getComponent().getClassName());

        LocationService service = Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1).get();
        // The started service runs in the foreground with notification id 1. A simulated fix then
        // reaches the server under DRIVER_ID.
        assertEquals(1, shadowOf(service).getLastForegroundNotificationId());
        shadowOf(locationManager()).simulateLocation(fix(29.3117));
        settle();

        double[] kept = server.driverLocation(DRIVER_ID);
        assertEquals(29.3117, kept[0], 1e-9);
        assertEquals(47.4818, kept[1], 1e-9);
    }

    @Test
    public void aRestartedServiceSendsEachFixOnceAndAStoppedOneNone() {
        int[] broadcasts = countBroadcasts(LocationService.INTENT_BROADCAST_LOCATION);
        shadowOf(app()).grantPermissions(LOCATION);
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The service is started twice, yet one fix produces exactly one broadcast. After destroy,
        // a new fix produces none.
        ServiceController<LocationService> service = Robolectric.buildService(LocationService.class).create().startCommand(0, 1).startCommand(0, 2);
        shadowOf(locationManager()).simulateLocation(fix(29.3117));
        settle();
        assertEquals(1, broadcasts[0]);

        service.destroy();
        shadowOf(locationManager()).simulateLocation(fix(29.4));
        settle();
        assertEquals(1, broadcasts[0]);
    }

    @Test
    public void anInterruptedLocationRequestStartsNoTracking() {
        HomeHistoryActivity home = openHomeAskingLocation();
        // Empty arrays are what an interrupted permission request delivers, and no tracking
        // service starts.
        home.onRequestPermissionsResult(2020, new String[0], new int[0]);
        assertNull(shadowOf(app()).getNextStartedService());
    }

    @Test
    public void aClosedHomeScreenSendsNoMoreLocations() {
        signIn();
        ActivityController<HomeHistoryActivity> home = Robolectric.buildActivity(HomeHistoryActivity.class).setup();
        // One location is sent while the screen is open, and then the screen is fully destroyed.
        LocalBroadcastManager.getInstance(app()).sendBroadcast(new Intent(LocationService.INTENT_BROADCAST_LOCATION).putExtra("data", fix(29.3117)));
        settle();
        home.pause().stop().destroy();

        // A second driver signs in, and the main looper advances six minutes so that any delayed
        // or repeating work can run. The server must still hold no location for that driver.
        submitLogin("second.driver@selmenia.test", "Second#2026", false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
        assertNull(server.driverLocation("102"));
    }

    @Test
    public void gpsOffShowsTheSettingsAlert() {
        signIn();
        // GPS is off before the screen is built, so creating the screen shows the GPS alert.
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        Robolectric.buildActivity(HomeHistoryActivity.class).setup();
        settle();
        assertEquals("Your gps is turned off please turn on to continue", latestDialogMessage());
    }

    @Test
    public void deniedLocationShowsTheRationaleOrTheSettingsAlert() {
        HomeHistoryActivity home = openHomeAskingLocation();
        // Both permissions are denied while no rationale is due, which brings up the settings
        // alert with an "ok" button.
        home.onRequestPermissionsResult(2020, LOCATION, new int[]{-1, -1});
        settle();
        android.support.v7.app.AlertDialog settings = (android.support.v7.app.AlertDialog) showingDialog();
        assertEquals(home.getString(R.string.location_permission_req), latestDialogMessage());
        assertEquals("ok", settings.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        settings.dismiss();

        // With rationales due, the same denial shows the rationale dialog, whose button offers to
        // allow.
        shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(LOCATION[0], true);
        shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(LOCATION[1], true);
        home.onRequestPermissionsResult(2020, LOCATION, new int[]{-1, -1});
        settle();
        android.support.v7.app.AlertDialog rationale = (android.support.v7.app.AlertDialog) showingDialog();
        assertEquals(home.getString(R.string.allow), rationale.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void languageChoiceIsSavedAndTheHomeScreenRestartsInIt() {
        HomeHistoryActivity home = openHome();
        home.findViewById(R.id.text_view_language).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The first language is checked at first.
        assertEquals(0, dialog.getListView().getCheckedItemPosition());

        shadowOf(dialog).clickOnItem(1);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();

        // After item 1 is picked and confirmed, the stored language is 2, one above the picked
        // index, just as the initial item 0 reads back as 1.
        assertEquals(2, BDriverUtil.getLanguage(home));
        Intent restart = nextStarted(home);
        assertEquals(HomeHistoryActivity.class.getName(), restart.getComponent().getClassName());
        // Only the two task flags are masked in, so any other flags on the restart intent do not
        // affect the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                restart.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        HomeHistoryActivity arabic = Robolectric.buildActivity(HomeHistoryActivity.class, restart).setup().get();
        settle();
        // The restarted screen shows its language label in the chosen language.
        assertEquals("اللغة", text(arabic, R.id.text_view_language));
    }

    @Test
    public void okWithoutAChoiceShowsAToastEvenAfterACancelledPick() {
        HomeHistoryActivity home = openHome();
        home.findViewById(R.id.text_view_language).performClick();
        AlertDialog cancelled = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(cancelled).clickOnItem(1);
        // The pick is cancelled, so item 1 must not stay selected when the dialog opens again.
        cancelled.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();

        home.findViewById(R.id.text_view_language).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        // OK with nothing chosen shows a toast and leaves the language at 1.
        assertEquals("Select One Choice", ShadowToast.getTextOfLatestToast());
        assertEquals(1, BDriverUtil.getLanguage(home));
    }
}
