package com.android.billingclient.api;

// Test code alone sets the billing stand-in to paid, or back to unpaid with nothing owned
public class TestStore {
    public static void setPaid(boolean paid) {
        BillingClient.paid = paid;
        BillingClient.owned.clear();
    }
}
