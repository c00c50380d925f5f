/*
 * Robolectric test that taps the colour screen through its four colours and checks that the next
 * tap closes it.
 */
package com.renrolin.screen.calibration.screen.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColourTest {

    @Test
    public void tapsShowEachColourThenClose() {
        ScreenColorTestActivity a = Robolectric.buildActivity(ScreenColorTestActivity.class).setup().get();
        View colour = a.findViewById(R.id.relColor);
        TextView count = a.findViewById(R.id.displayCount);
        int[] colours = {Color.RED, Color.GREEN, Color.BLUE, Color.BLACK};
        // At step i the background must be colours[i] and the counter must read 4 - i, the colours
        // left including the current one: 4, 3, 2, 1. Red is shown at start, so there is no click
        // before step 0.
        for (int i = 0; i < 4; i++) {
            if (i > 0) colour.performClick();
            assertEquals(colours[i], ((ColorDrawable) colour.getBackground()).getColor());
            assertEquals(String.valueOf(4 - i), count.getText().toString());
            assertFalse(a.isFinishing());
        }
        // The tap after black finishes the activity.
        colour.performClick();
        assertTrue(a.isFinishing());
    }
}
