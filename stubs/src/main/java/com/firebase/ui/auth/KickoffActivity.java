/*
 * Stand-in for FirebaseUI Auth's sign-in screen (com.firebase.ui.auth.KickoffActivity and the
 * email flow behind it): an email field and a "Sign in" button. Signing in makes a local user
 * for the typed address (same address, same user id), sets RESULT_OK and finishes. Leaving
 * without signing in gives RESULT_CANCELED.
 */
package com.firebase.ui.auth;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class KickoffActivity extends Activity {

    static final String EXTRA_APP_NAME = "com.firebase.ui.auth.EXTRA_APP_NAME";

    private EditText emailField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        emailField = new EditText(this);
        emailField.setId(android.R.id.input);
        emailField.setHint("Email");
        emailField.setSingleLine(true);
        emailField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        layout.addView(emailField, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Button signInButton = new Button(this);
        signInButton.setId(android.R.id.button1);
        signInButton.setText("Sign in");
        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signIn();
            }
        });
        layout.addView(signInButton, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(layout);
    }

    private void signIn() {
        String email = emailField.getText().toString().trim();
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailField.setError("Enter a valid email address");
            return;
        }

        String appName = getIntent().getStringExtra(EXTRA_APP_NAME);
        FirebaseApp app = appName != null ? FirebaseApp.getInstance(appName) : FirebaseApp.getInstance();

        // The part before '@' stands for the name a new account would be asked for.
        FirebaseUser user = new FirebaseUser(uidFor(email), email, email.substring(0, email.indexOf('@')));
        // No password or server check happens here: any well-formed address signs in at once,
        // whereas FirebaseUI's email flow signs in through Firebase Authentication.
        FirebaseAuth.getInstance(app).updateCurrentUser(user);

        setResult(RESULT_OK);
        finish();
    }

    /**
     * 28 hex digits of the SHA-256 of the lower-cased address.
     */
    private static String uidFor(String email) {
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("SHA-256")
                    .digest(email.toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        StringBuilder uid = new StringBuilder();
        for (int i = 0; i < 14; i++) {
            uid.append(String.format(Locale.ROOT, "%02x", hash[i] & 0xff));
        }
        return uid.toString();
    }
}
