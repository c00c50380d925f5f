/*
 * Robolectric tests for the home screen. Each test button must start its test, directly when
 * offline and after the interstitial is dismissed when online. The menu, back and up actions must
 * open the about and purchase screens. BUTTONS and TESTS are parallel arrays, so button i must
 * start TESTS[i], and resetAds restores the static counters the tests change.
 */
package com.renrolin.screen.calibration.screen.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.renrolin.screen.calibration.screen.test.AdsIntegration.AboutUsActivity;
import com.renrolin.screen.calibration.screen.test.AdsIntegration.PurchaseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import s5.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private static final int[] BUTTONS = {R.id.btnCalibration, R.id.btnScreenTest, R.id.btnMultiTouchTest,
            R.id.btnScreenRepair, R.id.btnScreenColorTest};
    private static final Class<?>[] TESTS = {ScreenCalibrationActivity.class, TouchTestActivity.class,
            MultiTouchTestActivity.class, TouchScreenAnalyzeActivity.class, ScreenColorTestActivity.class};

    @After
    public void resetAds() {
        AdConfig.shownCount = 0;
        AdConfig.frequency = 0;
    }

    static void assertStarted(Activity activity, Class<?> expected) {
        assertEquals(expected.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineEachButtonStartsItsTestStraight() {
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // With no active network AdUtils.isOnline is false, so canShowAds is false and no
        // interstitial loads.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(home.interstitialAd);
        for (int i = 0; i < BUTTONS.length; i++) {
            home.findViewById(BUTTONS[i]).performClick();
            assertStarted(home, TESTS[i]);
        }
        // No ad was shown, so nothing was counted.
        assertEquals(0, AdConfig.shownCount);
    }

    @Test
    public void eachButtonStartsItsTestWhenTheInterstitialIsDismissed() {
        // The controller is kept so the activity can be paused and resumed between rounds.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        for (int i = 0; i < BUTTONS.length; i++) {
            if (i > 0) {
                controller.pause().resume(); // back from the test: the next ad loads
            }
            shadowOf(Looper.getMainLooper()).idle();
            // An ad must be loaded before each click, since dismissing the previous one cleared
            // the field.
            assertNotNull(home.interstitialAd);
            home.findViewById(BUTTONS[i]).performClick();
            assertNull(shadowOf(home).getNextStartedActivity()); // the ad is on screen
            shadowOf(Looper.getMainLooper()).idle(); // and is dismissed
            assertStarted(home, TESTS[i]);
            // One increment per dismissed ad: after button i the count is i + 1, reaching 5 after
            // the last of the five rounds.
            assertEquals(i + 1, AdConfig.shownCount);
            assertNull(home.interstitialAd);
        }
        // Once the cap is reached, no more interstitials load.
        AdConfig.frequency = 5;
        // With shownCount at 5 and frequency set to 5, this resume must load nothing, so the field
        // stays null.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(home.interstitialAd);
    }

    @Test
    public void infoOpensAboutAndBackAndUpOpenPurchase() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.action_info);
        assertStarted(home, AboutUsActivity.class);
        // Back from home opens the purchase offer instead of closing the app.
        home.onBackPressed();
        assertStarted(home, PurchaseActivity.class);
        // The up button leads to the same purchase screen.
        shadowOf(home).clickMenuItem(android.R.id.home);
        assertStarted(home, PurchaseActivity.class);
    }
}
