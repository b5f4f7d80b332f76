/*
 * Tags the platform with a fixed integer; ANDROID carries 2, which getValue returns.
 */
package com.selmenia.android.model;

public enum PLATFORM {
    ANDROID(2);

    private int value;

    PLATFORM(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
