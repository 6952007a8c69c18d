package com.obdedor.wordlypersonaldictionary.repository2;

import android.content.Context;

import com.google.firebase.FirebaseApp;

/**
 * The Firebase app the repositories, sign-in and storage work on: the default app.
 */
public abstract class FirebaseRepository {

    public static String getDefaultAppName() {
        return FirebaseApp.DEFAULT_APP_NAME;
    }

    // Makes sure the default app is set up with the application context, then returns it.
    public static FirebaseApp getFirebaseApp(Context context) {
        FirebaseApp.initializeApp(context);
        return FirebaseApp.getInstance(getDefaultAppName());
    }
}
