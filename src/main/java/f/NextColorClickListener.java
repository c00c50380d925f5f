/*
 * Click listener that advances its owner's colorIndex, then shows that colour or, once past the
 * last colour, finishes the activity.
 */
package f;

import android.view.View;

import com.renrolin.screen.calibration.screen.test.ScreenColorTestActivity;

/**
 * kind 3 (ScreenColorTestActivity): a tap shows the next colour; the tap after black (index 3)
 * closes the screen.
 */
public final class NextColorClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public NextColorClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 3: {
                ScreenColorTestActivity activity = (ScreenColorTestActivity) owner;
                // Incremented before the check. Starting from 0 (red), taps give 1, 2 and 3, which
                // are shown. The fourth tap gives 4, which exceeds 3 and finishes the screen, and
                // the index stays at 4.
                activity.colorIndex++;
                if (activity.colorIndex > 3) {
                    activity.finish();
                } else {
                    activity.showColor(activity.colorIndex);
                }
                break;
            }
        }
    }
}
