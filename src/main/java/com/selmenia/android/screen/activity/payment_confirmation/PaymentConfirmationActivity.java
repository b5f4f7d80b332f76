/*
 * Shows the payment summary for a service request to the logged-in driver. It lets the driver add
 * or edit extra services, leave a comment, confirm that cash was collected, and then end the trip.
 * The screen is filled from the GetPaymentInfo passed in the intent. Extras picked in a dialog are
 * drained into extraServicesList, and their sums are written to TextViews; the submitted price is
 * later read back from one of those views. Both requests are gated by tickStatus and sent through
 * the presenter, and each answer returns through onSuccess or onError. A successful payment
 * submission chains into ending the trip, and a completed trip leads on to history.
 */
package com.selmenia.android.screen.activity.payment_confirmation;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.selmenia.android.R;
import com.selmenia.android.adapter.ExtraServiceEditAdapter;
import com.selmenia.android.adapter.ExtraServicesAdapter;
import com.selmenia.android.app.SelmeNiaApp;
import com.selmenia.android.db.RealmManager;
import com.selmenia.android.db.dao.UserDao;
import com.selmenia.android.model.DriverAcceptanceRqst;
import com.selmenia.android.model.ExtraService;
import com.selmenia.android.model.SubmitPymntInfoRqst;
import com.selmenia.android.model.getPymntInfo.GetPaymentInfo;
import com.selmenia.android.model.getPymntInfo.Service;
import com.selmenia.android.screen.activity.homehistory.HomeHistoryActivity;
import com.selmenia.android.screen.base.SelmeNiaActivity;
import com.selmenia.android.util.AppConstants;
import com.selmenia.android.util.BDriverUtil;
import com.selmenia.android.util.RefreshTokenUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

/**
 * Acts as the presenter's view: the presenter is handed this activity in initializePresenter, and
 * its results come back through onSuccess or onError, which switch on the request codes this class
 * passes in.
 */
public class PaymentConfirmationActivity extends SelmeNiaActivity implements PaymentConfirmationContract.View {

    @Inject
    PaymentConfirmationPresenter paymentConfirmationPresenter;
    @BindView(R.id.button_add_service)
    AppCompatButton buttonAddService;

    @BindView(R.id.text_view_service_name)
    AppCompatTextView textViewServiceName;

    @BindView(R.id.text_view_amount)
    AppCompatTextView textViewAmount;

    @BindView(R.id.text_view_total_amnt_value)
    AppCompatTextView textViewTotalAmount;

    @BindView(R.id.text_view_extra_sub_total)
    AppCompatTextView textViewExtraServiceTotal;

    @BindView(R.id.text_view_bal_amnt_to_be_paid)
    AppCompatTextView textViewBalAmntToPaid;

    @BindView(R.id.text_view_bal_amnt_value)
    AppCompatTextView textViewBalAmount;

    @BindView(R.id.text_view_edit)
    AppCompatTextView textViewEdit;

    @BindView(R.id.text_view_currency_1)
    AppCompatTextView currency1;

    @BindView(R.id.text_view_currency_2)
    AppCompatTextView currency2;

    @BindView(R.id.text_view_currency_3)
    AppCompatTextView currency3;

    @BindView(R.id.text_view_currency_4)
    AppCompatTextView currency4;

    @BindView(R.id.ic_payment)
    AppCompatImageView imageViewPaymentMode;

    @BindView(R.id.text_view_add_cmnt)
    AppCompatTextView textViewAddCmnt;

    @BindView(R.id.recycler_view_service)
    RecyclerView recyclerViewServices;

    @BindView(R.id.button_submit)
    AppCompatButton buttonSubmit;

    @BindView(R.id.ic_unselected)
    AppCompatImageView imageViewCheck;

    @BindView(R.id.text_view_paid_status)
    AppCompatTextView textViewPaidStatus;

    @BindView(R.id.text_view_name)
    AppCompatTextView textViewName;

    @BindView(R.id.text_view_date)
    AppCompatTextView textViewDate;

    @BindView(R.id.text_view_city)
    AppCompatTextView textViewPlace;

