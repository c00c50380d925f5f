/*
 * Presses three fingers one after another on the activity's touch view, then lifts the one at
 * index 1, and after each stage draws the view onto a recording canvas to count its circles and
 * collect its text.
 */
package com.renrolin.screen.calibration.screen.test;

import static com.renrolin.screen.calibration.screen.test.ScreenCalibrationTest.ev;
import static android.view.MotionEvent.*;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultiTouchTest {

    /** Draws the view and checks it shows n markers and the count n. */
    private static void shows(View v, int n) {
        int[] circles = {0};
        StringBuilder text = new StringBuilder();
        v.draw(new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawCircle(float x, float y, float r, Paint p) {
                circles[0]++;
            }

            @Override
            public void drawText(String s, float x, float y, Paint p) {
                text.append(s);
            }
        });
        // Every circle counts and all texts are joined without separators, so the view must draw
        // exactly n circles and a single text.
        assertEquals(n, circles[0]);
        assertEquals("Fingers: " + n, text.toString());
    }

    @Test
    public void threeFingersThenOneLifted() {
        View v = Robolectric.buildActivity(MultiTouchTestActivity.class).setup().get().touchView;
        long t = SystemClock.uptimeMillis();
        int shift = ACTION_POINTER_INDEX_SHIFT;
        v.dispatchTouchEvent(ev(t, ACTION_DOWN, 50, 50));
        // POINTER_DOWN with 1 << shift means the pointer at index 1 went down; ev gives pointer i
        // the id i.
        v.dispatchTouchEvent(ev(t, ACTION_POINTER_DOWN | 1 << shift, 50, 50, 150, 150));
        v.dispatchTouchEvent(ev(t, ACTION_POINTER_DOWN | 2 << shift, 50, 50, 150, 150, 250, 250));
        shows(v, 3);
        // Lifting index 1 leaves pointers 0 and 2.
        v.dispatchTouchEvent(ev(t, ACTION_POINTER_UP | 1 << shift, 50, 50, 150, 150, 250, 250));
        shows(v, 2);
    }
}
