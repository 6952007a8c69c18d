package com.obdedor.wordlypersonaldictionary.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.repository2.FirebaseRepository;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The account screen of a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final FirebaseAuth auth = FirebaseAuth.getInstance(FirebaseRepository.getFirebaseApp(context));

    @After
    public void tearDown() {
        auth.signOut();
    }

    @Test
    public void showsTheUser_andThatNoSubscriptionIsHeld() {
        auth.updateCurrentUser(new FirebaseUser("account-test-user", "bob@example.com", "Bob"));

        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Bob", ((TextView) account.findViewById(R.id.text_name)).getText().toString());
        assertEquals("bob@example.com", ((TextView) account.findViewById(R.id.text_email)).getText().toString());
        // Play billing isn't there, so no purchase reaches the screen: the subscription is not held.
        ViewGroup premiumStatus = account.findViewById(R.id.layout_premium_status);
        assertEquals(account.getString(R.string.account_not_subscribed),
                ((TextView) premiumStatus.getChildAt(1)).getText().toString());
    }
}
