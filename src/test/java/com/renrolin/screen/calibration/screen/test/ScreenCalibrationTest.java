/*
 * Walks the calibration activity through its six gestures with synthetic touch events, checking
 * after each step the result row, coordinates, accuracy and next instruction, and finally that a
 * new activity shows every result row. Robolectric's main looper is paused, so after advances its
 * clock between events and passed polls, with real sleeps, until the step's work on another thread
 * has reached the UI. The static ev builder is also used by the multi-touch and grid tests.
 */
package com.renrolin.screen.calibration.screen.test;

import static android.view.MotionEvent.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreenCalibrationTest {
    private ScreenCalibrationActivity a;

    /** A touch event with one pointer (id i) per x, y pair. */
    static MotionEvent ev(long down, int action, float... xy) {
        // An odd trailing value is dropped: five floats give two pointers.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] pp = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] pc = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            pp[i] = new MotionEvent.PointerProperties();
            pp[i].id = i;
            pc[i] = new MotionEvent.PointerCoords();
            pc[i].x = xy[2 * i];
            pc[i].y = xy[2 * i + 1];
        }
        // After the pointer arrays come metaState, buttonState, x and y precision, deviceId and
        // edgeFlags, then a touchscreen source and flags 0.
        return MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, n, pp, pc, 0, 0, 1, 1, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    private void send(long down, int action, float... xy) {
        a.testPadContainer.dispatchTouchEvent(ev(down, action, xy));
    }

    /**
     * Moves looper time ahead and runs what comes due, so delays like the long-press wait pass
     * without real waiting.
     */
    private static void after(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * The hold is looper time between down and up, so 50 ms is a tap and 1000 ms a long press.
     */
    private void press(float x, float y, long ms) {
        long t = SystemClock.uptimeMillis();
        send(t, ACTION_DOWN, x, y);
        after(ms);
        send(t, ACTION_UP, x, y);
    }

    /** Two fingers at x 100 and 100 + span, the span moving through the given values. */
    private void twoFingers(float... spans) {
        long t = SystemClock.uptimeMillis();
        int second = 1 << ACTION_POINTER_INDEX_SHIFT;
        send(t, ACTION_DOWN, 100, 100);
        for (int i = 0; i < spans.length; i++) {
            after(10);
            // The first span puts the second finger down and later ones move it: 420, 363, 202
            // narrows the gap, a pinch, and 150, 203, 402 widens it, a zoom.
            send(t, i == 0 ? ACTION_POINTER_DOWN | second : ACTION_MOVE, 100, 100, 100 + spans[i], 100);
        }
        send(t, ACTION_POINTER_UP | second, 100, 100, 100 + spans[spans.length - 1], 100);
        send(t, ACTION_UP, 100, 100);
    }

    /** Waits for the step's task (about 6 s on its own thread), then reads the screen. */
    private void passed(int step, TextView result, String next) throws InterruptedException {
        // Up to 600 rounds of 50 ms, about 30 s; step % 6 makes the sixth step wait for
        // currentStep to wrap back to 0.
        for (int i = 0; i < 600 && a.currentStep != step % 6; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(step % 6, a.currentStep);
        assertTrue(result.isShown()); // its row is on screen
        // Each gesture's point or spans leave remainders 3 and 2 after the four steps: 99 %.
        assertEquals("Tap Pass - 99 %", result.getText().toString());
        assertEquals("3,2", a.coordinatesText.getText().toString());
        assertEquals("Accuracy 99 %", a.accuracyText.getText().toString());
        assertEquals(next, a.instructionName.getText().toString());
        assertEquals(View.GONE, a.waitText.getVisibility());
        after(1000);
    }

    static boolean hasText(View v, String s) {
        // A running OR over a depth-first walk: any TextView in the tree whose text contains s
        // makes it true.
        boolean found = v instanceof TextView && ((TextView) v).getText().toString().contains(s);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            found |= hasText(((ViewGroup) v).getChildAt(i), s);
        }
        return found;
    }

    @Test
    public void sixGesturesCalibrateAndTheNextOpenShowsThem() throws Exception {
        a = Robolectric.buildActivity(ScreenCalibrationActivity.class).setup().get();
        press(123, 82, 50);
        passed(1, a.singleTapResult, "Double Tap");
        press(203, 102, 50);
        after(100);
        press(203, 102, 50);
        passed(2, a.doubleTapResult, "Long Press");
        press(163, 122, 1000);
        passed(3, a.longTapResult, "Swipe");

        long t = SystemClock.uptimeMillis();
        send(t, ACTION_DOWN, 243, 162);
        // Moves to x 200 and 150, then lifts at 100: a leftward swipe from 243.
        for (int x = 200; x >= 100; x -= 50) {
            after(10);
            send(t, x == 100 ? ACTION_UP : ACTION_MOVE, x, 162);
        }
        passed(4, a.swipeResult, "Pinch");

        twoFingers(420, 363, 202);
        passed(5, a.pinchResult, "Zoom");
        twoFingers(150, 203, 402);
        passed(6, a.zoomResult, "Single Tap");
        assertTrue(hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "calibrated"));

        // A fresh activity in the same test still shows all six rows, so the result must outlive
        // the first activity.
        ScreenCalibrationActivity next = Robolectric.buildActivity(ScreenCalibrationActivity.class).setup().get();
        for (View row : new View[] {next.singleTapContainer, next.doubleTapContainer, next.longPressContainer,
                next.swipeContainer, next.pinchContainer, next.zoomContainer}) {
            assertEquals(View.VISIBLE, row.getVisibility());
        }
    }
}
