/*
 * Wraps one BillingClient and queues work until it is connected. executeRequest runs a request at
 * once when the client is ready; otherwise it stores the request and starts a connection.
 * onSetupFinished then runs the queue whatever the setup result. Reports from purchase queries and
 * from the purchase flow both end in handlePurchases, which acknowledges new purchases and passes
 * the list to the screen's callbacks and to every update listener.
 */
package com.obdedor.wordlypersonaldictionary.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Play Billing for the screens ({@code new BillingManager(activity, callbacks)}) and for the
 * application ({@code getInstance(context).addBillingUpdateListener(listener)}).
 *
 * Every request waits for the connection to the billing service. When the connection cannot be
 * made the request still goes to the client, which answers with its error (and no purchases).
 * Only purchases in the PURCHASED state are reported, so nothing pending or failed counts as bought.
 * All callbacks run on the main thread.
 */
public class BillingManager implements PurchasesUpdatedListener {

    private static final String TAG = "BillingManager";

    /**
     * Callbacks of a screen that buys or checks a product.
     */
    public interface BillingCallbacks {
        void onBillingSetup();

        void onPurchasesUpdated(List<Purchase> purchases);

        /**
         * @param purchase the purchase concerned, or null when the failure came before one existed
         */
        void onPurchaseError(@Nullable Purchase purchase, BillingResult result);

        void onPurchaseAcknowledged(Purchase purchase);
    }

    /**
     * Listener of the application-wide instance.
     */
    public interface BillingUpdatesListener {
        void onBillingClientSetupFinished();

        void onConsumeFinished(String token, int result);

        void onPurchasesUpdated(List<Purchase> purchases);
    }

    /**
     * The application-wide manager, rebuilt when called with a different application context.
     */
    private static BillingManager instance;

    private final Context context;
    @Nullable
    private final Activity activity;
    /**
     * Set only through the screen constructor and cleared by destroy; every use checks for null.
     */
    @Nullable
    private BillingCallbacks callbacks;
    private final List<BillingUpdatesListener> updateListeners = new ArrayList<>();
    /**
     * Requests waiting for setup; onSetupFinished runs and empties it, and disconnect discards it.
     */
    private final List<Runnable> pendingRequests = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BillingClient client;

    public BillingManager(Activity activity, BillingCallbacks callbacks) {
        // The activity serves as the client's context and as the host of the purchase screen.
        this(activity, activity, callbacks);
    }

    private BillingManager(Context context, @Nullable Activity activity, @Nullable BillingCallbacks callbacks) {
        this.context = context;
        this.activity = activity;
        this.callbacks = callbacks;
        this.client = buildClient();
    }

