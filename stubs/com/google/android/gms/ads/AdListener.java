// Stand-in for Google Mobile Ads, which no registry here serves: no ad network is reached.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
