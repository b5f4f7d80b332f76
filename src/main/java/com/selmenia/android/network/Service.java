/*
 * Wraps each call on the injected NetworkService in one shared RxJava pipeline and reports the
 * outcome through a single callback interface. Each public method takes its request values plus a
 * ResponseCallback and subscribes to the Observable that networkService returns, with the upstream
 * on the io scheduler and delivery on the Android main thread. It then forwards each emitted item
 * to onSuccess, and any error, wrapped in a NetworkError, to onError. The methods return at once
 * and results arrive later on the main thread. The only state they share is the NetworkService
 * given to the constructor, and no method needs another to be called first.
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
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds no per-request state. Each call builds its own chain and anonymous Observer, so
 * overlapping requests share nothing but networkService.
 */
public class Service {

    /**
     * Source of every Observable used below. It is final and assigned once in the constructor, so
     * every request from this instance goes through the same NetworkService.
     */
    private final NetworkService networkService;






    /**
     * Receives the NetworkService from the caller instead of building one. Nothing here checks it
     * for null, so a null argument only fails when a request method first dereferences it.
     */
    public Service(NetworkService networkService) {
        this.networkService = networkService;

    }



    /**
     * Single result channel for every method in this class. onSuccess runs once per emitted item
     * and onError at most once per chain. Both run on the Android main thread, because observeOn
     * comes before the Observer in each chain.
     */
    public interface ResponseCallback {
        /**
         * Typed as Object so all methods can share it. The receiver must cast to the type the
         * calling method subscribes with, for example LoginResponse for doSignIn, HistoryResponse
         * for getHistory or Response for signOut.
         */
        void onSuccess(Object response);
        /**
         * Receives the throwable from the chain, wrapped in a NetworkError built from that exact
         * exception.
         */
        void onError(NetworkError networkError);
    }

