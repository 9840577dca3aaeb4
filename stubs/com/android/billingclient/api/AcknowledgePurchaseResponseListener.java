// Stand-in for Play Billing 3, which no registry here serves: no store is reached.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
