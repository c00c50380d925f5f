/*
 * Load callback that stores a loaded interstitial on MainActivity and hooks its dismissal. On
 * dismissal the shown count grows, the reference is dropped and the test pending in activity.mode
 * is launched, so the ad sits between the button tap and the test. A failed load leaves the field
 * null.
 */
package s4;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.renrolin.screen.calibration.screen.test.MainActivity;

import s5.AdConfig;

/**
 * kind 1: MainActivity's interstitial. Once the loaded ad is dismissed, the test chosen in
 * activity.mode starts.
 */
public final class AdLoadListener extends InterstitialAdLoadCallback {
    public final MainActivity activity;
    public final int kind;

    public AdLoadListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        // Only kind 1 is handled; any other kind ignores the ad and sets no callback.
        switch (this.kind) {
            case 1: {
                activity.interstitialAd = ad;
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Counted on dismissal, not on load; HomeScreenTest expects the count to
                        // equal the number of ads dismissed.
                        AdConfig.shownCount++;
                        // Cleared before the launch, so the activity holds no ad that was already
                        // shown, and a new one has to load before the next interstitial.
                        activity.interstitialAd = null;
                        activity.launchTest(activity.mode);
                    }
                });
                break;
            }
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        switch (this.kind) {
            case 1: {
                activity.interstitialAd = null;
                break;
            }
        }
    }
}
