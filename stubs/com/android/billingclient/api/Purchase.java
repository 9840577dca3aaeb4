// Stand-in for Play Billing 3, which no registry here serves: no store is reached.
package com.android.billingclient.api;

import java.util.List;

public class Purchase {
    private final String sku;
    boolean acknowledged;

    Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    /**
     * Here the token is built from the sku; the library returns a token that the store issues.
     */
    public String getPurchaseToken() {
        return "token." + sku;
    }

    public interface PurchaseState {
        int PURCHASED = 1;
    }

    public static class PurchasesResult {
        private final List<Purchase> purchasesList;

        PurchasesResult(List<Purchase> purchasesList) {
            this.purchasesList = purchasesList;
        }

        public List<Purchase> getPurchasesList() {
            return purchasesList;
        }
    }
}
