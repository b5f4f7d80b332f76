/*
 * Drives a driver's home screen: a map, a bottom navigation area that swaps fragments, and a
 * bottom sheet with one customer request's name, cost, service, payment icon, phone and geocoded
 * address. Request details arrive in three ways: JSON in the launch extras, a UserDetail in a
 * local "action" broadcast, or a History passed to loadBottomSheetForHistory. Each path writes the
 * coordinates into static AppConstants fields, which loadBottomSheet reads to centre the map. Once
 * the location permission is granted, LocationService is started, and its
 * "INTENT_BROADCAST_LOCATION" broadcasts feed setData, which posts each location through the
 * presenter. Tapping the accept layout sends an acceptance, and a success reported under
 * ACCEPTANCE opens WorkDoneActivity.
 */
package com.selmenia.android.screen.activity.homehistory;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewCompat;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.selmenia.android.R;
import com.selmenia.android.app.SelmeNiaApp;
import com.selmenia.android.db.RealmManager;
import com.selmenia.android.db.dao.UserDao;
import com.selmenia.android.helper.AlertHelper;
import com.selmenia.android.helper.PermissionHelper;
import com.selmenia.android.location.LocationService;
import com.selmenia.android.model.DriverAcceptanceRqst;
import com.selmenia.android.model.History;
import com.selmenia.android.model.SubmitLctnRqst;
import com.selmenia.android.model.UserDetail;
import com.selmenia.android.screen.activity.map.WorkDoneActivity;
import com.selmenia.android.screen.base.SelmeNiaActivity;
import com.selmenia.android.screen.base.SelmeNiaFragment;
import com.selmenia.android.screen.fragment.home.HomeFragment;
import com.selmenia.android.screen.fragment.profile.ProfileFragment;
import com.selmenia.android.screen.fragment.settings.SettingsFragment;
import com.selmenia.android.util.AppConstants;
import com.selmenia.android.util.BDriverUtil;
import com.selmenia.android.util.RefreshTokenUtil;
import com.selmenia.android.views.BAppCompactTextView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Acts as the presenter's view through onSuccess and onError, receives permission results through
 * onPermissionResult and the map through onMapReady; onClick for any view it is set on opens the
 * language dialog.
 */
public class HomeHistoryActivity extends SelmeNiaActivity implements HomeHistoryContract.View, PermissionHelper.onPermissionCallBack,OnMapReadyCallback ,View.OnClickListener{

    @BindView(R.id.bottom_sheet)
    ConstraintLayout constraintLayout;
    @BindView(R.id.bottom_navigation_view)
    BottomNavigationView bottomNavigationView;
    @BindView(R.id.frame_layout_home_history)
    FrameLayout frameLayout;
    @Inject
    HomeHistoryPresenter homeHistoryPresenter;
    @Inject
    RealmManager realmManager;
    @BindView(R.id.home_history_main)
    CoordinatorLayout coordinatorLayout;
    /**
     * Created in initComponents from the bottom_sheet layout; loadBottomSheet, the accept handler
     * and the error alert read or change its state.
     */
    BottomSheetBehavior bottomSheetBehavior;
    @BindView(R.id.linear_layout_accept)
    LinearLayout linearLayoutAccept;
    @BindView(R.id.tvName)
    BAppCompactTextView mName;
    @BindView(R.id.tvAmount)
    BAppCompactTextView mAmount;
    @BindView(R.id.tvLocation)
    BAppCompactTextView mUserLocation;
    @BindView(R.id.tvType)
    BAppCompactTextView mType;
    @BindView(R.id.text_view_call)
    BAppCompactTextView textViewCall;

    @BindView(R.id.image_view_payment_mode)
    ImageView mPayment;

    @BindView(R.id.view)
    View view;
    @BindView(R.id.rel_lay_history_main)
    RelativeLayout relativeLayout;

    /**
     * Null until onMapReady runs, so code that may run earlier checks it first.
     */
    public GoogleMap mMap;
    /**
     * Holds the WorkDoneActivity intent built on a successful acceptance.
     */
    private Intent intent;

    SupportMapFragment mapFragment;

    /**
     * 0 means no item tapped in the current dialog, 1 English, 2 Arabic; the OK handler maps 1 to
     * "en" and 2 to "ar".
     */
    private int chosenLanguage;

