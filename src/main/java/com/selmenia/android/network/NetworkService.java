/*
 * Retrofit interface listing the app's HTTP endpoints for sign-in, OTP, location, driver status,
 * payments, history, privacy policy and token refresh. Each method returns an RxJava Observable
 * that emits the Gson-parsed body once subscribed. Each path resolves against the base URL of the
 * Retrofit instance the interface is created from. Methods typed with Response use the status-only
 * class from this package, not Retrofit's own Response.
 */
package com.selmenia.android.network;

import com.selmenia.android.model.DriverAcceptanceRqst;
import com.selmenia.android.model.DriverUpdateRqst;
import com.selmenia.android.model.HistoryResponse;
import com.selmenia.android.model.LoginRequest;
import com.selmenia.android.model.LoginResponse;
import com.selmenia.android.model.OtpSendReqst;
import com.selmenia.android.model.OtpSendResponse;
import com.selmenia.android.model.OtpVarificationReqst;
import com.selmenia.android.model.PrivacyPolicyResponse;
import com.selmenia.android.model.SendAdminRequest;
import com.selmenia.android.model.SubmitLctnRqst;
import com.selmenia.android.model.SubmitPymntInfoRqst;
import com.selmenia.android.model.SubmitPymntRsponse;
import com.selmenia.android.model.UpdateRefreshTokenResponse;
import com.selmenia.android.model.UpdateRefreshTokenRqst;
import com.selmenia.android.model.getPymntInfo.GetPaymentInfo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface NetworkService {

    //REST API version Number
    static final int version = 2;

    @POST("auth/signIn")
    Observable<LoginResponse> doSignIn(@Body LoginRequest loginRequest);

    @PUT("auth/otpVerification/{UserID}")
    Observable<Response> otpVarification(@Body OtpVarificationReqst otpVarificationReqst, @Path("UserID") String userId);

    /**
     * Unlike the other user-ID paths, this one takes an int, so the ID is written as a decimal
     * number; for example, 42 gives auth/signOut/42.
     */
    @PUT("auth/signOut/{UserID}")
    Observable<Response> signOut(@Path("UserID") int userId);

    @POST("service/submitLocation")
    Observable<Response> submitLocation(@Body SubmitLctnRqst submitLctnRqst);

    /**
     * This shares its path with submitLocation. Only the HTTP method, PUT here against POST there,
     * tells the server which action is meant.
     */
    @PUT("service/submitLocation")
    Observable<Response> updateLocation(@Body DriverUpdateRqst driverUpdateRqst);

    @POST("service/submitDriverStatus")
    Observable<Response> submitAcceptance(@Body DriverAcceptanceRqst driverAcceptanceRqst);

    @POST("service/sendAdminRequest")
    Observable<Response> sendAdminRequest(@Body SendAdminRequest sendAdminRequest);

    @GET("service/getThisRequestInfo/{ServiceRqstId}")
    Observable<GetPaymentInfo> getPaymentInfo(@Path("ServiceRqstId") String serviceRqstId);

    @POST("payment/submitAdditionalPaymentInfo")
    Observable<SubmitPymntRsponse> submitPaymentInfo(@Body SubmitPymntInfoRqst paymentInfoRqst);

    /**
     * Each argument fills its placeholder in order. For example, userID "7", type "a", startIndex
     * 20 and count 10 request service/getMyServiceHistory/7/a/20/10.
     */
    @GET("service/getMyServiceHistory/{UserID}/{Type}/{StartIndex}/{Count}")
    Observable<HistoryResponse> geServiceHistory(@Path("UserID")String userID,@Path("Type")String type,@Path("StartIndex") int startIndex,
                                                 @Path("Count")int count);

    @GET("auth/getPrivacyPolicy")
    Observable<PrivacyPolicyResponse> getPrivacyPolicy();

    @PUT("auth/updateRefreshToken/{UserID}")
    Observable<UpdateRefreshTokenResponse> updateToken(@Body UpdateRefreshTokenRqst request, @Path("UserID") String userId);

    @PUT("auth/resendOTP/{UserID}")
    Observable<OtpSendResponse> resndOtp(@Body OtpSendReqst request, @Path("UserID") String userId);
}
