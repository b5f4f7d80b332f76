/*
 * Handles incoming FCM data messages by logging each one, rebroadcasting a USER_REQUEST_CANCELLED
 * message locally and then posting every message as a notification. sendMyNotification parses the
 * message's type_id and uses it as the notification id, so a later message with the same type_id
 * replaces the earlier notification. For SERVICE_REQUEST_SEND it also turns the user_info JSON
 * into a UserDetail and copies its location, payment, cost and phone fields into static
 * AppConstants fields. It tags the tap intent for HomeHistoryActivity and, after posting,
 * broadcasts that UserDetail locally.
 */
package com.selmenia.android.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.selmenia.android.R;
import com.selmenia.android.model.UserDetail;
import com.selmenia.android.screen.activity.homehistory.HomeHistoryActivity;
import com.selmenia.android.util.AppConstants;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

public class FireBaseMessagingService extends FirebaseMessagingService {
    /**
     * Called when message is received.
     * @param remoteMessage Object representing the message received from FCM.
     */

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.d("NOT_DRI",remoteMessage.getData()+"");
        String type = remoteMessage.getData().get("type");
        if (type.equals("USER_REQUEST_CANCELLED")) {

            // Receivers registered with LocalBroadcastManager for this action get the message text
            // under "cancel_request", within this app's process only.
            Intent cancelIntent = new Intent("USER_REQUEST_CANCELLED");
            cancelIntent.putExtra("cancel_request", remoteMessage.getData().get("message"));
            LocalBroadcastManager.getInstance(this).sendBroadcast(cancelIntent);
            // The static flag stays true after this method; nothing in this class resets it.
            AppConstants.CANCEL_REQUEST = true;
        }
        // Runs for every message type, including the cancellation handled above.
        sendMyNotification(remoteMessage);



    }

    private void sendMyNotification(RemoteMessage remoteMessage) {

        //On click of notification it redirect to this Activity

        CharSequence channelName = getString(R.string.channel_name);

        // The id is parsed from a string, so "42" gives notification id 42; a missing or
        // non-numeric type_id makes parseInt throw before anything is posted.
        AppConstants.NOTIFICATION_ID = Integer.parseInt(remoteMessage.getData().get("type_id"));
        UserDetail userDetail = null;

        // Other message types open HomeHistoryActivity with no extras.
        Intent intent = new Intent(this, HomeHistoryActivity.class);
        if (remoteMessage.getData().get("type").equals("SERVICE_REQUEST_SEND")) {
            AppConstants.SERVICE_ID = remoteMessage.getData().get("service_request_id");
            String user_info = remoteMessage.getData().get("user_info");
            // Gson maps the user_info JSON string onto UserDetail's fields; the same object is
            // later sent in the "action" broadcast.
            userDetail = new Gson().fromJson(user_info, UserDetail.class);
            // Coordinates arrive as strings, so a latitude of "36.8" is stored as the double 36.8.
            AppConstants.LATTITUDE=Double.parseDouble(userDetail.latitude);
            AppConstants.LONGITUDE=Double.parseDouble(userDetail.longitude);
            AppConstants.PAYMENT_BY=userDetail.paymentBy;
            AppConstants.SERVICE_COST=userDetail.serviceCost;
            AppConstants.PHONE_NO=userDetail.phoneNo;

            // The extra key is spelled "fronNotifctn", and the activity gets the raw JSON string
            // rather than the parsed UserDetail.
            intent.putExtra("fronNotifctn", true);
            intent.putExtra("userDetail", remoteMessage.getData().get("user_info"));
        }
        // If HomeHistoryActivity is already in the task, the activities above it are cleared
        // instead of a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Every notification uses request code 0 and the same target, so they share one
        // PendingIntent, and FLAG_UPDATE_CURRENT overwrites its extras with the newest message's.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        Bitmap bm = BitmapFactory.decodeResource(getResources(),
                R.mipmap.ic_launcher);
        // setChannelId below replaces the "SelmeNia" id passed here, so the channel created
        // further down must also be "channel_id".
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "SelmeNia")
                .setLargeIcon(bm)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(remoteMessage.getData().get("message"))
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(remoteMessage.getData().get("message")))
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setChannelId("channel_id")
                .setContentIntent(pendingIntent);

        NotificationChannel notificationChannel = null;
        // Notification channels exist only from Android O, so the channel is built only on those
        // versions.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
             notificationChannel = new NotificationChannel("channel_id", channelName, importance);


        }

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            // The channel id "channel_id" matches the id that setChannelId gives the builder, so
            // the notification is posted to this channel.
            notificationManager.createNotificationChannel(notificationChannel);
        }


        notificationManager.notify(AppConstants.NOTIFICATION_ID, notificationBuilder.build());
        // After posting, the NOTIFICATION flag is raised and a local "action" broadcast carries
        // the UserDetail parsed above under "userData".
        if (remoteMessage.getData().get("type").equals("SERVICE_REQUEST_SEND")) {
            AppConstants.NOTIFICATION=true;

            Intent broadCastResult = new Intent("action");
            broadCastResult.putExtra("userData", userDetail);
            LocalBroadcastManager.getInstance(this).sendBroadcast(broadCastResult);

            Log.e("bottom_sheet_check", "Error null");

        }else {
            Log.e("Log", "Error null");

        }





    }


}
