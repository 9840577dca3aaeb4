// Stand-in for Play Billing 3, which no registry here serves: no store is reached.
// It answers unpaid: nothing is owned and every purchase flow ends USER_CANCELED. Only code among
// the tests, in this package, sets paid; then a flow buys and the purchase is kept as owned.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {
    // The store's own catalogue: sku and price
    private static final Map<String, String> CATALOGUE = new LinkedHashMap<>();
    static {
        CATALOGUE.put("com.gartaza.frenchforkids.no.ads", "$1.99");
        CATALOGUE.put("com.gartaza.frenchforkids.more", "$2.99");
        CATALOGUE.put("com.gartaza.frenchforkids.noadsmoresub", "$3.99");
    }
    static boolean paid;
    static final Map<String, Purchase> owned = new LinkedHashMap<>();

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Here the client connects at once and reports OK; the library binds to the Play Store service
     * and reports setup later.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    public boolean isReady() {
        return ready;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(new ArrayList<>(owned.values()));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener detailsListener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            if (CATALOGUE.containsKey(sku)) {
                details.add(new SkuDetails(sku, CATALOGUE.get(sku)));
            }
        }
        detailsListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), details);
    }

    /**
     * Here the flow is settled inside this call, and the purchases listener runs before the method
     * returns. The library instead opens the store's purchase screen and reports the outcome
     * later.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        String sku = params.getSkuDetails().getSku();
        List<Purchase> purchases = null;
        int code;
        if (owned.containsKey(sku)) {
            code = BillingResponseCode.ITEM_ALREADY_OWNED;
        } else if (!paid) {
            code = BillingResponseCode.USER_CANCELED;
        } else {
            Purchase purchase = new Purchase(sku);
            owned.put(sku, purchase);
            purchases = Collections.singletonList(purchase);
            code = BillingResponseCode.OK;
        }
        BillingResult result = new BillingResult(code);
        listener.onPurchasesUpdated(result, purchases);
        return result;
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener ackListener) {
        for (Purchase purchase : owned.values()) {
            if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                purchase.acknowledged = true;
            }
        }
        ackListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK));
    }

    public interface SkuType {
        String INAPP = "inapp";
    }

    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_ALREADY_OWNED = 7;
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Here build needs neither a listener nor enablePendingPurchases, both of which the
         * library's builder requires.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
