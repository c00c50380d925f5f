/*
 * Checks the grid touch test two ways: one pointer moved through the centre of every cell of a 12
 * by 16 grid gives the pass dialog on the next draw, while 31 s of looper time without touches
 * gives the fail dialog. Try again there finishes the activity and starts a new one, and the other
 * button only finishes it.
 */
package com.renrolin.screen.calibration.screen.test;

import static com.renrolin.screen.calibration.screen.test.ScreenCalibrationTest.ev;
import static android.view.MotionEvent.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;

import android.widget.TextView;

import app.screentest.GridTestView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TouchGridTest {
    private final Canvas canvas = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));

    /** Opens the test and draws it once, which starts the 31 s countdown. */
    private TouchTestActivity open() {
        TouchTestActivity a = Robolectric.buildActivity(TouchTestActivity.class).setup().get();
        a.gridView.draw(canvas);
        return a;
    }

    private static String message() {
        // Reads the most recent dialog, so it must be called after the result dialog is shown.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.successMsg)).getText().toString();
    }

    private static void click(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    @Test
    public void swipingOverEveryCellPasses() {
        GridTestView g = open().gridView;
        long t = SystemClock.uptimeMillis();
        g.dispatchTouchEvent(ev(t, ACTION_DOWN, 1, 1));
        for (int i = 0; i < 12; i++) {
            for (int j = 0; j < 16; j++) {
                // Cell i, j is hit at its centre, (i + 0.5) times the cell width across and (j +
                // 0.5) times the cell height down.
                g.dispatchTouchEvent(ev(t, ACTION_MOVE, (i + .5f) * g.cellWidth, (j + .5f) * g.cellHeight));
            }
        }
        g.draw(canvas);
        assertEquals("Your touch screen test passed.", message());
    }

    @Test
    public void after31SecondsItFailsThenTryAgainOrClose() {
        TouchTestActivity a = open();
        // idleFor advances looper time 31 s and runs timers due by then, so the countdown ends
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("Your touch screen test failed.", message());
        click(R.id.btnTryAgain);
        assertTrue(a.isFinishing());
        assertEquals(TouchTestActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        TouchTestActivity b = open();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        click(R.id.nextTest);
        assertTrue(b.isFinishing());
        // Null means this button started no activity.
        assertNull(shadowOf(b).getNextStartedActivity());
    }
}
