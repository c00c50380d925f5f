/*
 * Exercises the touch-analysis screen: the how-it-works dialog shows only on first open, a stored
 * calibration time appears formatted, and a full run taps four quadrants three times each. In the
 * run a too-long tap is rejected, each accepted tap's hold time fills its sample slot once its
 * background task ends, and the finished run stores and shows a new calibration time, after which
 * start reports calibration not required. Because the tasks sleep in real time, waitFor alternates
 * main-looper idles with real sleeps.
 */
package com.renrolin.screen.calibration.screen.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.renrolin.screen.calibration.screen.test.Utils.QuadrantLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class TouchAnalyzeTest {

    @Test
    public void howItWorksOnFirstOpenOnly() {
        TouchScreenAnalyzeActivity first = Robolectric.buildActivity(TouchScreenAnalyzeActivity.class).setup().get();
        // The second activity must not show it, so pressing OK on the first has to be remembered
        // beyond that activity.
        assertTrue(first.howItWorksDialog.isShowing());
        first.howItWorksDialog.findViewById(R.id.btnTOK).performClick();
        assertFalse(first.howItWorksDialog.isShowing());

        TouchScreenAnalyzeActivity later = Robolectric.buildActivity(TouchScreenAnalyzeActivity.class).setup().get();
        assertFalse(later.howItWorksDialog.isShowing());
    }

    @Test
    public void lastCalibrationShowsAfternoonTime() {
        Calendar afternoon = new GregorianCalendar(2026, Calendar.DECEMBER, 15, 15, 30);
        // Mode 0 is private; apply updates the in-memory preferences at once, so the activity
        // built next reads the value during setup.
        RuntimeEnvironment.getApplication().getSharedPreferences("my_pref", 0).edit()
                .putLong("last_calibrated", afternoon.getTimeInMillis()).apply();
        TouchScreenAnalyzeActivity a = Robolectric.buildActivity(TouchScreenAnalyzeActivity.class).setup().get();
        // The calendar uses the default time zone, so the expected text assumes the activity
        // formats in that same zone, as month/day/year and 24-hour time.
        assertEquals(a.getString(R.string.last_calibrated) + " 12/15/2026 15:30", a.statusText.getText().toString());
    }

    /** Three samples in each quadrant, then the reference calibration: about 90 s of real task sleeps. */
    @Test
    public void fullRun() {
        TouchScreenAnalyzeActivity a = Robolectric.buildActivity(TouchScreenAnalyzeActivity.class).setup().get();
        a.howItWorksDialog.findViewById(R.id.btnTOK).performClick();
        a.startButton.performClick();
        assertTrue(a.helpDialog.isShowing());
        a.helpDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        QuadrantLayout[] q = {a.topLeftQuadrant, a.topRightQuadrant, a.bottomLeftQuadrant, a.bottomRightQuadrant};
        // A 150 ms hold is rejected, while the 41 to 43 ms holds below are accepted.
        tap(q[0], 150);
        assertTrue(a.invalidGestureDialog.isShowing());
        assertEquals(a.getString(R.string.invalid_gesture_msg),
                ((TextView) a.invalidGestureDialog.findViewById(android.R.id.message)).getText().toString());
        a.invalidGestureDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The panel stays hidden, showing the rejected tap left no sample.
        assertEquals(View.GONE, q[0].valuesPanel.getVisibility());

        for (int sample = 1; sample <= 3; sample++) {
            assertEquals("Sample " + sample, a.statusText.getText().toString());
            for (QuadrantLayout quadrant : q) {
                assertEquals(View.VISIBLE, quadrant.indicator.getVisibility());
                // Holds of 41, 42 and 43 ms for samples 1 to 3 let each slot's text show which tap
                // filled it.
                tap(quadrant, 40 + sample);
                TextView slot = quadrant.samples[sample - 1];
                waitFor(() -> slot.getText().length() > 0);
                assertEquals((40 + sample) + " ms", slot.getText().toString());
                assertEquals(View.GONE, quadrant.indicator.getVisibility());
            }
        }

        // An enabled start button marks the end of the run, reference calibration included.
        waitFor(() -> a.startButton.isEnabled());
        long time = a.preferences.getLong("last_calibrated", 0);
        assertEquals(a.getString(R.string.last_calibrated) + " " + a.dateFormat.format(time),
                a.statusText.getText().toString());
        assertEquals(View.GONE, q[3].valuesPanel.getVisibility());

        a.startButton.performClick();
        Dialog notRequired = a.notRequiredDialog;
        assertTrue(notRequired.isShowing());
        assertEquals(a.getString(R.string.not_required_msg),
                ((TextView) notRequired.findViewById(android.R.id.message)).getText().toString());
    }

    /**
     * The hold comes from the event times, down and down + heldMs, not from waiting; both events
     * are at 10, 10 in the view's own coordinates.
     */
    private static void tap(View view, long heldMs) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + heldMs, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /** Runs the main looper until the background task's effect shows (each task sleeps at most 18 s). */
    private static void waitFor(BooleanSupplier done) {
        // A wall-clock limit of 60 s, because the tasks sleep in real time that looper time does
        // not advance.
        long deadline = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // waitFor declares no checked exception, so an interrupt fails the test as an
                // AssertionError.
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }
}
