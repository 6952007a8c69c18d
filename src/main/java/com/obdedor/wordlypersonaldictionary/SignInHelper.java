/*
 * Launches the FirebaseUI email sign-in flow and the database conversion screen for a host
 * activity, each with a request code given at construction. The host's onActivityResult tells the
 * two results apart by those codes. Sign-in uses the AuthUI instance for the app returned by
 * FirebaseRepository.
 */
package com.obdedor.wordlypersonaldictionary;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.firebase.ui.auth.AuthUI;
import com.obdedor.wordlypersonaldictionary.features.databaseconversion.ConvertDatabaseActivity;
import com.obdedor.wordlypersonaldictionary.repository2.FirebaseRepository;

import java.util.Arrays;
import java.util.List;

public class SignInHelper {

    private final int convertRequestCode;
    private final int signInRequestCode;
    private final Activity activity;

    /**
     * The two request codes must differ, or onActivityResult cannot tell sign-in results from
     * conversion results.
     */
    public SignInHelper(Activity activity, int signInRequestCode, int convertRequestCode) {
        this.activity = activity;
        this.signInRequestCode = signInRequestCode;
        this.convertRequestCode = convertRequestCode;
    }

    public void startDatabaseConversion() {
        Intent intent = new Intent(activity, ConvertDatabaseActivity.class);
        // The result comes back to the host activity's onActivityResult under convertRequestCode.
        activity.startActivityForResult(intent, convertRequestCode);
    }

    public void startSignIn() {
        // Email is the only sign-in provider offered.
        List<AuthUI.IdpConfig> providers = Arrays.asList(
                new AuthUI.IdpConfig.EmailBuilder().build());
        // Create and launch sign-in intent
        AuthUI.SignInIntentBuilder builder =
                AuthUI.getInstance(FirebaseRepository.getFirebaseApp(activity))
                        .createSignInIntentBuilder();
        // The provider list is set on the builder before builder.build() builds the intent that is
        // launched.
        builder.setAvailableProviders(providers);
        activity.startActivityForResult(builder.build(), signInRequestCode);
    }

    /**
     * Dialog click listener that starts the same sign-in flow as startSignIn, with the same
     * provider and request code; the button pressed is ignored.
     */
    private final DialogInterface.OnClickListener signInListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            List<AuthUI.IdpConfig> providers = Arrays.asList(
                    new AuthUI.IdpConfig.EmailBuilder().build());

            // Create and launch sign-in intent
            AuthUI.SignInIntentBuilder builder =
                    AuthUI.getInstance(FirebaseRepository.getFirebaseApp(activity))
                            .createSignInIntentBuilder();
            builder.setAvailableProviders(providers);
            activity.startActivityForResult(builder.build(), signInRequestCode);
        }
    };
}
