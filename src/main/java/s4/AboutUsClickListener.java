/*
 * Click listener for the about screen, one instance per button, dispatching on kind. All store
 * links are built from the running package name, so they follow the installed app id.
 * openStorePage is shared with the exit screen. It tries the store app link first and starts the
 * web page for the same id only on ActivityNotFoundException.
 */
package s4;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.renrolin.screen.calibration.screen.test.AdsIntegration.AboutUsActivity;
import com.renrolin.screen.calibration.screen.test.AdsIntegration.PrivacyPolicyActivity;

/**
 * kind 0 shares the store link, 1 opens the store page to rate the app, 2 shows the licences,
 * 3 opens the privacy policy.
 */
public final class AboutUsClickListener implements View.OnClickListener {
    public final AboutUsActivity activity;
    public final int kind;

    public AboutUsClickListener(AboutUsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 0: {
                String id = activity.getPackageName();
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + id);
                // The chooser wraps the send intent, so the user picks the target app each time
                // instead of a remembered default.
                activity.startActivity(Intent.createChooser(send, "Share app"));
                break;
            }
            case 1: {
                openStorePage(activity);
                break;
            }
            case 2: {
                AboutUsActivity.showNotices(activity);
                break;
            }
            // Any kind above 2, not only 3, opens the privacy policy.
            default: {
                activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class));
                break;
            }
        }
    }

    /** The app's store page: the market link, or the web page when no store app handles it. */
    public static void openStorePage(Activity activity) {
        String id = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
        }
    }
}