    /**
     * Set to "1" when accepting and sent again by resendAcceptance after a token update succeeds.
     */
    private String rqstId;
    /**
     * Carries the repeats of the five-minute location task; the accept handler clears it, which
     * drops any repeat already queued here.
     */
    final Handler handler=new Handler();
    /** Holds the first run of the five-minute location task; both handlers are cleared at destroy. */
    private final Handler mHandler = new Handler();
    /**
     * Read from the stored Realm user before each request; if no user is stored it keeps its
     * previous value, which starts as null.
     */
    private String userId;
    /**
     * False only until the first loadBottomSheet call, so only that first call with NOTIFICATION
     * set cancels the system notification.
     */
    private boolean isNtfctnRcved=false;

    /**
     * Request code that separates the call-permission result from the location-permission results
     * in onRequestPermissionsResult.
     */
    private static final int CALL_REQ = 303;
    /**
     * Number of the request shown in the sheet; makeCall dials it and the acceptance success
     * passes it to WorkDoneActivity.
     */
    private String phoneNo="";

    /**
     * Registered for the "action" local broadcast in onStart and unregistered in onStop, so it
     * only updates the sheet while the activity is started.
     */
    public BroadcastReceiver broadcastReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // A broadcast with no "userData" extra yields null here; the sheet text is then left
            // as it was, but the map is still centred and the sheet loaded.
            UserDetail mUserDetail=(UserDetail)intent.getSerializableExtra("userData");

            if(mUserDetail!=null){
                showAddress(mUserDetail.latitude, mUserDetail.longitude);

                mName.setText(mUserDetail.name);
                // The cost is shown with a "KWD " prefix, e.g. a serviceCost of 5 shows "KWD 5".
                mAmount.setText("KWD "+mUserDetail.serviceCost);
                textViewCall.setText(getResources().getString(R.string.call)+" : "+mUserDetail.phoneNo);
                phoneNo = mUserDetail.phoneNo;
                mType.setText(mUserDetail.serviceTitle);
                // paymentBy is matched against the localized cash, visa and knet strings; a value
                // matching none leaves the previous payment icon.
                if(mUserDetail.paymentBy.equals(getResources().getString(R.string.cash)))
                    mPayment.setImageResource(R.drawable.ic_icon_payment);
                else if(mUserDetail.paymentBy.equals(getResources().getString(R.string.visa)))
                    mPayment.setImageResource(R.drawable.ic_visa);

                else if(mUserDetail.paymentBy.equals(getResources().getString(R.string.knet)))
                    mPayment.setImageResource(R.drawable.ic_knet);

            }


            // Built from the coordinates stored before this request, because they are only
            // replaced below; loadBottomSheet then centres again on the new ones.
            LatLng latLng = new LatLng(AppConstants.LATTITUDE,AppConstants.LONGITUDE);

