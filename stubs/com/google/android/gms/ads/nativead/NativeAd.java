// Stand-in for Google Mobile Ads' NativeAd: a blank native ad (its headline is empty).
package com.google.android.gms.ads.nativead;

public final class NativeAd {
    /**
     * Fixed here; a real ad returns its own headline.
     */
    public String getHeadline() {
        return "";
    }

    // A blank ad holds nothing to release.
    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
