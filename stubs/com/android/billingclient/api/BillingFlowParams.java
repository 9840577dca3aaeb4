// Stand-in for Play Billing 3, which no registry here serves: no store is reached.
package com.android.billingclient.api;

public class BillingFlowParams {
    private SkuDetails skuDetails;

    SkuDetails getSkuDetails() {
        return skuDetails;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        public Builder setSkuDetails(SkuDetails skuDetails) {
            params.skuDetails = skuDetails;
            return this;
        }

        // A flow needs the details of what it sells
        public BillingFlowParams build() {
            if (params.skuDetails == null) {
                throw new IllegalArgumentException("SkuDetails must be set");
            }
            return params;
        }
    }
}
