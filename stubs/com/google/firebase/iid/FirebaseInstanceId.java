/*
 * Stand-in for Firebase's instance id: holds this install's messaging token.
 */
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /**
     * The current token.
     */
    public String getToken() {
        return token;
    }

    /**
     * Issues a new token, as the service does now and then.
     */
    void refresh() {
        token = UUID.randomUUID().toString();
    }
}
