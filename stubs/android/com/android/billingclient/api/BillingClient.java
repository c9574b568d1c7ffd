/*
 * Stand-in for Google Play Billing 4 (a store service not rebuilt here): the client connects at
 * once, lists the SKUs it is asked for with fixed store prices, holds no purchase and answers
 * every purchase flow as not paid. Only a test may put a purchase in its store
 * (setPurchasesForTest), as if the Play Store had one on record.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_ALREADY_OWNED = 7;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    private static final List<Purchase> storePurchases = new ArrayList<>();

    /** For tests: the purchases the store holds for this user (none unless a test sets them). */
    public static void setPurchasesForTest(List<Purchase> purchases) {
        synchronized (storePurchases) {
            storePurchases.clear();
            storePurchases.addAll(purchases);
        }
    }

    private final PurchasesUpdatedListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        handler.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
        });
    }

    public void endConnection() {
        ready = false;
    }

    /** The flow opens, and the store answers that nothing was paid. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        handler.post(() -> {
            if (listener != null) {
                listener.onPurchasesUpdated(
                        new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "No payment is taken here"), null);
            }
        });
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        List<Purchase> result = new ArrayList<>();
        synchronized (storePurchases) {
            for (Purchase purchase : storePurchases) {
                if (purchase.getType().equals(skuType)) {
                    result.add(purchase);
                }
            }
        }
        return new Purchase.PurchasesResult(new BillingResult(BillingResponseCode.OK, ""), result);
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            try {
                details.add(new SkuDetails(new JSONObject()
                        .put("productId", sku)
                        .put("price_amount_micros", priceMicros(sku))
                        .put("price_currency_code", "USD")
                        .toString()));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        handler.post(() -> responseListener.onSkuDetailsResponse(
                new BillingResult(BillingResponseCode.OK, ""), Collections.unmodifiableList(details)));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        handler.post(() -> responseListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK, "")));
    }

    /** The store's price list: a month, three months, a year, and for life. */
    private static long priceMicros(String sku) {
        if (sku.endsWith("_month_1")) return 4_990_000L;
        if (sku.endsWith("_month_3")) return 12_990_000L;
        if (sku.endsWith("_month_12")) return 39_990_000L;
        return 79_990_000L;
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
