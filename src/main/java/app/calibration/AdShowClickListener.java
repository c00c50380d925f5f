/*
 * Click handler that maps its kind to a test mode, from 1 to 5, and writes that mode to the
 * activity. It then either shows the activity's interstitial ad, if one is loaded, or launches the
 * test for that mode at once. All five branches follow the same steps and differ only in the mode
 * number.
 */
package app.calibration;

import android.view.View;

import com.renrolin.screen.calibration.screen.test.MainActivity;

public final class AdShowClickListener implements View.OnClickListener {
    public final MainActivity activity;
    /**
     * Selects the branch in onClick: kinds 0 to 3 give modes 1 to 4, and any other value gives
     * mode 5.
     */
    public final int kind;

    public AdShowClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 0: {
                // The mode is written before either path, so the activity holds the chosen test
                // even when the ad is shown instead of launchTest being called here.
                activity.mode = 1;

                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                } else {
                    activity.launchTest(1);
                }
                break;
            }
            case 1: {
                activity.mode = 2;

                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                } else {
                    activity.launchTest(2);
                }
                break;
            }
            case 2: {
                activity.mode = 3;

                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                } else {
                    activity.launchTest(3);
                }
                break;
            }
            case 3: {
                activity.mode = 4;

                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                } else {
                    activity.launchTest(4);
                }
                break;
            }
            // Negative kinds and kinds above 3 all land here; for example, kind 7 gives mode 5 and
            // launchTest(5).
            default: {
                activity.mode = 5;

                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                } else {
                    activity.launchTest(5);
                }
                break;
            }
        }

    }
}
