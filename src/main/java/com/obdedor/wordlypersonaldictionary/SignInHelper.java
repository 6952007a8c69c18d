package com.obdedor.wordlypersonaldictionary;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.firebase.FirebaseApp;
import com.obdedor.wordlypersonaldictionary.features.databaseconversion.ConvertDatabaseActivity;
import com.obdedor.wordlypersonaldictionary.repository2.FirebaseRepository;

import java.util.Arrays;
import java.util.List;

/**
 * Starts the sign-in and database-conversion screens for a host activity. Each result returns to
 * that activity under the request code given here, so the two codes must differ.
 */
public class SignInHelper {

    private final int convertRequestCode;
    private final int signInRequestCode;
    private final Activity activity;

    public SignInHelper(Activity activity, int signInRequestCode, int convertRequestCode) {
        this.activity = activity;
        this.signInRequestCode = signInRequestCode;
        this.convertRequestCode = convertRequestCode;
    }

    public void startDatabaseConversion() {
        Intent intent = new Intent(activity, ConvertDatabaseActivity.class);
        activity.startActivityForResult(intent, convertRequestCode);
    }

    public void startSignIn() {
        // The list holds exactly one provider entry.
        List<com.firebase.ui.auth.c_2.d_2> providers = Arrays.asList(
                new com.firebase.ui.auth.c_2.d_2.d_3().b());
        // Create and launch sign-in intent
        com.firebase.ui.auth.c_2.e_2 builder =
                com.firebase.ui.auth.c_2.f(FirebaseApp.j(FirebaseRepository.getDefaultAppName()))
                        .c();
        // The provider list is set on the builder before builder.a() builds the intent that is
        // launched.
        builder.c(providers);
        activity.startActivityForResult(builder.a(), signInRequestCode);
    }

    /**
     * Runs the same launch as startSignIn for any dialog button, because which is never read.
     */
    private final DialogInterface.OnClickListener signInListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            List<com.firebase.ui.auth.c_2.d_2> providers = Arrays.asList(
                    new com.firebase.ui.auth.c_2.d_2.d_3().b());

            // Create and launch sign-in intent
            com.firebase.ui.auth.c_2.e_2 builder =
                    com.firebase.ui.auth.c_2.f(FirebaseApp.j(FirebaseRepository.getDefaultAppName()))
                            .c();
            builder.c(providers);
            activity.startActivityForResult(builder.a(), signInRequestCode);
        }
    };
}
