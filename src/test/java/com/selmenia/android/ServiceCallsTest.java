/*
 * Drives Service calls directly against the harness's server, with a signed-in or signed-out
 * session. It covers OTP send and verify, the location update, the admin request, and the errors
 * for a missing session or a stopped server. Each call gets a Result, and every assertion reads it
 * right after the call returns, so these tests depend on the callback having run by then.
 */
package com.selmenia.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selmenia.android.model.DriverUpdateRqst;
import com.selmenia.android.model.OtpSendReqst;
import com.selmenia.android.model.OtpVarificationReqst;
import com.selmenia.android.model.OtpSendResponse;
import com.selmenia.android.model.SendAdminRequest;
import com.selmenia.android.network.NetworkError;
import com.selmenia.android.network.Response;
import com.selmenia.android.network.Service;

import org.junit.Test;

/**
 * The Service calls no screen makes, through the app's own Retrofit stack.
 */
public class ServiceCallsTest extends AppHarness {

    /** Keeps what a call handed back. */
    private static final class Result implements Service.ResponseCallback {
        /**
         * Holds the success payload. It stays null when onError ran instead.
         */
        Object response;
        NetworkError error;

        @Override
        public void onSuccess(Object response) {
            this.response = response;
        }

        @Override
        public void onError(NetworkError networkError) {
            this.error = networkError;
        }
    }

    @Test
    public void otpIsSentAndVerified() {
        signIn();
        Service service = app().getAppComponent().getService();
        OtpSendReqst send = new OtpSendReqst();
        send.mobile = "55501234";
        Result sent = new Result();
        service.getOtp(DRIVER_ID, send, sent);
        // Reads the OTP the server issued by turning the response into a JSON tree and taking
        // otp_code, rather than going through an OtpSendResponse field.
        String code = new Gson().toJsonTree((OtpSendResponse) sent.response).getAsJsonObject().get("otp_code").getAsString();

        OtpVarificationReqst wrong = new OtpVarificationReqst();
        // Picks a code certain to differ from the issued one: 0000, or 1111 when the issued code
        // is itself 0000.
        wrong.otpCode = code.equals("0000") ? "1111" : "0000";
        Result refused = new Result();
        service.otpVarification(DRIVER_ID, wrong, refused);
        assertEquals("Invalid OTP", refused.error.getAppErrorMessage());

        OtpVarificationReqst right = new OtpVarificationReqst();
        right.otpCode = code;
        Result verified = new Result();
        service.otpVarification(DRIVER_ID, right, verified);
        assertEquals("OTP verified", ((Response) verified.response).statusMessage);
    }

    @Test
    public void locationStatusAndAdminRequestReachTheServer() {
        signIn();
        Service service = app().getAppComponent().getService();
        DriverUpdateRqst location = new DriverUpdateRqst();
        location.driverId = DRIVER_ID;
        location.latitude = "29.3759";
        location.longitude = "47.9774";
        Result located = new Result();
        service.locationStatus(location, located);
        assertEquals("200", ((Response) located.response).statusCode);
        // The coordinates are sent as strings. The server's record must match 29.3759 and 47.9774
        // to within 1e-9.
        assertArrayEquals(new double[]{29.3759, 47.9774}, server.driverLocation(DRIVER_ID), 1e-9);

        SendAdminRequest request = new SendAdminRequest();
        request.driverId = DRIVER_ID;
        request.message = "Need a new tyre kit";
        Result sent = new Result();
        service.submitDriverRequest(request, sent);
        assertEquals("Request sent to admin", ((Response) sent.response).statusMessage);
        assertTrue(server.adminMessages().contains("Need a new tyre kit"));
    }

    @Test
    public void callsWithoutASessionFailAsAuthFailures() {
        // There is no signIn() here, so there is no session. The call must fail as an auth failure
        // carrying the message Session expired.
        Service service = app().getAppComponent().getService();
        SendAdminRequest request = new SendAdminRequest();
        request.driverId = DRIVER_ID;
        request.message = "hello";
        Result result = new Result();
        service.submitDriverRequest(request, result);
        assertTrue(result.error.isAuthFailure());
        assertEquals("Session expired", result.error.getAppErrorMessage());
    }

    @Test
    public void unreachableServerGivesTheNoConnectionMessage() {
        server.stop();
        Service service = app().getAppComponent().getService();
        Result result = new Result();
        // An empty DriverUpdateRqst is enough because the server is stopped. The error text is the
        // same constant the terms screen shows.
        service.locationStatus(new DriverUpdateRqst(), result);
        assertEquals(NetworkError.NETWORK_ERROR_MESSAGE, result.error.getAppErrorMessage());
    }
}