    /**
     * paymentStatus comes from the payment info. "1" is shown as paid and "0" as unpaid; it
     * decides whether the balance includes the base cost and whether the cash tick starts locked.
     */
    private String paymentStatus,city,country,longitude,latitude, rqstId;
    private double conLat,conLong;
    private String paymentMode;
    private Intent intent;
    private GetPaymentInfo getPaymentInfo;
    private List<Service> serviceList;
    /**
     * After the extras dialog is submitted this points at the adapter's static map itself, not at
     * a copy of it.
     */
    private HashMap<String, ExtraService> serviceIds = new HashMap<>();
    /**
     * Holds the extras chosen for this order. Its size decides between submitting payment info and
     * ending the trip directly. getServiceExtra appends to this field, so it must be replaced
     * before each new pick is drained.
     */
    private List<ExtraService> extraServicesList = new ArrayList<>();
    private List<String> extraServiceIds = new ArrayList<>();
    private String extraServiceCost = "";
    /**
     * Running sum built entry by entry during a pick; reduceTotal works with its own local sum and
     * leaves this field untouched.
     */
    private double extraServiceTotal = 0.0;
    private UserDao userDao;
    private String addComments = "";
    private DriverAcceptanceRqst driverAcceptanceRqst;
    private String userId = "", phone = "", customerId = "";
    /**
     * 1 means cash collection is confirmed and 0 means it is not; submitPaymentInfo and endTrip
     * both refuse to send anything while it is 0.
     */
    private int tickStatus = 0;
    private int identifyApi = 0;
    AppCompatEditText editTextAddCmnt;

    @Inject
    RealmManager realmManager;