            // mMap stays null until onMapReady; a request that comes before it is not centred.
            if (mMap != null)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng,15f));

            if (mUserDetail != null) {
                // Written to static fields so that loadBottomSheet, and any other code reading
                // AppConstants, sees this request's point.
                AppConstants.LATTITUDE = Double.parseDouble(mUserDetail.latitude);
                AppConstants.LONGITUDE = Double.parseDouble(mUserDetail.longitude);
            }
            // Runs even when the broadcast carried no UserDetail.
            loadBottomSheet();

        }
    };

    @Override
    protected void initializeDagger() {

        // Must run before initializePresenter, which reads the injected homeHistoryPresenter.
        SelmeNiaApp.getAppInstance(this).getAppComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {

        // Hands the injected presenter to the base class and registers this activity as its view.
        presenter = homeHistoryPresenter;
        homeHistoryPresenter.setView(this);
    }

    @Override
    public int getLayoutId() {

        return R.layout.activity_home_history;
    }

    private boolean callLocation = false;
    private boolean isAcceptance = false;
    private Location mLocation;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onMapReady receives the GoogleMap later, after getMapAsync is called.
        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        if(getIntent().getExtras()!= null) {

            Bundle bundle=getIntent().getExtras();
            // The key is read exactly as "fronNotifctn"; a missing key gives false and skips the
            // whole notification branch.
            isFromNtfctn = bundle.getBoolean("fronNotifctn");

            if(isFromNtfctn)
            {
                String userData= bundle.getString("userDetail");
                UserDetail userDetail=new Gson().fromJson(userData,UserDetail.class);

                if (userDetail != null) {
                    showAddress(userDetail.latitude, userDetail.longitude);

                    mName.setText(userDetail.name);
                    mAmount.setText("KWD " + userDetail.serviceCost);
                    mType.setText(userDetail.serviceTitle);
                    textViewCall.setText(getResources().getString(R.string.call)+" : "+userDetail.phoneNo);
                    phoneNo = userDetail.phoneNo;
                    // Here paymentBy is compared with the lowercase literals "cash", "visa" and
                    // "knet", not the string resources the receiver uses, and knet gets the
                    // selected icon.
                    if (userDetail.paymentBy.equals("cash"))
                        mPayment.setImageResource(R.drawable.ic_icon_payment);
                    else if (userDetail.paymentBy.equals("visa"))
                        mPayment.setImageResource(R.drawable.ic_visa);
                    else if (userDetail.paymentBy.equals("knet"))
                        mPayment.setImageResource(R.drawable.ic_knet_selected);

                }
                    // Called whenever the launch came from a notification, even when the JSON gave
                    // no UserDetail.
                    loadBottomSheet();

            }
        }

        // Starts the location-permission flow; a grant leads to onPermissionResult, which starts
        // LocationService.
        requestLocation();


        // submit the last known location every five minutes; later runs go through the cancellable field handler
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mLocation != null)
                    setData(mLocation);

                // 300000 ms is five minutes; the runnable posts itself again each time, so
                // submissions repeat until the handler is cleared.
                handler.postDelayed(this, 300000L);
            }
        }, 300000L);

    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    /**
     * Opens Realm only long enough to read the user id, then posts the location's latitude and
     * longitude as strings; a null location sends nothing.
     */
    private void setData(Location location) {
        if (location != null) {
            SubmitLctnRqst request = new SubmitLctnRqst();

            // The DAO is created after open and used before close, so every Realm read happens
            // inside that window.
            realmManager.open();
            UserDao userDao = realmManager.createUserDao();

            if(userDao.getUser() != null) {
                userId = userDao.getUser().realmGet$userId();
            }

            realmManager.close();

            request.driverId = userId;
            request.latitude = String.valueOf(location.getLatitude());
            request.longitude = String.valueOf(location.getLongitude());

            // callLocation is set only by a success reported under UPDATE_LOCATION, and the
            // presenter's submitLocation reports none, so every location is submitted.
            if (!callLocation) {

                homeHistoryPresenter.submitLocation(request, HomeHistoryPresenter.UPDATE_LOCATION);
            }



        }
    }

    private BroadcastReceiver mLocationReceiver = null;

    private void initLocationUpdate() {
        mLocationReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // Kept in mLocation so the five-minute task can post the most recent fix again
                // even without a new broadcast.
                mLocation = intent.getParcelableExtra("data");
                setData(mLocation);
            }
        };
    }
    @Override
    public void onStart() {
        super.onStart();

        try {
            // If the first registration throws, the exception is printed and the "action" receiver
            // below is not registered for this start.
            LocalBroadcastManager.getInstance(this).registerReceiver((mLocationReceiver),
                    new IntentFilter(
                            "INTENT_BROADCAST_LOCATION")
            );

            LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver,new IntentFilter("action"));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mLocationReceiver);
    }



    @Override
    public void onPermissionResult(boolean granted) {

        // A denial leaves LocationService unstarted; on API 26 and above startForegroundService is
        // used, which needs the service to call startForeground soon after it starts.
        if(granted) {

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                startForegroundService(new Intent(this,LocationService.class));
            else
                startService(new Intent(this,LocationService.class));
        }
    }

    @Override
    protected void initComponents() {

        // Asks the presenter to check GPS before the sheet and fragments are set up.
        homeHistoryPresenter.checkGpsEnabled(this);
        bottomSheetBehavior = BottomSheetBehavior.from(constraintLayout);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

                // The overlay view is shown and faded in over 1000 ms while the sheet is expanded,
                // and hidden when it collapses; STATE_HIDDEN changes nothing.
                switch (newState) {

                    case BottomSheetBehavior.STATE_EXPANDED: {
                        view.setVisibility(View.VISIBLE);
                        ViewCompat.animate(view).alpha(1.0f).setDuration(1000);
                    }
                    break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        view.setVisibility(View.GONE);
                        ViewCompat.animate(view).alpha(0.0f).setDuration(1000);
                        break;
                    case BottomSheetBehavior.STATE_HIDDEN:
                        break;
                    case BottomSheetBehavior.STATE_DRAGGING:
                        // Any drag snaps back to expanded, so the user cannot close the sheet by
                        // hand; it collapses only through the accept handler or the error alert.
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        // HomeFragment is the first content of the frame before any navigation item is chosen.
        loadInitialFragment(new HomeFragment());
        handleNavViewClicks();

        // The location receiver is registered in onStart, once.
        initLocationUpdate();

    }

    private void handleNavViewClicks() {

        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {

            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                SelmeNiaFragment selmeNiaFragment = null;

                // Choosing Home also asks for the location permission again; Profile and Settings
                // only swap the fragment.
                switch (item.getItemId()) {

                    case R.id.item_home:

                        HomeHistoryActivity.this.requestLocation();
                        selmeNiaFragment = HomeFragment.newInstance();
                        break;

                    case R.id.item_profile:

                        selmeNiaFragment = ProfileFragment.newInstance();
                        break;

                    case R.id.item_settings:

                        selmeNiaFragment = SettingsFragment.newInstance();
                        break;

                }

                // replace removes whatever fragment the frame held and puts the chosen one in its
                // place.
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame_layout_home_history, selmeNiaFragment);
                transaction.commit();

                return true;
            }
        });
    }

    private boolean isFromNtfctn = false;

    /**
     * Centres the map on AppConstants' coordinates in every branch; only when
     * AppConstants.NOTIFICATION is set does it also expand the sheet, and only the first such call
     * cancels the notification.
     */
    public void loadBottomSheet() {
        NotificationManager  notificationManager=(NotificationManager) getSystemService( NOTIFICATION_SERVICE );

        if(AppConstants.NOTIFICATION)
        {
            if(!isNtfctnRcved)
            {
                // onMapReady may not have run yet on the first call from onCreate, so every
                // branch checks mMap for null.
                if (mMap != null) {
                    LatLng latLng = new LatLng(AppConstants.LATTITUDE, AppConstants.LONGITUDE);

                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f));
                }
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                view.setVisibility(View.VISIBLE);

                // Cancels the notification posted under AppConstants.NOTIFICATION_ID; the system
                // service can be null, hence the check.
                if(notificationManager!=null)
                    notificationManager.cancel(AppConstants.NOTIFICATION_ID);
            }
            else {
                // Later calls with NOTIFICATION set recentre the map and expand the sheet without
                // touching the notification.
                LatLng latLng = new LatLng(AppConstants.LATTITUDE, AppConstants.LONGITUDE);

                if (mMap != null)
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng,15f));
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
        else
        {
            // With NOTIFICATION unset the sheet keeps its state and only the map moves.
            LatLng latLng = new LatLng(AppConstants.LATTITUDE, AppConstants.LONGITUDE);

            if (mMap != null)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng,15f));
        }

        // Set after every branch, so from the second call on, the first branch is never taken.
        isNtfctnRcved=true;
    }

    private void loadInitialFragment(Fragment selmeNiaFragment) {

        // A null fragment commits no transaction.
        if (selmeNiaFragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.frame_layout_home_history, selmeNiaFragment)
                    .commit();
        }
    }

    @OnClick(R.id.linear_layout_accept)
    public void handleTextClick() {

        // Stops the repeating location submission before the acceptance is sent.
        handler.removeCallbacksAndMessages(null);
        // This is set before the request so that the success for ACCEPTANCE opens WorkDoneActivity.
        isAcceptance = true;
        // The acceptance is sent only when the sheet is expanded; otherwise nothing is sent,
        // though isAcceptance is already true.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

            realmManager.open();
            UserDao userDao = realmManager.createUserDao();

            if(userDao.getUser() != null) {
                userId = userDao.getUser().realmGet$userId();
            }

            realmManager.close();

            // serviceRequestId comes from AppConstants.SERVICE_ID, which loadBottomSheetForHistory
            // sets.
            DriverAcceptanceRqst request = new DriverAcceptanceRqst();
            request.driverId = userId;
            // requestStatus "1" is sent as the acceptance status under ACCEPTANCE.
            request.serviceRequestId = AppConstants.SERVICE_ID;
            rqstId = "1";
            request.requestStatus = rqstId;
            homeHistoryPresenter.acceptTrip(request, HomeHistoryPresenter.ACCEPTANCE);


        }

    }

    @OnClick(R.id.text_view_call)
    public void makeCall() {

            // When the permission is missing, this tap only asks for it and places no call; the
            // result handler does not dial, so the user taps again after granting.
            if(checkPermissions())
            homeHistoryPresenter.makeCall(this,phoneNo);

    }

    /**
     * Returns true only when CALL_PHONE is already granted; otherwise it starts the request under
     * CALL_REQ and returns false.
     */
    public boolean checkPermissions() {
        int ifgranted = ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
        if (ifgranted == PackageManager.PERMISSION_GRANTED)
            return true;
        else
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, CALL_REQ);
        return false;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        mMap = googleMap;
    }

    // handle success response
    @Override
    public void onSuccess(Object response, int requestCode) {

        // The request code picks the reaction: after a token update the acceptance is sent again
        // with the stored userId and rqstId.
        switch (requestCode) {
            case HomeHistoryPresenter.UPDATE_TOKEN:
                homeHistoryPresenter.resendAcceptance(userId,rqstId);
                break;

            case HomeHistoryPresenter.UPDATE_LOCATION:
                callLocation = true;
                break;

            case HomeHistoryPresenter.ACCEPTANCE:

                // A success under ACCEPTANCE opens WorkDoneActivity only after the accept handler
                // has set isAcceptance.
                if(isAcceptance) {

                    intent = new Intent(this, WorkDoneActivity.class);
                    // The customer number is passed under the AppConstants.CONTACT key.
                    intent.putExtra(AppConstants.CONTACT, phoneNo);
                    startActivity(intent);
                }

                break;
        }
    }

    // handle error type
    @Override
    public void onError(String message, int requestCode) {

        // Only failed acceptances and token updates are handled; errors under any other code are
        // ignored.
        switch (requestCode) {

            case HomeHistoryPresenter.ACCEPTANCE:

                showAlertToDismissBottomSheet(message,false);
                break;

            case HomeHistoryPresenter.UPDATE_TOKEN:

                RefreshTokenUtil.showAlert(this);
                break;
        }
    }

    /**
     * After OK the sheet is collapsed if it is still expanded, so the next request can expand it
     * again.
     */
    private void showAlertToDismissBottomSheet(String message, boolean isCancelable) {
        AlertHelper alertHelper = new AlertHelper(this);
        alertHelper.showAlert(getString(R.string.app_name), message, getString(R.string.ok), new AlertHelper.PositiveCallBack() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                if(bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }, false);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {


        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // CALL_REQ results are handled here; every other code is treated as the
        // location-permission result.
        if (requestCode == CALL_REQ) {

            // On a grant the permission is checked again and asked for a second time if still
            // missing; no call is placed here.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)!= PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, CALL_REQ);
                }

            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {

                // False after a denial means the system will not show the dialog again, so the
                // user is offered the app settings; otherwise the permission is simply asked for
                // again.
                if (!this.shouldShowRequestPermissionRationale(permissions[0])) {


                    AlertHelper alertHelper = new AlertHelper(this);
                    alertHelper.showAlert(getString(R.string.app_name), getString(R.string.call_permission_req), getString(R.string.settings), getString(R.string.cancel), new AlertHelper.PositiveCallBack() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // The "package" URI makes the settings screen open on this app's own
                            // details page.
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);

                        }
                    }, new AlertHelper.NegativeCallBack() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }, true).show();

                } else {
                    checkPermissions();
                }

            }

        }else {

            // Each denied permission overwrites shouldShowRationale, so the last denied one
            // decides: with two denied where the first gives true and the second false, the result
            // is false and settings are opened.
            boolean denied = false;
            boolean shouldShowRationale = false;

            for (int i = 0; i < grantResults.length; i++) {

                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {

                    denied = true;

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        shouldShowRationale = shouldShowRequestPermissionRationale(permissions[i]);
                }
            }

            if (denied) {

                if (shouldShowRationale)
                    showLocationAlert();
                else
                    BDriverUtil.openSettings(this, true);

            }

            // The results are passed on to PermissionHelper whether or not anything was denied.
            PermissionHelper.onRequestPermissionResult(requestCode, permissions, grantResults);

        }

    }

    /**
     * "Allow" dismisses the alert and on API 23 and above asks for the location permissions again;
     * "deny" only dismisses it.
     */
    private void showLocationAlert() {
        AlertHelper alertHelper = new AlertHelper(this);
        alertHelper.showAlert(getString(R.string.app_name), getString(R.string.location_permission_req), getString(R.string.allow), "deny", new AlertHelper.PositiveCallBack() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    showLocationPermission();
            }
        }, new AlertHelper.NegativeCallBack() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, false);
    }

    private void requestLocation() {
        showLocationPermission();
    }

    private void showLocationPermission() {

        // Registers this activity as the callback, so onPermissionResult receives the outcome of
        // the location request.
        PermissionHelper.getInstance().initPermissionHelper(new WeakReference<>(this), AppConstants.getLocationPermisions(), this);
    }

    /**
     * mMap is used here without a null check, so onMapReady must have run first; parseDouble
     * throws on a missing or non-numeric coordinate.
     */
    public void loadBottomSheetForHistory(History history) {

            mName.setText(history.name);
            mAmount.setText("KWD "+history.price);
            mType.setText(history.serviceTitle);
            textViewCall.setText(getResources().getString(R.string.call)+" : "+history.phoneNo);
            phoneNo = history.phoneNo;
            showAddress(history.latitude, history.longitude);

        // Stored for the acceptance request built in handleTextClick.
        AppConstants.SERVICE_ID = history.serviceRequestId;

            if(history.paymentBy.equals(getResources().getString(R.string.cash)))
                mPayment.setImageResource(R.drawable.ic_icon_payment);
            else if(history.paymentBy.equals(getResources().getString(R.string.visa_card))) {
                mPayment.setImageResource(R.drawable.ic_visa);
            }
            else if(history.paymentBy.equals(getResources().getString(R.string.knet))) {
                mPayment.setImageResource(R.drawable.ic_knet_selected);
            }

            LatLng latLng = new LatLng(Double.parseDouble(history.latitude), Double.parseDouble(history.longitude));
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f));


            // Service cost, phone and coordinates are saved in static AppConstants, so
            // loadBottomSheet and other readers see this history entry's values.
            AppConstants.LATTITUDE = Double.parseDouble(history.latitude);
            AppConstants.LONGITUDE = Double.parseDouble(history.longitude);
            AppConstants.SERVICE_COST = history.price;
            AppConstants.PHONE_NO = history.phoneNo;
            phoneNo = history.phoneNo;

            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);


    }

    @Override
    public void onClick(View view) {
        // Any view that has this activity as its click listener opens the language dialog.
        showLanguageAlert();
    }
    /**
     * Hold the result of the most recent showAddress call.
     */
    List<Address> addresses;
    Geocoder geocoder;

    /**
     * Shows the point's address in the sheet. At most one geocoder result is asked for. An
     * IOException or an empty answer leaves the location text empty, not the previous request's
     * address. parseDouble throws on a null or non-numeric coordinate, and that is not caught here.
     */
    private void showAddress(String latitude, String longitude) {
        geocoder = new Geocoder(this, Locale.getDefault());
        mUserLocation.setText("");
        try {
            addresses = geocoder.getFromLocation(Double.parseDouble(latitude), Double.parseDouble(longitude), 1);

            if (addresses != null && !addresses.isEmpty()) {
                String address = addresses.get(0).getAddressLine(0);
                mUserLocation.setText(address);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void showLanguageAlert() {
        // A choice tapped in an earlier, cancelled dialog does not count.
        chosenLanguage = 0;

        //initializing the AlertDialog Builder
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Language");
        //choice available in array
        final CharSequence choice[] = {"English", "عربى"};
        // The preselected item is the stored language minus one, e.g. stored 2 (Arabic) preselects
        // index 1.
        builder.setSingleChoiceItems(choice, BDriverUtil.getLanguage(this) - 1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The == test works because choice holds these same string literals, and Java
                // interns compile-time string constants, so the references match.
                if (choice[which] == "English") {

                    chosenLanguage = 1;
                } else if(choice[which] == "عربى") {

                    chosenLanguage = 2;
                }
            }
        });
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // chosenLanguage is only set when an item is tapped. Pressing OK without touching
                // the preselected choice leaves it at 0 and shows the toast.
                if (chosenLanguage == 0)
                    Toast.makeText(HomeHistoryActivity.this, "Select One Choice", Toast.LENGTH_SHORT).show();
                else if (chosenLanguage == 1)
                    setLanguage(1,"en");
                else if (chosenLanguage == 2)
                    setLanguage(2,"ar");

            }
        });
        builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        builder.show();

    }

    /**
     * Saves the choice, changes the app locale, then restarts this activity with NEW_TASK and
     * CLEAR_TASK, so the task is rebuilt and the screens already open are cleared.
     */
    private void setLanguage(int position, String language) {
        BDriverUtil.setLanguage(this,position);
        BDriverUtil.changeAppLanguage(this,language);

        Intent intent=new Intent(this,HomeHistoryActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

}
