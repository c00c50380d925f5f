// Stand-in for Google Mobile Ads' AdListener: told how an ad load ended.
package com.google.android.gms.ads;

/**
 * Only two of the SDK's callbacks.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
