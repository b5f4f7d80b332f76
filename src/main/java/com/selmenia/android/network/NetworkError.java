package com.selmenia.android.network;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Wraps a failed request. An HTTP 401 is an auth failure; the app message is the server's
 * statusMessage when its error body has one.
 */
public class NetworkError {

    public static final String DEFAULT_ERROR_MESSAGE = "Something went wrong! Please try again.";
    public static final String NETWORK_ERROR_MESSAGE = "No Internet Connection!";

    private final Throwable error;
    /** The error body can be read only once, so the server's message is kept here. */
    private final String serverMessage;

    public NetworkError(Throwable e) {
        this.error = e;
        this.serverMessage = e instanceof HttpException ? readStatusMessage((HttpException) e) : null;
    }

    public boolean isAuthFailure() {
        return error instanceof HttpException && ((HttpException) error).code() == 401;
    }

    public String getAppErrorMessage() {
        if (serverMessage != null) return serverMessage;
        if (error instanceof IOException) return NETWORK_ERROR_MESSAGE;
        return DEFAULT_ERROR_MESSAGE;
    }

    private static String readStatusMessage(HttpException e) {
        try {
            if (e.response() == null || e.response().errorBody() == null) return null;
            Response response = new Gson().fromJson(e.response().errorBody().string(), Response.class);
            return response == null ? null : response.statusMessage;
        } catch (IOException | JsonParseException | IllegalStateException ignored) {
            return null;
        }
    }
}
