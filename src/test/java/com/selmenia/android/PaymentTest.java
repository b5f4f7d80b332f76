/*
 * Drives the payment flow: sign in, tap the work-done bar for a request, open
 * PaymentConfirmationActivity with the returned intent, then pick extras in a dialog, tick cash
 * and submit. The results are read from the screen's text views and from the fake server's stored
 * request JSON. The request id and base cost pass through the static AppConstants.SERVICE_ID and
 * SERVICE_COST, so they must be set before the work-done screen is built. Request 1011 starts
 * unpaid at 7.500 and 1010 is already paid at 2.000.
 */
package com.selmenia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selmenia.android.model.getPymntInfo.GetPaymentInfo;
import com.selmenia.android.screen.activity.homehistory.HomeHistoryActivity;
import com.selmenia.android.screen.activity.map.WorkDoneActivity;
import com.selmenia.android.screen.activity.payment_confirmation.PaymentConfirmationActivity;
import com.selmenia.android.util.AppConstants;
import com.selmenia.android.util.BDriverUtil;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PaymentTest extends AppHarness {

    /** Signs in and taps the work-done bar for the request; returns what it opened. */
    private Intent workDone(String requestId, String cost) {
        signIn();
        // The work-done screen reads these statics rather than an intent extra, so they are
        // assigned before buildActivity.
        AppConstants.SERVICE_ID = requestId;
        AppConstants.SERVICE_COST = cost;
        WorkDoneActivity workDone = Robolectric.buildActivity(WorkDoneActivity.class).setup().get();
        workDone.findViewById(R.id.bottom_navigation_view).performClick();
        settle();
        return nextStarted(workDone);
    }

    private PaymentConfirmationActivity openPayment(String requestId, String cost) {
        // The intent that the work-done tap started is passed to the payment screen, so it carries
        // the GetPaymentInfo extra from the server.
        PaymentConfirmationActivity payment = Robolectric.buildActivity(PaymentConfirmationActivity.class,
                workDone(requestId, cost)).setup().get();
        settle();
        return payment;
    }

    /** Opens the extras dialog, ticks the given rows and submits it. */
    private static void chooseExtras(PaymentConfirmationActivity payment, int opener, int... rows) {
        payment.findViewById(opener).performClick();
        settle();
        Dialog dialog = showingDialog();
        RecyclerView list = dialog.findViewById(R.id.recycler_view_services);
        // rows are adapter positions in the dialog list, and each tap on a row's check icon
        // toggles that row.
        for (int row : rows) {
            list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.image_view_check).performClick();
        }
        dialog.findViewById(R.id.button_submit).performClick();
        settle();
    }

    /** Taps the close icon of the first chosen extra; returns that extra's amount. */
    private static double removeFirstExtra(PaymentConfirmationActivity payment) {
        // The amount of the first chosen extra is parsed before its close icon is tapped, because
        // the row is removed once the click is handled.
        View first = ((RecyclerView) payment.findViewById(R.id.recycler_view_service)).findViewHolderForAdapterPosition(0).itemView;
        double removed = Double.parseDouble(((TextView) first.findViewById(R.id.text_view_amount)).getText().toString());
        first.findViewById(R.id.image_view_close).performClick();
        settle();
        return removed;
    }

    /** Ticks cash collected and submits, past the double-tap guard. */
    private static void tickAndSubmit(PaymentConfirmationActivity payment) {
        payment.findViewById(R.id.ic_unselected).performClick();
        // Two seconds of main-looper time pass between the cash tick and the submit tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        payment.findViewById(R.id.button_submit).performClick();
        settle();
    }

    @Test
    public void workDoneBarOpensPaymentConfirmationWithTheRequestInfo() {
        Intent next = workDone("1011", "7.500");
        assertEquals(PaymentConfirmationActivity.class.getName(), next.getComponent().getClassName());
        // The payment info travels as a Serializable extra; for 1011 the server returns the
        // customer name and five optional services.
        GetPaymentInfo info = (GetPaymentInfo) next.getSerializableExtra(AppConstants.EXTRA_SERVICE);
        assertEquals("Mariam Al-Rashid", info.info.name);
        assertEquals(5, info.services.size());
    }

    @Test
    public void workDoneFailureShowsTheServersMessage() {
        signIn();
        AppConstants.SERVICE_ID = "9999";
        WorkDoneActivity workDone = Robolectric.buildActivity(WorkDoneActivity.class).setup().get();
        workDone.findViewById(R.id.bottom_navigation_view).performClick();
        settle();
        assertEquals("Service request not found", latestDialogMessage());
    }

    @Test
    public void showsTheRequestAndItsUnpaidAmounts() {
        PaymentConfirmationActivity payment = openPayment("1011", "7.500");
        assertEquals("Mariam Al-Rashid", text(payment, R.id.text_view_name));
        // The city line comes from the device geocoder's country and city joined by a comma and a
        // space, not from the request data.
        assertEquals(DeviceGeocoder.COUNTRY + ", " + DeviceGeocoder.CITY, text(payment, R.id.text_view_city));
        // The expected date is built with the same patterns the screen uses, so the test does not
        // depend on the output format.
        assertEquals(BDriverUtil.getConvertedDate(BDriverUtil.INPUT_PATTERN, BDriverUtil.OUTPUT_PATTERN, "2026-12-01 09:00:00"),
                text(payment, R.id.text_view_date));
        assertEquals("Tyre change", text(payment, R.id.text_view_service_name));
        assertEquals("KWD", text(payment, R.id.text_view_currency_1));
        assertEquals(payment.getString(R.string.unpaid), text(payment, R.id.text_view_paid_status));
        assertEquals(payment.getResources().getColor(R.color.bgDecline),
                ((TextView) payment.findViewById(R.id.text_view_paid_status)).getCurrentTextColor());
        assertEquals(R.drawable.ic_icon_payment,
                shadowOf(((ImageView) payment.findViewById(R.id.ic_payment)).getDrawable()).getCreatedFromResId());
        assertEquals("7.500", text(payment, R.id.text_view_amount));
        assertEquals("7.500", text(payment, R.id.text_view_bal_amnt_value));

        // Back on this screen must not finish it, because the trip is left only by submitting.
        payment.onBackPressed();
        assertFalse(payment.isFinishing());
    }

    @Test
    public void aDateInAnotherFormatIsShownAsSent() {
        Intent next = workDone("1011", "7.500");
        ((GetPaymentInfo) next.getSerializableExtra(AppConstants.EXTRA_SERVICE)).info.createdDate = "2026-12-01";
        PaymentConfirmationActivity payment = Robolectric.buildActivity(PaymentConfirmationActivity.class, next).setup().get();
        assertEquals("2026-12-01", text(payment, R.id.text_view_date));
    }

    @Test
    public void extrasAddedAndRemovedUpdateTheTotals() {
        PaymentConfirmationActivity payment = openPayment("1011", "7.500");
        // Rows 0 and 2 add 8.250 in extras. Added to the 7.500 base, that gives 15.750 for both
        // total and balance, and the add button then gives way to the edit link.
        chooseExtras(payment, R.id.button_add_service, 0, 2);

        RecyclerView chosen = payment.findViewById(R.id.recycler_view_service);
        assertEquals(2, chosen.getAdapter().getItemCount());
        assertEquals("8.250", text(payment, R.id.text_view_extra_sub_total));
        assertEquals("15.750", text(payment, R.id.text_view_total_amnt_value));
        assertEquals("15.750", text(payment, R.id.text_view_bal_amnt_value));
        assertEquals(View.GONE, payment.findViewById(R.id.button_add_service).getVisibility());
        assertEquals(View.VISIBLE, payment.findViewById(R.id.text_view_edit).getVisibility());

        // The removed extra's amount is read from the screen, so the expected totals are computed
        // as 8.25 minus it, plus 7.5 for the total and balance, formatted to three decimals.
        double left = 8.25 - removeFirstExtra(payment);
        assertEquals(1, chosen.getAdapter().getItemCount());
        assertEquals(String.format("%.3f", left), text(payment, R.id.text_view_extra_sub_total));
        assertEquals(String.format("%.3f", left + 7.5), text(payment, R.id.text_view_total_amnt_value));
        assertEquals(String.format("%.3f", left + 7.5), text(payment, R.id.text_view_bal_amnt_value));
    }

    @Test
    public void aRecycledExtraRowShowsItsOwnTick() {
        PaymentConfirmationActivity payment = openPayment("1011", "7.500");
        payment.findViewById(R.id.button_add_service).performClick();
        settle();
        RecyclerView list = showingDialog().findViewById(R.id.recycler_view_services);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        first.findViewById(R.id.image_view_check).performClick();
        // The list is shrunk to one row's height, so scrolling must recycle the single view. A
        // tick held on the view instead of the position would then show up on the wrong rows.
        list.getLayoutParams().height = first.getHeight();
        list.requestLayout();
        settle();
        // Row 0 is visited last, so it is checked after its view has been reused by rows 1 to 4.
        for (int row : new int[]{1, 2, 3, 4, 0}) {
            list.scrollToPosition(row);
            settle();
            View check = list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.image_view_check);
            assertEquals(row == 0 ? R.drawable.ic_lang_btn_background : R.drawable.ic_unselected_background,
                    shadowOf(check.getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void quickTapsOnTwoCloseIconsRemoveBothExtras() {
        PaymentConfirmationActivity payment = openPayment("1011", "7.500");
        chooseExtras(payment, R.id.button_add_service, 0, 2);
        RecyclerView chosen = payment.findViewById(R.id.recycler_view_service);
        // The second row's view is captured before the first close tap, because removing row 0
        // shifts its adapter position. The double tap on it must not remove anything beyond the
        // two extras, leaving only the 7.500 base.
        View second = chosen.findViewHolderForAdapterPosition(1).itemView;
        chosen.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_view_close).performClick();
        second.findViewById(R.id.image_view_close).performClick();
        second.findViewById(R.id.image_view_close).performClick();
        settle();
        assertEquals(0, chosen.getAdapter().getItemCount());
        assertEquals("7.500", text(payment, R.id.text_view_total_amnt_value));
    }

    @Test
    public void paidRequestIsTickedAndLockedAndOwesOnlyItsExtras() {
        // A paid request shows paid, disables the cash tick and hides the balance.
        PaymentConfirmationActivity payment = openPayment("1010", "2.000");
        assertEquals(payment.getString(R.string.paid), text(payment, R.id.text_view_paid_status));
        assertFalse(payment.findViewById(R.id.ic_unselected).isEnabled());
        assertEquals(View.GONE, payment.findViewById(R.id.text_view_bal_amnt_value).getVisibility());

        // After extras are added, the balance is the extras alone (12.500 for rows 0 and 1), not
        // the 2.000 already paid, and the tick becomes usable again.
        chooseExtras(payment, R.id.button_add_service, 0, 1);
        assertEquals("12.500", text(payment, R.id.text_view_bal_amnt_value));
        assertTrue(payment.findViewById(R.id.ic_unselected).isEnabled());

        double left = 12.5 - removeFirstExtra(payment);
        assertEquals(String.format("%.3f", left), text(payment, R.id.text_view_bal_amnt_value));
    }

    @Test
    public void submitWithExtrasRecordsThemThenEndsTheTrip() {
        PaymentConfirmationActivity payment = openPayment("1011", "7.500");
        chooseExtras(payment, R.id.button_add_service, 0, 2);

        payment.findViewById(R.id.text_view_add_cmnt).performClick();
        settle();
        Dialog comment = showingDialog();
        ((TextView) comment.findViewById(R.id.edit_text_comment)).setText("Spare tyre was flat too");
        comment.findViewById(R.id.text_view_ok).performClick();
        settle();

        // Submitting without the cash tick shows the please-select message and leaves the request
        // accepted. The dialog is dismissed so the next dialog lookup finds a new one.
        payment.findViewById(R.id.button_submit).performClick();
        settle();
        assertEquals(payment.getString(R.string.please_select), latestDialogMessage());
        assertEquals("accepted", server.request("1011").get("status").getAsString());
        showingDialog().dismiss();

        tickAndSubmit(payment);

        JsonObject request = server.request("1011");
        assertEquals("completed", request.get("status").getAsString());
        // Rows 0 and 2 are stored by the server as service ids "1" and "3", their sum is stored as
        // the additional price, and the payment method is stored as cash.
        assertEquals("[\"1\",\"3\"]", request.get("additional_service").toString());
        assertEquals("8.250", request.get("additional_price").getAsString());
        assertEquals("cash", request.get("additional_payment_by").getAsString());
        assertEquals("Spare tyre was flat too", request.get("comments").getAsString());
        assertEquals(HomeHistoryActivity.class.getName(), nextStarted(payment).getComponent().getClassName());
    }

    @Test
    public void reopeningTheExtrasWithoutAPickKeepsTheChosenOnesToSubmit() {
        PaymentConfirmationActivity payment = openPayment("1011", "7.500");
        chooseExtras(payment, R.id.button_add_service, 0, 2);
        // Reopening through the edit link with nothing tapped must keep both earlier picks in the
        // submission.
        chooseExtras(payment, R.id.text_view_edit);
        tickAndSubmit(payment);
        assertEquals("[\"1\",\"3\"]", server.request("1011").get("additional_service").toString());
    }

    @Test
    public void extrasPriceIsSentInLatinDigitsUnderArabic() {
        // Under an Arabic locale the shown digits may change, but the price sent to the server
        // must still read 8.250.
        BDriverUtil.changeAppLanguage(app(), "ar");
        PaymentConfirmationActivity payment = openPayment("1011", "7.500");
        chooseExtras(payment, R.id.button_add_service, 0, 2);
        tickAndSubmit(payment);
        assertEquals("8.250", server.request("1011").get("additional_price").getAsString());
    }

    @Test
    public void submitAnsweredUnauthorisedIsSentAgainAfterTheRefresh() {
        PaymentConfirmationActivity payment = openPayment("1011", "7.500");
        chooseExtras(payment, R.id.button_add_service, 0);
        payment.findViewById(R.id.ic_unselected).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The sessions expire after the tick and before submit, so the first submit is refused.
        // The request ending completed with its one extra shows that it was sent again after the
        // token refresh.
        server.expireSessions();
        payment.findViewById(R.id.button_submit).performClick();
        settle();

        JsonObject request = server.request("1011");
        assertEquals("completed", request.get("status").getAsString());
        assertEquals(1, request.getAsJsonArray("additional_service").size());
        assertEquals(HomeHistoryActivity.class.getName(), nextStarted(payment).getComponent().getClassName());
    }

    @Test
    public void submitWithoutExtrasEndsTheTripDirectly() {
        PaymentConfirmationActivity payment = openPayment("1011", "7.500");
        tickAndSubmit(payment);

        JsonObject request = server.request("1011");
        assertEquals("completed", request.get("status").getAsString());
        // With no extras the server stores an empty additional_service array and the trip still
        // ends.
        assertEquals(0, request.getAsJsonArray("additional_service").size());
        assertEquals(HomeHistoryActivity.class.getName(), nextStarted(payment).getComponent().getClassName());
    }
}