    /**
     * The instance of the running application. It connects when the first listener is added.
     */
    public static synchronized BillingManager getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new BillingManager(application, null, null);
        }
        return instance;
    }

    public void addBillingUpdateListener(BillingUpdatesListener listener) {
        updateListeners.add(listener);
        // Each added listener triggers connect, which acts only when disconnected or closed, so
        // repeated adds open no extra connections.
        connect();
    }

    /**
     * @return the client's {@link BillingClient.ConnectionState}: 0 disconnected, 1 connecting,
     * 2 connected, 3 closed
     */
    public int getConnectionState() {
        return client.getConnectionState();
    }

    /**
     * Connects when not connected; the purchases are queried once the setup finishes.
     */
    public void connect() {
        int state = client.getConnectionState();
        if (state == BillingClient.ConnectionState.DISCONNECTED
                || state == BillingClient.ConnectionState.CLOSED) {
            // Queued before connecting so that finished setup runs the purchase query. When
            // already connecting or connected nothing is queued, so no second query is made.
            pendingRequests.add(this::requestPurchases);
            startConnection();
        }
    }

    public void disconnect() {
        pendingRequests.clear();
        // endConnection leaves the client CLOSED; the next startConnection builds a fresh one.
        client.endConnection();
    }

    public void destroy() {
        disconnect();
        // With callbacks and listeners cleared, a late answer from the client reaches no finished
        // screen.
        callbacks = null;
        updateListeners.clear();
    }

    public void queryPurchases() {
        executeRequest(this::requestPurchases);
    }

    public void querySkuDetails(final String type, final List<String> skus,
                                final SkuDetailsResponseListener listener) {
        // The listener is answered on the main thread, whatever thread the client replies on.
        executeRequest(() -> client.querySkuDetailsAsync(
                SkuDetailsParams.newBuilder().setType(type).setSkusList(skus).build(),
                (result, details) -> runOnMain(() -> listener.onSkuDetailsResponse(result, details))));
    }

    /**
     * Looks up the product and starts Play's purchase screen for it. The outcome arrives through
     * onPurchasesUpdated or onPurchaseError.
     */
    public void launchPurchase(final String sku, final String type) {
        final List<String> skus = new ArrayList<>();
        skus.add(sku);
        // For example, one id with type subs asks for that id's details. An error code, a null
        // list or an empty list is reported as an error with no purchase.
        querySkuDetails(type, skus, (result, details) -> {
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK
                    || details == null || details.isEmpty()) {
                reportError(null, result);
                return;
            }
            SkuDetails skuDetails = details.get(0);
            // launchBillingFlow needs an activity, so only a manager built through the screen
            // constructor can launch a purchase.
            BillingResult flowResult = client.launchBillingFlow(activity,
                    BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build());
            // An OK code means only that Play's screen opened; the purchase itself arrives later
            // through onPurchasesUpdated.
            if (flowResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                reportError(null, flowResult);
            }
        });
    }

    @Override
    public void onPurchasesUpdated(final BillingResult result, @Nullable final List<Purchase> purchases) {
        runOnMain(() -> {
            // A cancel or any other non-OK code goes to reportError, as does an OK code with no
            // purchase list.
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                handlePurchases(purchases);
            } else {
                reportError(null, result);
            }
        });
    }

    private BillingClient buildClient() {
        // The client is built with pending purchases enabled; handlePurchases later filters those
        // out.
        return BillingClient.newBuilder(context)
                .enablePendingPurchases()
                .setListener(this)
                .build();
    }

    private void executeRequest(Runnable request) {
        // Ready means connected, so the request runs at once on the caller's thread.
        if (client.isReady()) {
            request.run();
            return;
        }
        pendingRequests.add(request);
        int state = client.getConnectionState();
        // While the client is CONNECTING, the request just waits in the queue for the setup
        // already under way.
        if (state == BillingClient.ConnectionState.DISCONNECTED
                || state == BillingClient.ConnectionState.CLOSED) {
            startConnection();
        }
    }

    private void startConnection() {
        // A closed client cannot reconnect, so it is replaced by a new one that keeps this manager
        // as its listener.
        if (client.getConnectionState() == BillingClient.ConnectionState.CLOSED) {
            client = buildClient();
        }
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                runOnMain(() -> onSetupFinished(result));
            }

            @Override
            public void onBillingServiceDisconnected() {
                // No reconnect happens here; the next connect or request starts a new connection.
                Log.d(TAG, "billing service disconnected");
            }
        });
    }

    private void onSetupFinished(BillingResult result) {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if (callbacks != null) {
                callbacks.onBillingSetup();
            }
            // Listeners are iterated over a copy, so a listener may add or remove listeners during
            // its callback.
            for (BillingUpdatesListener listener : new ArrayList<>(updateListeners)) {
                listener.onBillingClientSetupFinished();
            }
        } else {
            Log.w(TAG, "billing unavailable: " + result.getResponseCode() + " " + result.getDebugMessage());
        }
        // The queue is copied and cleared before running, so a request that queues new work adds
        // it to the emptied queue, not to this loop.
        List<Runnable> requests = new ArrayList<>(pendingRequests);
        pendingRequests.clear();
        for (Runnable request : requests) {
            request.run();
        }
    }

    /**
     * Asks the client for the in-app products and then the subscriptions the user holds.
     */
    private void requestPurchases() {
        final List<Purchase> found = new ArrayList<>();
        // The subscription query starts only after the in-app query answers, so both lists are
        // merged, in-app purchases first, into one report.
        client.queryPurchasesAsync(BillingClient.SkuType.INAPP, (inAppResult, inApp) -> {
            if (inApp != null) {
                found.addAll(inApp);
            }
            client.queryPurchasesAsync(BillingClient.SkuType.SUBS, (subsResult, subs) -> {
                if (subs != null) {
                    found.addAll(subs);
                }
                runOnMain(() -> handlePurchases(found));
            });
        });
    }

    private void handlePurchases(List<Purchase> purchases) {
        List<Purchase> purchased = new ArrayList<>();
        for (Purchase purchase : purchases) {
            // Pending and unspecified purchases are left out and never acknowledged.
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }
            purchased.add(purchase);
            // The acknowledgement answers later; the purchase is reported now, before that answer.
            if (!purchase.isAcknowledged()) {
                acknowledge(purchase);
            }
        }
        // An empty list is still reported, so receivers learn that nothing is owned.
        if (callbacks != null) {
            callbacks.onPurchasesUpdated(purchased);
        }
        for (BillingUpdatesListener listener : new ArrayList<>(updateListeners)) {
            listener.onPurchasesUpdated(purchased);
        }
    }

    private void acknowledge(final Purchase purchase) {
        client.acknowledgePurchase(
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                result -> runOnMain(() -> {
                    if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        if (callbacks != null) {
                            callbacks.onPurchaseAcknowledged(purchase);
                        }
                    } else {
                        reportError(purchase, result);
                    }
                }));
    }

    private void reportError(@Nullable Purchase purchase, BillingResult result) {
        Log.w(TAG, "billing request failed: " + result.getResponseCode() + " " + result.getDebugMessage());
        if (callbacks != null) {
            callbacks.onPurchaseError(purchase, result);
        }
    }

    private void runOnMain(Runnable action) {
        // On the main thread the action runs inline, keeping its order with the caller; from any
        // other thread it is posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            mainHandler.post(action);
        }
    }
}
