/*
 * Runs as a foreground service that takes device locations from the fused location provider and
 * rebroadcasts each one inside the app. Every start command builds a new client and callback, asks
 * once for the cached last location, then subscribes to repeating high-accuracy updates. Both
 * paths store the fix in mLocation and call setToUI, which broadcasts it with action
 * INTENT_BROADCAST_LOCATION and the Location under the "data" extra. onDestroy unregisters the
 * current callback so that no updates arrive after the service stops.
 */
package com.selmenia.android.location;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class LocationService extends Service {

    /**
     * Requested update period; the provider may deliver more or less often, within the fastest
     * rate below.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 5000;
    /**
     * Even when other apps drive updates faster, this callback receives at most one every 2.5 s.
     */
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = 2500;
    /**
     * Updates are delivered only after the device has moved at least 3 m, so a device that stays
     * still gets few callbacks despite the 5 s interval.
     */
    private static final float LOCATION_UPDATE_SMALLEST_DISPLACEMENT_METERS = 3;
    /**
     * Receivers register for this action through LocalBroadcastManager and read the Location from
     * the "data" extra.
     */
    public static final String INTENT_BROADCAST_LOCATION = "INTENT_BROADCAST_LOCATION";

    private FusedLocationProviderClient mFusedLocationClient;
    private Location mLocation;

    //location updates interval - 5sec
    //fastest updates interval - 2.5 sec
    private LocationRequest mLocationRequest;
    private LocationCallback mLocationCallback;

    /**
     * Built only on API 26 and above; it stays null on older versions, where onStartCommand does
     * not read it.
     */
    private Notification notification;
    /**
     * Returning null means clients cannot bind, so the service is driven only by start commands.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Below API 26 the service goes foreground at once with a blank notification; from API 26 it
     * only prepares a notification here, and startForeground runs in onStartCommand.
     */
    @Override
    public void onCreate(){
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
        } else {
            startForeground(1,
                    new Notification());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, createNotificationChannel());
            notification = notificationBuilder.setOngoing(false)
                    .setPriority(NotificationCompat.PRIORITY_MIN)
                    .setCategory(Notification.CATEGORY_SERVICE)
                    .build();
        }
    }

    /**
     * The channel uses IMPORTANCE_NONE, so notifications posted to it are not shown; the returned
     * id feeds the builder.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private String createNotificationChannel() {
        String channelId = "Services";
        String channelName = "Trip updates";
        NotificationChannel chan = new NotificationChannel(channelId,
                channelName, NotificationManager.IMPORTANCE_NONE);
        NotificationManager service = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        service.createNotificationChannel(chan);
        return channelId;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // Uses id 1, the same id as the pre-26 path in onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(1, notification);

        }
        // Order matters: the client must exist before getLastLocation, and the request before
        // requestLocationUpdates. This runs on every start command, replacing the earlier callback.
        setUpLocationUpdate();
        getLastLocation();
        createLocationRequest();
        requestLocationUpdates();
        // START_STICKY lets the system recreate the service after it is killed; onStartCommand
        // then runs again, possibly with a null intent, which is not read here.
        return START_STICKY;
    }

    private void setUpLocationUpdate(){
        // A repeated start command drops the previous callback before registering a new one.
        if (mLocationCallback != null)
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        mLocationCallback = new LocationCallback(){
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                if(locationResult.getLastLocation() != null){
                    mLocation = locationResult.getLastLocation();
                    setToUI();
                    Log.d("location", "" + mLocation.getLongitude());
                }
            }
        };
    }

    @Override
    public void onDestroy() {
        if (mLocationCallback != null)
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        super.onDestroy();
    }

    private void createLocationRequest(){
        // Rebuilt on every start; requestLocationUpdates reads this field, so it has to run
        // afterwards.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setSmallestDisplacement(LOCATION_UPDATE_SMALLEST_DISPLACEMENT_METERS);
    }

    private void getLastLocation(){
        // get the last known location
        try{
            mFusedLocationClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
                @Override
                public void onComplete(@NonNull Task<Location> task) {
                    // The result is null when the provider has no cached location; that case is
                    // only logged.
                    if(task.isSuccessful() && task.getResult() != null){
                        mLocation = task.getResult();
                        setToUI();
                    } else {
                        Log.w("Location Service", "Failed to get last location.");
                    }
                }
            });
        } catch (SecurityException unlikely){
            // Thrown when location permission is missing at call time; the service keeps running
            // without a last-known fix.
            Log.e("Location Service", "Lost location permission." + unlikely);
        }
    }

    public void requestLocationUpdates(){
        try{
            // onStartCommand runs on the main thread, so Looper.myLooper() is the main looper, and
            // callbacks and broadcasts run there.
            mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                    mLocationCallback, Looper.myLooper());
        } catch (SecurityException unlikely){
            Log.e("Location Service", "Lost location permission. Could not request updates. " + unlikely);
        }
    }

    /**
     * LocalBroadcastManager delivers only to receivers in this app's process; Location is
     * Parcelable, so it can travel as an extra.
     */
    private void setToUI(){
        //broadcast the last location locally
        Intent localIntent = new Intent(INTENT_BROADCAST_LOCATION);
        localIntent.putExtra("data", mLocation);
        LocalBroadcastManager.getInstance(this).sendBroadcast(localIntent);
    }
}
