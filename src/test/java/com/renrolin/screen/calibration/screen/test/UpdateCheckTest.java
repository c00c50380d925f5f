/*
 * Checks that starting MainActivity launches the update flow with request code 11 when the update
 * manager reports availability 2, and nothing when it reports 1; the availability is a static
 * field, reset to 1 after each test.
 */
package com.renrolin.screen.calibration.screen.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.play.core.appupdate.AppUpdateManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    @After
    public void storeAnswersNoUpdate() {
        AppUpdateManager.availability = 1;
    }

    private ShadowActivity.IntentSenderRequest updateFlowOfStartedHome() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs posted main-looper work so the update check's callbacks finish before the last
        // request is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getLastIntentSenderRequest();
    }

    @Test
    public void availableUpdateStartsTheUpdateFlow() {
        AppUpdateManager.availability = 2;
        assertEquals(11, updateFlowOfStartedHome().requestCode);
    }

    @Test
    public void noUpdateStartsNothing() {
        assertNull(updateFlowOfStartedHome());
    }
}
