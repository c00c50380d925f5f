package app.calibration;

import com.renrolin.screen.calibration.screen.test.MainActivity;

import l4.a_2;

/**
 * Only keeps the MainActivity it was built with.
 */
public final class ActivityHolderCallback implements a_2 {
    public final MainActivity activity;

    public ActivityHolderCallback(MainActivity activity) {
        this.activity = activity;
    }
}
