/*
 * Runnable that builds a banner ad for one of three screens, chosen by kind, and stores it on that
 * screen. run casts owner to the screen the kind names, passes that screen's adContainer to
 * loadBanner, and writes the returned view into the screen's adView field. loadBanner creates the
 * view, sets the standard banner size and the unit id, and empties the container so the banner is
 * its only child. It adds the view and only then starts the load request.
 */
package androidx.activity;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.renrolin.screen.calibration.screen.test.AdsIntegration.ExitScreen;
import com.renrolin.screen.calibration.screen.test.ScreenCalibrationActivity;
import com.renrolin.screen.calibration.screen.test.TouchScreenAnalyzeActivity;

/**
 * Posted banner loader. kind 15 ExitScreen, 16 ScreenCalibrationActivity, 17
 * TouchScreenAnalyzeActivity: a banner goes into the screen's adContainer and is kept in its adView.
 */
public final class BannerLoader implements Runnable {
    public final Object owner;
    public final int kind;

    public BannerLoader(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        // A kind outside 15 to 17 matches no case, so run does nothing. A kind that does not match
        // owner's real class throws ClassCastException at the cast.
        switch (this.kind) {
            case 15: {
                ExitScreen activity = (ExitScreen) owner;
                activity.adView = loadBanner(activity, activity.adContainer);
                break;
            }
            case 16: {
                ScreenCalibrationActivity activity = (ScreenCalibrationActivity) owner;
                activity.adView = loadBanner(activity, activity.adContainer);
                break;
            }
            case 17: {
                TouchScreenAnalyzeActivity activity = (TouchScreenAnalyzeActivity) owner;
                activity.adView = loadBanner(activity, activity.adContainer);
                break;
            }
        }
    }

    private static AdView loadBanner(Context context, FrameLayout container) {
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }
}
