/*
 * Four login methods. name() returns each constant as declared, so the last one is "App", not
 * "APP".
 */
package com.selmenia.android.model;

public enum LOGIN_TYPE {
    FACEBOOK(),
    TWITTER(),
    GOOGLE(),
    App();
    
    }
