/*
 * Binds the current Firebase user and an observable subscription flag to the account layout, then
 * lets a BillingManager owned by this screen fill that flag. The manager connects in onResume,
 * which queries purchases once setup completes. It is destroyed in onDestroy, which ends its
 * connection and drops its callbacks.
 */
package com.obdedor.wordlypersonaldictionary.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.firebase.auth.FirebaseAuth;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.billing.BillingManager;
import com.obdedor.wordlypersonaldictionary.binding.AccountActivityBinding;
import com.obdedor.wordlypersonaldictionary.repository2.FirebaseRepository;

import java.util.List;

/**
 * The signed-in user's account: name, email and whether the premium subscription is held. The
 * subscription is read from the user's purchases, as the upgrades screen reads it.
 */
public class AccountActivity extends ThemedActivity {

    /**
     * Bound to the layout as its data holder; it stays false until the first purchase report
     * arrives.
     */
    private final ObservableBoolean subscribed = new ObservableBoolean(false);

    private BillingManager billingManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AccountActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_account);
        binding.setLifecycleOwner(this);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The user is null when no one is signed in, and the layout receives it as it is.
        binding.setCurrentUser(FirebaseAuth.getInstance(FirebaseRepository.getFirebaseApp(this)).getCurrentUser());
        binding.setDataHolder(subscribed);

        billingManager = new BillingManager(this, new BillingManager.BillingCallbacks() {
            @Override
            public void onBillingSetup() {
            }

            @Override
            public void onPurchasesUpdated(List<Purchase> purchases) {
                // Recomputed from scratch on each report, so a subscription that is no longer
                // returned clears the flag.
                boolean held = false;
                if (purchases != null) {
                    for (Purchase purchase : purchases) {
                        // A purchase counts when any of its product ids equals the premium
                        // subscription id; BillingManager passes only PURCHASED purchases here.
                        if (purchase.getSkus().contains("wordly.premium_subscription_1month")) {
                            held = true;
                        }
                    }
                }
                subscribed.set(held);
            }

            @Override
            public void onPurchaseError(@Nullable Purchase purchase, BillingResult result) {
            }

            @Override
            public void onPurchaseAcknowledged(Purchase purchase) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // connect acts only when disconnected or closed, so returning to the screen reconnects
        // only after the connection was lost or ended.
        billingManager.connect();
    }

    @Override
    protected void onDestroy() {
        billingManager.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
