/*
 * Sets up the toolbar, the navigation drawer and the nav host, then ties the drawer header to
 * Firebase sign-in. An auth listener keeps the header label in step with the user, the profile
 * icon starts sign-in or opens AccountActivity, and the dark-mode icon flips a preference. After a
 * successful sign-in result, onActivityResult may start converting the local dictionary. The auth
 * listener added in onCreate is removed in onDestroy.
 */
package com.obdedor.wordlypersonaldictionary.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.preference.PreferenceManager;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.ShareUtils;
import com.obdedor.wordlypersonaldictionary.SignInHelper;
import com.obdedor.wordlypersonaldictionary.binding.UserProfileBinding;
import com.obdedor.wordlypersonaldictionary.repository2.FirebaseRepository;

/**
 * The launcher: a toolbar, a drawer whose items are the top-level destinations of the navigation
 * graph, the graph's host (the term list first) and the banner container.
 */
public class MainActivity extends AdSupportActivity {

    /**
     * Request codes handed to SignInHelper; onActivityResult matches SIGN_IN_REQUEST_CODE to
     * decide whether to convert.
     */
    private static final int SIGN_IN_REQUEST_CODE = 1;

    private static final int CONVERT_REQUEST_CODE = 2;

    private AppBarConfiguration appBarConfiguration;

    private NavController navController;

    /**
     * The auth listener writes this binding's label, so the binding must exist before the listener
     * is added.
     */
    private UserProfileBinding userProfileBinding;

    private SignInHelper signInHelper;

    // The drawer header shows the signed-in user's email, or the sign-in prompt.
    private final FirebaseAuth.AuthStateListener authStateListener = new FirebaseAuth.AuthStateListener() {
        @Override
        public void onAuthStateChanged(FirebaseAuth firebaseAuth) {
            FirebaseUser user = firebaseAuth.getCurrentUser();
            // FirebaseAuth calls this once when the listener is registered and again on each
            // sign-in or sign-out, so the label is correct from the start.
            userProfileBinding.label.setText(user != null ? user.getEmail() : getString(R.string.sign_in));
        }
    };

    @Override
    protected String getAdUnitId() {
        // Each screen that shows a banner names its own ad unit; this one is the main screen's.
        return getString(R.string.banner_ad_unit_id_main);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShareUtils.setDefaultPreferences(this);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);

        // The nav host is looked up right after setContentView, and its controller drives both the
        // toolbar and the drawer.
        NavHostFragment navHostFragment =
                (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        navController = navHostFragment.getNavController();

        // Every item of the drawer is a top-level destination: the toolbar shows the drawer
        // button on each of them.
        appBarConfiguration = new AppBarConfiguration.Builder(navigationView.getMenu())
                .setOpenableLayout(drawerLayout)
                .build();
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        // Choosing a drawer item navigates to the destination with the same id and marks the
        // current destination as checked.
        NavigationUI.setupWithNavController(navigationView, navController);

        // Binds the drawer's first header view, which gives typed access to label, icon and
        // trailingIcon.
        userProfileBinding = DataBindingUtil.bind(navigationView.getHeaderView(0));

        // The profile image signs in, or opens the account of the signed-in user.
        signInHelper = new SignInHelper(this, SIGN_IN_REQUEST_CODE, CONVERT_REQUEST_CODE);
        userProfileBinding.trailingIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user is read at click time rather than cached, so the choice follows the
                // latest auth state.
                if (FirebaseAuth.getInstance(FirebaseRepository.getFirebaseApp(MainActivity.this)).getCurrentUser() == null) {
                    signInHelper.startSignIn();
                } else {
                    startActivity(new Intent(MainActivity.this, AccountActivity.class));
                }
            }
        });
        FirebaseAuth.getInstance(FirebaseRepository.getFirebaseApp(this)).addAuthStateListener(authStateListener);

        // The dark mode image switches the dark theme setting; ThemedActivity recreates the
        // activity with the other theme.
        userProfileBinding.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
                String key = getString(R.string.pref_key_dark_theme_enabled);
                // Flips the stored flag, treating a missing value as false; apply writes it
                // asynchronously.
                preferences.edit().putBoolean(key, !preferences.getBoolean(key, false)).apply();
            }
        });

        setupAds();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the first sign-in the local dictionary is copied to the user's account.
        if (requestCode == SIGN_IN_REQUEST_CODE && resultCode == RESULT_OK
                && !PreferenceManager.getDefaultSharedPreferences(this)
                        .getBoolean(getString(R.string.pref_key_database_converted), false)) {
            // Reached only after a successful sign-in while pref_key_database_converted is unset
            // or false; a cancelled sign-in skips it.
            signInHelper.startDatabaseConversion();
        }
    }

    @Override
    protected void onDestroy() {
        // The listener is an inner object of this activity, so leaving it registered would keep
        // the finished activity reachable from FirebaseAuth.
        FirebaseAuth.getInstance(FirebaseRepository.getFirebaseApp(this)).removeAuthStateListener(authStateListener);
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // On top-level destinations this opens the drawer; elsewhere the controller goes back, and
        // the default up handling runs only if it cannot.
        return NavigationUI.navigateUp(navController, appBarConfiguration)
                || super.onSupportNavigateUp();
    }
}