    /**
     * Sends the login request, and on success the callback receives the LoginResponse emitted by
     * networkService.doSignIn.
     */
    public void doSignIn(LoginRequest loginRequest, final ResponseCallback responseCallback){
        // subscribeOn moves the upstream subscription onto RxJava's io scheduler, and observeOn
        // moves each signal onto the Android main thread. The calling thread is therefore not
        // blocked, and the callback may touch views. Nothing starts until subscribe at the end of
        // the chain.
        networkService.doSignIn(loginRequest).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                onErrorResumeNext(new Function<Throwable, ObservableSource<? extends LoginResponse>>() {
                    @Override
                    public ObservableSource<? extends LoginResponse> apply(@NonNull Throwable throwable) throws Exception {
                        // Replaces a failure with Observable.error of the same throwable, so the
                        // Observer's onError still receives the original exception and never a
                        // substitute value.
                        return Observable.error(throwable);
                    }
                }).
                subscribe(new Observer<LoginResponse>(){
                    // The Disposable is not kept, so this class offers no way to cancel a request
                    // once subscribe has run. The request runs until the upstream completes or
                    // fails.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull LoginResponse commonResponse) {
                        // Each emitted LoginResponse is passed on unchanged, and the cast back
                        // from Object is left to the callback.
                        responseCallback.onSuccess(commonResponse);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Every failure ends here, including one re-emitted by onErrorResumeNext
                        // above, wrapped in a NetworkError before it reaches the caller.
                        responseCallback.onError(new NetworkError(e));
                    }

                    // Completion is not reported. If the upstream completes without emitting
                    // anything, neither onSuccess nor onError is called, and the caller gets no
                    // signal at all.
                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Requests service history for the given user and user type. The startIndex value is forwarded
     * unchanged as the third argument, and the fourth argument is always 10; callers cannot change
     * it through this method.
     */
    public void getHistory(String userId,String userType,int startIndex,final ResponseCallback responseCallback){
        // Worked example: getHistory(u, t, 20, cb) calls geServiceHistory(u, t, 20, 10), and the
        // chain is then identical to doSignIn's.
        networkService.geServiceHistory(userId,userType, startIndex,10).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                onErrorResumeNext(new Function<Throwable, ObservableSource<? extends HistoryResponse>>() {
                    @Override
                    public ObservableSource<? extends HistoryResponse> apply(@NonNull Throwable throwable) throws Exception {
                        return Observable.error(throwable);
                    }
                }).
                subscribe(new Observer<HistoryResponse>(){
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull HistoryResponse commonResponse) {
                        // Each HistoryResponse reaches the callback unchanged. This class keeps no
                        // copy of startIndex, so the index for any further request has to come
                        // from the caller.
                        responseCallback.onSuccess(commonResponse);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Same error path as every other method: the original throwable is wrapped
                        // in a NetworkError and delivered on the main thread.
                        responseCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }



    /**
     * Sends only the driver id. Response has no import, so under Java's name resolution it is the
     * Response type from this same package.
     */
    public void signOut(int driverId,final ResponseCallback responseCallback){
        // Same scheduling as doSignIn: the upstream subscribes on io and the callback runs on the
        // main thread.
        networkService.signOut(driverId).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                onErrorResumeNext(new Function<Throwable, ObservableSource<? extends Response>>() {
                    @Override
                    public ObservableSource<? extends Response> apply(@NonNull Throwable throwable) throws Exception {
                        return Observable.error(throwable);
                    }
                }).
                subscribe(new Observer<Response>(){
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Response commonResponse) {
                        // Nothing in this class reads the contents of a Response. Any outcome the
                        // server encodes in the body therefore arrives through onSuccess, and the
                        // callback has to interpret it.
                        responseCallback.onSuccess(commonResponse);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        responseCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Takes no request values and only passes a callback. The success value is a
     * PrivacyPolicyResponse.
     */
    public void privacyPolicy(final ResponseCallback responseCallback){
        networkService.getPrivacyPolicy().subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                onErrorResumeNext(new Function<Throwable, ObservableSource<? extends PrivacyPolicyResponse>>() {
                    @Override
                    public ObservableSource<? extends PrivacyPolicyResponse> apply(@NonNull Throwable throwable) throws Exception {
                        return Observable.error(throwable);
                    }
                }).
                subscribe(new Observer<PrivacyPolicyResponse>(){
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull PrivacyPolicyResponse commonResponse) {
                        // The PrivacyPolicyResponse is handed over as emitted. This class does not
                        // cache it, so every call to privacyPolicy subscribes to a fresh
                        // Observable from networkService.
                        responseCallback.onSuccess(commonResponse);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failed fetch is delivered only as a NetworkError, and no cached or
                        // default policy is supplied in its place.
                        responseCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

     /**
      * Sends the refresh-token request together with the user's id. The arguments reach
      * networkService in the same order they arrive here. The success value is an
      * UpdateRefreshTokenResponse.
      */
     public void updateToken(UpdateRefreshTokenRqst updateRefreshTokenRqst,String userId,final ResponseCallback responseCallback){
        // The chain matches doSignIn's, with the request and the user id passed straight through
        // in their original positions.
        networkService.updateToken(updateRefreshTokenRqst,userId).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                onErrorResumeNext(new Function<Throwable, ObservableSource<? extends UpdateRefreshTokenResponse>>() {
                    @Override
                    public ObservableSource<? extends UpdateRefreshTokenResponse> apply(@NonNull Throwable throwable) throws Exception {
                        return Observable.error(throwable);
                    }
                }).
                subscribe(new Observer<UpdateRefreshTokenResponse>(){
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull UpdateRefreshTokenResponse commonResponse) {
                        // The UpdateRefreshTokenResponse is forwarded without being stored here.
                        // Keeping whatever it carries is left to the callback.
                        responseCallback.onSuccess(commonResponse);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        responseCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Parameters arrive as (userId, request) but are passed to resndOtp as (request,
     * userId). Keep this swap if either signature changes. The success value is an
     * OtpSendResponse.
     */
    public void getOtp(String userId,OtpSendReqst otpSendReqst,final ResponseCallback responseCallback){
        // getOtp maps to networkService.resndOtp. Worked example: getOtp(u, r, cb) becomes
        // resndOtp(r, u), so swapping u and r at the call site changes what is sent.
        networkService.resndOtp(otpSendReqst,userId).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                onErrorResumeNext(new Function<Throwable, ObservableSource<? extends OtpSendResponse>>() {
                    @Override
                    public ObservableSource<? extends OtpSendResponse> apply(@NonNull Throwable throwable) throws Exception {
                        return Observable.error(throwable);
                    }
                }).
                subscribe(new Observer<OtpSendResponse>(){
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull OtpSendResponse commonResponse) {
                        // The OtpSendResponse goes to the callback as Object and must be cast back
                        // to OtpSendResponse, not to Response.
                        responseCallback.onSuccess(commonResponse);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        responseCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same argument swap as getOtp: the request goes first and the user id second on the
     * networkService side. The success value is a Response.
     */
    public void otpVarification(String userId,OtpVarificationReqst otpVarificationReqst,final ResponseCallback responseCallback){
        // Worked example: otpVarification(u, r, cb) becomes networkService.otpVarification(r, u),
        // and the method name is the same on both sides.
        networkService.otpVarification(otpVarificationReqst,userId).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                onErrorResumeNext(new Function<Throwable, ObservableSource<? extends Response>>() {
                    @Override
                    public ObservableSource<? extends Response> apply(@NonNull Throwable throwable) throws Exception {
                        return Observable.error(throwable);
                    }
                }).
                subscribe(new Observer<Response>(){
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Response commonResponse) {
                            // Every emitted Response counts as success here. Any accept or reject
                            // result it carries has to be read from it by the callback.
                            responseCallback.onSuccess(commonResponse);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        responseCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Named locationStatus, but it calls networkService.updateLocation with the DriverUpdateRqst.
     * The success value is a Response.
     */
    public void locationStatus(DriverUpdateRqst driverUpdateRqst,final ResponseCallback responseCallback){
        networkService.updateLocation(driverUpdateRqst).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                onErrorResumeNext(new Function<Throwable, ObservableSource<? extends Response>>() {
                    @Override
                    public ObservableSource<? extends Response> apply(@NonNull Throwable throwable) throws Exception {
                        return Observable.error(throwable);
                    }
                }).
                subscribe(new Observer<Response>(){
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Response commonResponse) {
                        // As with the other Response-typed calls, the value is forwarded without
                        // inspection.
                        responseCallback.onSuccess(commonResponse);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        responseCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Submits the DriverAcceptanceRqst through networkService.submitAcceptance. The success value
     * is a Response, delivered on the main thread.
     */
    public void tripAcceptance(DriverAcceptanceRqst driverAcceptanceRqst,final ResponseCallback responseCallback){
        networkService.submitAcceptance(driverAcceptanceRqst).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                onErrorResumeNext(new Function<Throwable, ObservableSource<? extends Response>>() {
                    @Override
                    public ObservableSource<? extends Response> apply(@NonNull Throwable throwable) throws Exception {
                        return Observable.error(throwable);
                    }
                }).
                subscribe(new Observer<Response>(){
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Response commonResponse) {
                        // The Response is passed through as emitted. This class keeps no record of
                        // which request was accepted, so any follow-up has to be driven by the
                        // callback.
                        responseCallback.onSuccess(commonResponse);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        responseCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }



    /**
     * The request id is the only argument. The success value is a GetPaymentInfo from the
     * getPymntInfo model package, not a type named after the method.
     */
    public void getPaymentInfo(String serviceRequestId,final ResponseCallback responseCallback){
        networkService.getPaymentInfo(serviceRequestId).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                onErrorResumeNext(new Function<Throwable, ObservableSource<? extends GetPaymentInfo>>() {
                    @Override
                    public ObservableSource<? extends GetPaymentInfo> apply(@NonNull Throwable throwable) throws Exception {
                        return Observable.error(throwable);
                    }
                }).
                subscribe(new Observer<GetPaymentInfo>(){
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull GetPaymentInfo commonResponse) {
                        // The callback receives this as Object and must cast it to GetPaymentInfo.
                        // Casting to Response would throw a ClassCastException.
                        responseCallback.onSuccess(commonResponse);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        responseCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Posts the SubmitPymntInfoRqst. The success value is a SubmitPymntRsponse, unlike the six
     * methods here that are typed on Response.
     */
    public void submitPaymentInfo(SubmitPymntInfoRqst submitPymntInfoRqst,final ResponseCallback responseCallback){
        networkService.submitPaymentInfo(submitPymntInfoRqst).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                onErrorResumeNext(new Function<Throwable, ObservableSource<? extends SubmitPymntRsponse>>() {
                    @Override
                    public ObservableSource<? extends SubmitPymntRsponse> apply(@NonNull Throwable throwable) throws Exception {
                        return Observable.error(throwable);
                    }
                }).
                subscribe(new Observer<SubmitPymntRsponse>(){
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull SubmitPymntRsponse commonResponse) {
                        // The SubmitPymntRsponse is forwarded unchanged, and the callback must
                        // cast to that exact type.
                        responseCallback.onSuccess(commonResponse);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        responseCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Posts a SubmitLctnRqst through networkService.submitLocation. This is a separate call from
     * locationStatus, which sends a DriverUpdateRqst through updateLocation. The success value is
     * a Response.
     */
    public void submitLocation(SubmitLctnRqst submitLctnRqst,final ResponseCallback responseCallback){
        networkService.submitLocation(submitLctnRqst).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                onErrorResumeNext(new Function<Throwable, ObservableSource<? extends Response>>() {
                    @Override
                    public ObservableSource<? extends Response> apply(@NonNull Throwable throwable) throws Exception {
                        return Observable.error(throwable);
                    }
                }).
                subscribe(new Observer<Response>(){
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Response commonResponse) {
                        // Forwarded without inspection, like the other Response results.
                        responseCallback.onSuccess(commonResponse);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        responseCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Named submitDriverRequest, but it calls networkService.sendAdminRequest with the
     * SendAdminRequest. The success value is a Response.
     */
    public void submitDriverRequest(SendAdminRequest sendAdminRequest,final ResponseCallback responseCallback){
        networkService.sendAdminRequest(sendAdminRequest).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                onErrorResumeNext(new Function<Throwable, ObservableSource<? extends Response>>() {
                    @Override
                    public ObservableSource<? extends Response> apply(@NonNull Throwable throwable) throws Exception {
                        return Observable.error(throwable);
                    }
                }).
                subscribe(new Observer<Response>(){
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Response commonResponse) {
                        // The Response is passed straight to the callback, on the main thread.
                        responseCallback.onSuccess(commonResponse);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Same error path as every other method: the original throwable is wrapped
                        // in a NetworkError and delivered on the main thread.
                        responseCallback.onError(new NetworkError(e));
                    }

                    // Completion is ignored here as well, so an upstream that ends without
                    // emitting leaves the callback uncalled.
                    @Override
                    public void onComplete() {

                    }
                });
    }











}
