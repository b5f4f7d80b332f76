package com.selmenia.android.screen.base;

/**
 * What every screen offers its presenter. Results come back with the request code the presenter
 * was given, so a screen can tell its requests apart.
 */
public interface BaseView {

    void showLoading();

    void hideLoading();

    void hideKeyBoard();

    void onSuccess(Object response, int requestCode);

    void onError(String message, int requestCode);

    void onSessionOut();
}
