/*
 * Stand-in for com.google.firebase.auth.FirebaseUser (firebase-auth): the signed-in account as
 * its user id, email address and display name.
 */
package com.google.firebase.auth;

public class FirebaseUser {

    private final String uid;
    private final String email;
    private final String displayName;

    /**
     * A public constructor, which the SDK's abstract FirebaseUser does not offer.
     */
    public FirebaseUser(String uid, String email, String displayName) {
        if (uid == null) {
            throw new NullPointerException("uid");
        }
        this.uid = uid;
        this.email = email;
        this.displayName = displayName;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }
}
