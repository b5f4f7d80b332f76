/*
 * Stand-in for Firebase's FirebaseInstanceId. Google's servers cannot be reached from this host:
 * the token is made here, once per install (this process), and stays the same until then; see
 * README.
 */
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }
}
