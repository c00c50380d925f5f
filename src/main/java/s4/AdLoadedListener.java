/*
 * Native ad callback that records the ad on ExitScreen, fills in the headline, binds the ad to the
 * given view and swaps that view into the container.
 */
package s4;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.renrolin.screen.calibration.screen.test.AdsIntegration.ExitScreen;
import com.renrolin.screen.calibration.screen.test.R;

/**
 * Binds the loaded native ad to adView and puts adView into container.
 */
public final class AdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final ExitScreen activity;
    public final NativeAdView adView;
    public final FrameLayout container;

    public AdLoadedListener(ExitScreen activity, NativeAdView adView, FrameLayout container) {
        this.activity = activity;
        this.adView = adView;
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        activity.nativeAd = nativeAd;
        ((TextView) adView.findViewById(R.id.ad_headline)).setText(nativeAd.getHeadline());
        // The headline text is set before the ad is bound, so the view is complete when
        // setNativeAd runs.
        adView.setNativeAd(nativeAd);
        // Emptying the container first means it never holds both the ad view and an earlier child;
        // ExitScreenTest expects the NativeAdView at index 0.
        container.removeAllViews();
        container.addView(adView);
    }
}
