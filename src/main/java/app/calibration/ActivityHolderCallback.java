/*
 * Install-state listener that only stores the MainActivity passed to its constructor in a public
 * final field and keeps no other state.
 */
package app.calibration;

import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.renrolin.screen.calibration.screen.test.MainActivity;

public final class ActivityHolderCallback implements InstallStateUpdatedListener {
    public final MainActivity activity;

    public ActivityHolderCallback(MainActivity activity) {
        this.activity = activity;
    }
}
