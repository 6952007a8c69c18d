/*
 * Stand-in for com.google.firebase.FirebaseApp (Firebase core, firebase-common). An app is only a
 * name plus, once initializeApp(Context) has run, the application context. Apps are made on first
 * use, as the real SDK's start-up provider makes the default app before any code asks for it.
 */
package com.google.firebase;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class FirebaseApp {

    public static final String DEFAULT_APP_NAME = "[DEFAULT]";

    private static final Map<String, FirebaseApp> INSTANCES = new HashMap<>();

    private final String name;
    private volatile Context applicationContext;

    private FirebaseApp(String name) {
        this.name = name;
    }

    public static FirebaseApp getInstance() {
        return getInstance(DEFAULT_APP_NAME);
    }

    public static FirebaseApp getInstance(String name) {
        if (name == null) {
            throw new NullPointerException("name");
        }
        synchronized (INSTANCES) {
            FirebaseApp app = INSTANCES.get(name);
            // Any name gets a new app here, whereas Firebase throws IllegalStateException for a
            // name that no app was initialized with.
            if (app == null) {
                app = new FirebaseApp(name);
                INSTANCES.put(name, app);
            }
            return app;
        }
    }

    /**
     * Gives the default app the application context; calling it again only refreshes the context.
     */
    public static FirebaseApp initializeApp(Context context) {
        FirebaseApp app = getInstance(DEFAULT_APP_NAME);
        Context appContext = context.getApplicationContext();
        app.applicationContext = appContext != null ? appContext : context;
        return app;
    }

    public String getName() {
        return name;
    }

    /**
     * Null until initializeApp(Context) has run for this app.
     */
    public Context getApplicationContext() {
        return applicationContext;
    }
}