    @Override
    protected void initializeDagger() {
        // Fills the @Inject fields paymentConfirmationPresenter and realmManager; both are null
        // until this call has run.
        SelmeNiaApp.getAppInstance(this).getAppComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        // Links the base-class presenter field and the presenter's view, so the wiring runs in
        // both directions.
        presenter = paymentConfirmationPresenter;
        paymentConfirmationPresenter.setView(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_extra_service_payment;
    }

    @NonNull
    public String getAmount() {
        // Returns the base cost as displayed, which initComponents sets from
        // AppConstants.SERVICE_COST.
        return this.textViewAmount.getText().toString();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // This removes the onStart registration.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(cancelReceiver);
    }

    @Override
    public void onStart() {
        super.onStart();
        //registering the broadcast for request cancel
        try {
            // Paired with the unregister in onStop, so cancellations reach this receiver only
            // while the screen is started; onResume handles the same redirect through the
            // CANCEL_REQUEST flag.
            LocalBroadcastManager.getInstance(this).registerReceiver(cancelReceiver,
                    new IntentFilter("USER_REQUEST_CANCELLED"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initComponents() {
        // Starts at 0 so that a token refresh arriving before any submit tap reruns nothing.
        identifyApi = 0;
        intent = getIntent();
        if(intent.hasExtra(AppConstants.EXTRA_SERVICE)) {
            // Realm is opened only for the user lookup and closed right away; userId becomes the
            // driverId that endTrip sends.
            realmManager.open();
            userDao = realmManager.createUserDao();
            if (userDao.getUser() != null) {
                userId = userDao.getUser().realmGet$userId();
                phone = userDao.getUser().realmGet$phoneNumber();
            }
            realmManager.close();
            getPaymentInfo = (GetPaymentInfo) intent.getSerializableExtra(AppConstants.EXTRA_SERVICE);
            textViewName.setText(getPaymentInfo.info.realmGet$name());
            latitude = getPaymentInfo.info.realmGet$latitude();
            longitude = getPaymentInfo.info.realmGet$longitude();
            // customerId is the order's user and goes out as userId in the payment submission,
            // while the driver's own id comes from Realm.
            customerId = getPaymentInfo.info.realmGet$userId();
            findCountryAndCity(latitude, longitude);
            paymentStatus = getPaymentInfo.info.realmGet$paymentStatus();
            paymentMode = getPaymentInfo.info.realmGet$paymentBy();
            textViewDate.setText
                    (BDriverUtil.getConvertedDate(BDriverUtil.INPUT_PATTERN, BDriverUtil.OUTPUT_PATTERN, getPaymentInfo.info.realmGet$createdDate()));
            textViewServiceName.setText(getPaymentInfo.info.realmGet$serviceTitle());
            setCurrency();
            // Base cost and total both start at SERVICE_COST; adding extras raises the total
            // later.
            textViewAmount.setText(AppConstants.SERVICE_COST);
            // A paid order hides the total and its currency label; an unpaid one shows its status
            // in the decline colour.
            if (paymentStatus.equals("1")) {
                textViewPaidStatus.setText(getResources().getString(R.string.paid));
                textViewTotalAmount.setVisibility(View.GONE);
                currency3.setVisibility(View.GONE);
            } else {
                textViewPaidStatus.setText(getResources().getString(R.string.unpaid));
                textViewPaidStatus.setTextColor(getResources().getColor(R.color.bgDecline));
            }

            // The stored payment method is compared with localized resource strings, picking one
            // of two card icons, or the generic icon when neither matches.
            if (paymentMode.equals(getResources().getString(R.string.visa_card))) {
                imageViewPaymentMode.setImageResource(R.drawable.ic_visa);
            } else if (paymentMode.equals(getResources().getString(R.string.knet))) {
                imageViewPaymentMode.setImageResource(R.drawable.ic_knet_selected);
            } else {
                imageViewPaymentMode.setImageResource(R.drawable.ic_icon_payment);
            }

            textViewTotalAmount.setText(AppConstants.SERVICE_COST);

            // With no extras yet, a paid order shows no balance, while an unpaid one owes exactly
            // the base cost; in both cases the add button is the way in and the edit link stays
            // hidden.
            if (extraServicesList.size() == 0) {
                if (paymentStatus.equals("1")) {
                    textViewBalAmntToPaid.setVisibility(View.GONE);
                    textViewBalAmount.setVisibility(View.GONE);
                    currency4.setVisibility(View.GONE);
                    textViewEdit.setVisibility(View.GONE);
                    buttonAddService.setVisibility(View.VISIBLE);
                } else {
                    textViewBalAmntToPaid.setVisibility(View.VISIBLE);
                    textViewBalAmount.setVisibility(View.VISIBLE);
                    textViewBalAmount.setText(AppConstants.SERVICE_COST);
                    currency4.setVisibility(View.VISIBLE);
                    textViewEdit.setVisibility(View.GONE);
                    buttonAddService.setVisibility(View.VISIBLE);
                }
            }
        }

        // A paid order with no extras has nothing to collect, so the tick is pre-set and locked;
        // otherwise it starts unticked and must be tapped. listExtraServices and reduceTotal apply
        // the same rule again after every change.
        if (paymentStatus.equals("1") && extraServicesList.size() == 0) {
            imageViewCheck.setBackground(getResources().getDrawable(R.drawable.ic_lang_btn_background));
            tickStatus = 1;
            imageViewCheck.setEnabled(false);
        } else {
            tickStatus = 0;
            imageViewCheck.setEnabled(true);
            imageViewCheck.
                    setBackground(getResources().getDrawable(R.drawable.ic_unselected_background));
        }
    }

    private void setCurrency() {
        // Every amount on this screen carries the same fixed currency label; each label is hidden
        // and shown together with its amount.
        currency1.setText("KWD");
        currency2.setText("KWD");
        currency3.setText("KWD");
        currency4.setText("KWD");
    }

    private void populateDataInRecyclerView(List<ExtraService> serviceExtras) {
        // A new layout manager and adapter are created on every call, so the list is rebuilt
        // rather than updated in place.
        recyclerViewServices.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewServices.setAdapter(new ExtraServiceEditAdapter(this, serviceExtras));
    }

    private void findCountryAndCity(String latitude, String longitude) {
        // Non-numeric coordinates, a failing lookup or an empty result (get(0) on an empty list)
        // all end in the catch and leave the place text unset; with maxResults 1 at most one
        // address is read.
        try {
            conLat = Double.parseDouble(latitude);
            conLong = Double.parseDouble(longitude);
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(conLat, conLong, 1);
            city = addresses.get(0).getLocality();
            country = addresses.get(0).getCountryName();
            textViewPlace.setText(country + ", " + city);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.button_add_service)
    public void chooseExtraService() {
        // Opens the same picker as the edit link.
        listExtraServices();
    }

    @OnClick({R.id.text_view_edit, R.id.button_submit, R.id.text_view_add_cmnt})
    public void onClickViews(View view) {
        switch (view.getId()) {
            case R.id.text_view_edit:
                listExtraServices();
                break;
            // With extras, the payment info is sent first and the trip is ended only after it
            // succeeds; without extras, the trip is ended at once.
            case R.id.button_submit:
                if (extraServicesList.size() > 0) {
                    identifyApi = 1;
                    submitPaymentInfo();
                } else {
                    identifyApi = 2;
                    endTrip();
                }
                break;
            case R.id.text_view_add_cmnt:
                addComment();
                break;
        }
    }

    /**
     * Time of the last accepted submit tap, in elapsedRealtime milliseconds, which keep counting
     * across wall-clock changes.
     */
    private long mLastClickTime = 0;

    private void submitPaymentInfo() {
        // Taps at 10000 and 10600 ms: the second is dropped because 600 < 1000, and a tap at 11200
        // is accepted. The time is stored before the tick check, so a refused tap also opens the
        // window.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        if (tickStatus == 1) {
            SubmitPymntInfoRqst submitPymntInfoRqst = new SubmitPymntInfoRqst();
            // The ids are rebuilt from the current list each time, so repeated submits never carry
            // stale or doubled ids.
            extraServiceIds.clear();
            for (int i = 0; i < extraServicesList.size(); i++) {
                extraServiceIds.add(extraServicesList.get(i).extraServiceId);
            }
            submitPymntInfoRqst.userId = customerId;
            submitPymntInfoRqst.serviceRequestId = AppConstants.SERVICE_ID;
            submitPymntInfoRqst.serviceId = extraServiceIds;
            // The price is the extras sum alone, without the base cost, and it is whatever the
            // extras view last showed, even after extraServiceTotal has been reset.
            submitPymntInfoRqst.price = getAdditionalServiceTotal();
            // The payment method is fixed to cash on this path, whatever paymentMode the order
            // carries.
            submitPymntInfoRqst.paymentBy = "cash";
            submitPymntInfoRqst.comments = addComments;
            paymentConfirmationPresenter.submitPymnt(submitPymntInfoRqst, PaymentConfirmationPresenter.SUBMIT_PAYMENT);
        } else {
            showAlert(getResources().getString(R.string.please_select), false);
        }
    }

    @NonNull
    public String getAdditionalServiceTotal() {
        return this.textViewExtraServiceTotal.getText().toString();
    }


    @OnClick(R.id.ic_unselected)
    public void cashColledctedConfirmation() {
        // Flips between the two states. Once the view is disabled it no longer receives clicks, so
        // a locked tick stays at 1.
        switch (tickStatus) {
            case 0:
                imageViewCheck.setBackground(getResources().getDrawable(R.drawable.ic_lang_btn_background));
                tickStatus = 1;
                break;
            case 1:
                imageViewCheck.setBackground(getResources().getDrawable(R.drawable.ic_unselected_background));
                tickStatus = 0;
                break;
        }
    }

    private void addComment() {
        // A fresh dialog is built each time and its field is not prefilled with the earlier
        // comment; only OK stores the text, so closing it any other way keeps the previous
        // comment.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.alert_add_comment_payment);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        editTextAddCmnt = dialog.findViewById(R.id.edit_text_comment);
        AppCompatTextView textViewOK = dialog.findViewById(R.id.text_view_ok);

        textViewOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               addComments = editTextAddCmnt.getText().toString();
               dialog.dismiss();
            }
        });
    }

    public void listExtraServices() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.alert_extra_services);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog cannot be closed by back or by touching outside it, so its own submit button
        // is the only way out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        AppCompatButton buttonSubmit = dialog.findViewById(R.id.button_submit);
        RecyclerView recyclerView = dialog.findViewById(R.id.recycler_view_services);
        // The choices offered come from the services list in the payment info.
        serviceList = getPaymentInfo.services;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ExtraServicesAdapter extraServicesAdapter = new ExtraServicesAdapter(this, serviceList);
        recyclerView.setAdapter(extraServicesAdapter);
        buttonSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Reset before the drain, so the sum covers only this pick; a new pick replaces
                // the earlier extras rather than merging with them.
                extraServiceTotal = 0.0;
                buttonAddService.setVisibility(View.GONE);
                recyclerViewServices.setVisibility(View.VISIBLE);
                serviceIds = ExtraServicesAdapter.hashMapExtraService;
                // Kept so that an empty pick can restore the extras already on screen.
                List<ExtraService> shownExtras = extraServicesList;
                // Needed because getServiceExtra appends to the field; without a fresh list the
                // earlier extras would stay in the list alongside the new ones.
                extraServicesList = new ArrayList<>();
                extraServicesList = getServiceExtra(serviceIds);
                if (extraServicesList.size() > 0) {
                    // Example with SERVICE_COST "5.000" and extras summing to 3.75: an unpaid
                    // order shows the balance "8.750", while the paid branch below shows "3.750",
                    // since the base cost is already settled.
                    if (paymentStatus.equals("0")) {
                        recyclerViewServices.setVisibility(View.VISIBLE);
                        populateDataInRecyclerView(extraServicesList);
                        textViewEdit.setVisibility(View.VISIBLE);
                        currency2.setVisibility(View.VISIBLE);
                        buttonAddService.setVisibility(View.GONE);
                        textViewExtraServiceTotal.setVisibility(View.VISIBLE);
                        // Amounts are formatted to three decimals. For example, 3.75 becomes
                        // "3.750"; the extras total in Latin digits, as it is sent as the price.
                        textViewExtraServiceTotal.setText("" + String.format(Locale.ENGLISH, "%.3f", extraServiceTotal));
                        textViewBalAmntToPaid.setVisibility(View.VISIBLE);
                        currency4.setVisibility(View.VISIBLE);
                        textViewBalAmount.setVisibility(View.VISIBLE);
                        // The balance uses the default locale because it is only displayed and
                        // never read back.
                        textViewBalAmount.setText("" + String.format("%.3f", extraServiceTotal + Double.parseDouble(AppConstants.SERVICE_COST)));
                    } else {
                        recyclerViewServices.setVisibility(View.VISIBLE);
                        populateDataInRecyclerView(extraServicesList);
                        textViewEdit.setVisibility(View.VISIBLE);
                        currency2.setVisibility(View.VISIBLE);
                        buttonAddService.setVisibility(View.GONE);
                        textViewExtraServiceTotal.setVisibility(View.VISIBLE);
                        textViewExtraServiceTotal.setText("" + String.format(Locale.ENGLISH, "%.3f", extraServiceTotal));
                        textViewBalAmntToPaid.setVisibility(View.VISIBLE);
                        currency4.setVisibility(View.VISIBLE);
                        textViewBalAmount.setVisibility(View.VISIBLE);
                        textViewBalAmount.setText("" + String.format("%.3f", extraServiceTotal));
                    }
                } else {
                    // Nothing was picked this time. If extras from an earlier pick are still
                    // shown, they stay the ones to submit, and the edit link stays the way back
                    // in, so the add button stays hidden.
                    if(textViewEdit.getVisibility() == View.VISIBLE) {
                        extraServicesList = shownExtras;
                        buttonAddService.setVisibility(View.GONE);
                    } else {
                        buttonAddService.setVisibility(View.VISIBLE);
                    }
                }

                // Any pick resets the tick, so the driver confirms cash again whenever the extras
                // change.
                if (paymentStatus.equals("1") && extraServicesList.size() == 0) {
                    imageViewCheck.setBackground(getResources().getDrawable(R.drawable.ic_lang_btn_background));
                    tickStatus = 1;
                    imageViewCheck.setEnabled(false);
                } else {
                    tickStatus = 0;
                    imageViewCheck.setEnabled(true);
                    imageViewCheck.
                            setBackground(getResources().getDrawable(R.drawable.ic_unselected_background));
                }

            }

        });
    }


    /**
     * Drains the map it is given. Each entry is appended to extraServicesList, its cost is added
     * to the running extraServiceTotal, and the entry is then removed. Here the map is the same
     * object as ExtraServicesAdapter.hashMapExtraService, so that shared map is empty afterwards.
     */
    private List<ExtraService> getServiceExtra(HashMap<String, ExtraService> serviceIds) {
        // HashMap iteration order is unspecified, so the list may not follow the order in which
        // the extras were picked.
        for (Iterator<Map.Entry<String, ExtraService>> it =
             serviceIds.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, ExtraService> entry = it.next();
            extraServicesList.add(entry.getValue());
            extraServiceCost = entry.getValue().extraServiceCost;
            calculateExtraServiceTotal(extraServiceCost);
            // Removing through the iterator is what allows deletion during the loop without a
            // ConcurrentModificationException.
            it.remove();
        }
        return extraServicesList;
    }

    /**
     * Adds one cost string to the running extraServiceTotal and shows base cost plus extras. An
     * empty string resets the total to 0.0 instead of adding to it. Any other non-numeric text
     * throws NumberFormatException. Example: SERVICE_COST "5.000" with costs "1.500" and "2.250"
     * gives extraServiceTotal 3.75 and the text "8.750".
     */
    public void calculateExtraServiceTotal(String extraServiceCost) {
        if (extraServiceCost.equals("")) {
            extraServiceTotal = 0.0;
        } else {
            extraServiceTotal = extraServiceTotal + Double.parseDouble(extraServiceCost);
        }
        // Rewritten for each entry, so after the last one it shows the base cost plus all extras
        // picked.
        textViewTotalAmount.setText("" + String.format("%.3f", extraServiceTotal + Double.parseDouble(AppConstants.SERVICE_COST)));
    }

    @Override
    public void onSuccess(Object response, int requestCode) {
        switch (requestCode) {
            case PaymentConfirmationPresenter.SUBMIT_PAYMENT:
                // After the payment info is accepted, identifyApi switches to 2, so a token
                // refresh during the end-trip call reruns only the end trip and not the payment.
                identifyApi = 2;
                endTrip();
                break;
            case PaymentConfirmationPresenter.TRIP_COMPLETED:
                // The cancel flag is cleared before leaving so that a stale value cannot trigger
                // the cancel redirect in onResume.
                AppConstants.CANCEL_REQUEST = false;
                paymentConfirmationPresenter.moveToHistory(this);
                break;
            case PaymentConfirmationPresenter.UPDATE_TOKEN:
                // identifyApi records which action the submit button started: 1 is payment info
                // followed by ending the trip, 2 is ending the trip only. A success for
                // UPDATE_TOKEN reruns that action.
                if (identifyApi == 1) {
                    // The rerun is not a double tap, so the guard is reset first.
                    mLastClickTime = 0;
                    submitPaymentInfo();
                } else if (identifyApi == 2) {
                    endTrip();
                }
                break;

        }

    }

    private void endTrip() {
        // Gated by the tick like submitPaymentInfo but with no tap debounce; the driver id is the
        // user id read in initComponents, and the status is the fixed value "3".
        if (tickStatus == 1) {
            driverAcceptanceRqst = new DriverAcceptanceRqst();
            driverAcceptanceRqst.driverId = userId;
            driverAcceptanceRqst.serviceRequestId = AppConstants.SERVICE_ID;
            rqstId = "3";
            driverAcceptanceRqst.requestStatus = rqstId;
            paymentConfirmationPresenter.acceptTrip(driverAcceptanceRqst, PaymentConfirmationPresenter.TRIP_COMPLETED);
        } else {
            showAlert(getResources().getString(R.string.please_select), false);
        }
    }

    @Override
    public void onError(String message, int requestCode) {
        switch (requestCode) {
            case PaymentConfirmationPresenter.SUBMIT_PAYMENT:
                // A failed payment submission keeps the driver on this screen with an alert, so
                // submit can be tried again.
                showAlert(message, false);
                break;
            case PaymentConfirmationPresenter.TRIP_COMPLETED:
                // A failed end-trip still moves on to history; with CLEAR_TOP, if that activity is
                // already in the task, the activities above it are removed.
                Intent intent = new Intent(PaymentConfirmationActivity.this, HomeHistoryActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case PaymentConfirmationPresenter.UPDATE_TOKEN:
                // A failed token refresh is handed to the shared refresh alert.
                RefreshTokenUtil.showAlert(this);
                break;
        }
    }

    /**
     * Replaces the list with the edited one and recomputes the extras total from scratch. Every
     * cost must parse as a double. Example: costs "1.500" and "2.000" with SERVICE_COST "5.000"
     * show "3.500", a total of "8.500" and, for an unpaid order, a balance of "8.500".
     */
    public void reduceTotal(List<ExtraService> mList) {
        // The field takes the caller's list itself, not a copy, so later changes to that list show
        // up here too.
        extraServicesList = mList;
        double total = 0.0;
        for (int i = 0; i < extraServicesList.size(); i++) {
            total = total + Double.parseDouble(extraServicesList.get(i).extraServiceCost);
        }
        // An empty list puts the screen back to its no-extras layout, with the add button as the
        // way in.
        if (extraServicesList.size() == 0) {
            textViewBalAmntToPaid.setVisibility(View.GONE);
            currency4.setVisibility(View.GONE);
            textViewBalAmount.setVisibility(View.GONE);
            textViewEdit.setVisibility(View.GONE);
            currency2.setVisibility(View.GONE);
            textViewExtraServiceTotal.setVisibility(View.GONE);
            buttonAddService.setVisibility(View.VISIBLE);
        }

        if (paymentStatus.equals("1") && extraServicesList.size() == 0) {
            imageViewCheck.setBackground(getResources().getDrawable(R.drawable.ic_lang_btn_background));
            tickStatus = 1;
            imageViewCheck.setEnabled(false);
        } else {
            tickStatus = 0;
            imageViewCheck.setEnabled(true);
            imageViewCheck.
                    setBackground(getResources().getDrawable(R.drawable.ic_unselected_background));
        }
        // Written in Latin digits because submitPaymentInfo reads this text back as the price.
        textViewExtraServiceTotal.setText(String.format(Locale.ENGLISH, "%.3f", total));
        double totalWithCost = total + Double.parseDouble(AppConstants.SERVICE_COST);
        textViewTotalAmount.setText(String.format("%.3f", totalWithCost));
        // As on the add path, a paid order owes only the extras.
        double balance = paymentStatus.equals("0") ? totalWithCost : total;
        textViewBalAmount.setText(String.format("%.3f", balance));
    }


    public BroadcastReceiver cancelReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Only broadcasts that carry extras trigger the redirect; the flag is cleared before
            // going to history.
            if (intent.getExtras() != null) {
                AppConstants.CANCEL_REQUEST = false;
                Intent intentPayment = new Intent(PaymentConfirmationActivity.this, HomeHistoryActivity.class);
                startActivity(intentPayment);
                supportFinishAfterTransition();
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Handles cancellations flagged through the static CANCEL_REQUEST while the receiver was
        // unregistered; clearing the flag first makes the redirect happen only once.
        if (AppConstants.CANCEL_REQUEST) {
            AppConstants.CANCEL_REQUEST = false;
            intent = new Intent(PaymentConfirmationActivity.this, HomeHistoryActivity.class);
            startActivity(intent);
            supportFinishAfterTransition();
        }
    }

    /**
     * super is not called, so back does nothing; within this class the screen moves on only after
     * ending the trip, a failed end-trip call, or a cancellation.
     */
    @Override
    public void onBackPressed() {
        //back press is ignored on this screen
    }


}
