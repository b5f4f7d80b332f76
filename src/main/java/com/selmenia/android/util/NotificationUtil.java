/*
 * Holds string keys and values for notification data and extras; senders and readers must use the
 * exact same strings, since a renamed value no longer matches.
 */
package com.selmenia.android.util;

public class NotificationUtil {

    public final static String FROM_NOTIFICATION = "fronNotifctn";

    public final static String TYPE = "type";
    public final static String TYPE_ID = "type_id";
    public final static String MESSAGE = "message";
    public final static String CHANNEL_ID = "channel_id";
    public final static String USER_DATA = "userData";
    /**
     * This is the text "7", not a number, so it equals only a string.
     */
    public static final String TYPE_SEVEN = "7";
    public final static String CANCEL_REQUEST = "cancel_request";
    public final static String USER_INFO = "user_info";
    public final static String SERVICE_RQST_ID = "service_request_id";
    public final static String USER_DETAIL = "userDetail";
    public final static String SERVICE_REQUEST_CANCEL = "USER_REQUEST_CANCELLED";
    public final static String SERVICE_REQUEST_SEND = "SERVICE_REQUEST_SEND";

}
