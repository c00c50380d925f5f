/*
 * Click listener for the exit screen's buttons, dispatching on kind.
 */
package s4;

import android.view.View;

import com.renrolin.screen.calibration.screen.test.AdsIntegration.ExitScreen;

/**
 * kind 0 leaves the app, 1 stays (closes the exit screen), any other kind opens the store page.
 */
public final class ExitClickListener implements View.OnClickListener {
    public final ExitScreen activity;
    public final int kind;

    public ExitClickListener(ExitScreen activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 0: {
                // finishAffinity finishes this screen and every activity below it with the same
                // affinity, closing the app's stack, whereas finish in kind 1 closes only the exit
                // screen.
                activity.finishAffinity();
                break;
            }
            case 1: {
                activity.finish();
                break;
            }
            default: {
                // Reuses the about screen's store-page logic, so the market link and its web
                // fallback are identical.
                AboutUsClickListener.openStorePage(activity);
                break;
            }
        }
    }
}
