/*
 * Stand-in for com.firebase.ui.auth.AuthUI (FirebaseUI Auth): builds the Intent that starts the
 * stand-in sign-in screen, KickoffActivity, for one FirebaseApp. Email is the only provider.
 */
package com.firebase.ui.auth;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.FirebaseApp;

import java.util.List;

public final class AuthUI {

    private final FirebaseApp app;

    private AuthUI(FirebaseApp app) {
        this.app = app;
    }

    public static AuthUI getInstance(FirebaseApp app) {
        // Makes a new AuthUI on every call, whereas FirebaseUI keeps one AuthUI per FirebaseApp
        // and hands back the same one each time.
        return new AuthUI(app);
    }

    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder(app);
    }

    public static final class IdpConfig {

        private IdpConfig() {
        }

        public static final class EmailBuilder {

            public IdpConfig build() {
                return new IdpConfig();
            }
        }
    }

    public static final class SignInIntentBuilder {

        private final FirebaseApp app;

        private SignInIntentBuilder(FirebaseApp app) {
            this.app = app;
        }

        /**
         * Every IdpConfig comes from IdpConfig.EmailBuilder, so the screen offers email sign-in
         * whatever the list holds.
         */
        public SignInIntentBuilder setAvailableProviders(List<IdpConfig> idpConfigs) {
            if (idpConfigs == null) {
                throw new NullPointerException("idpConfigs");
            }
            return this;
        }

        /**
         * Needs the application context, so FirebaseApp.initializeApp(Context) must have run.
         */
        public Intent build() {
            Context context = app.getApplicationContext();
            if (context == null) {
                throw new IllegalStateException("FirebaseApp " + app.getName()
                        + " has no context: call FirebaseApp.initializeApp(Context) first");
            }
            Intent intent = new Intent(context, KickoffActivity.class);
            intent.putExtra(KickoffActivity.EXTRA_APP_NAME, app.getName());
            return intent;
        }
    }
}
