/*
 * Robolectric tests for the exit screen's buttons and for which ad ends up in its container. open
 * builds the activity and drains the main looper, so posted work such as a BannerLoader run or an
 * ad callback has finished before the assertions.
 */
package com.renrolin.screen.calibration.screen.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.renrolin.screen.calibration.screen.test.AdsIntegration.ExitScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import s5.AdSettings;

@RunWith(RobolectricTestRunner.class)
public class ExitScreenTest {
    @After
    public void resetAds() {
        // showNativeAd is static, so a test that turns it off would otherwise affect every later
        // test.
        AdSettings.showNativeAd = true;
    }

    private static ExitScreen open() {
        ExitScreen exit = Robolectric.buildActivity(ExitScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return exit;
    }

    @Test
    public void leaveAndStayBothCloseTheScreen() {
        ExitScreen exit = open();
        // Yes leaves the app and No stays, but both finish this screen, so isFinishing is true
        // either way; a fresh screen is opened for the second click.
        exit.findViewById(R.id.btnYes).performClick();
        assertTrue(exit.isFinishing());
        exit = open();
        exit.findViewById(R.id.btnNo).performClick();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void rateOpensTheStorePage() {
        ExitScreen exit = open();
        exit.findViewById(R.id.btnRateApp).performClick();
        Intent intent = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Same market link as the about screen, because both use openStorePage.
        assertEquals("market://details?id=" + exit.getPackageName(), intent.getDataString());
    }

    @Test
    public void onlineTheNativeAdStandsInTheContainer() {
        ExitScreen exit = open();
        assertNotNull(exit.nativeAd);
        // The native path replaces the container's content, leaving the NativeAdView as its first
        // child.
        assertTrue(exit.adContainer.getChildAt(0) instanceof NativeAdView);
    }

    @Test
    public void withNativeAdsOffABannerStandsInTheContainer() {
        AdSettings.showNativeAd = false;
        ExitScreen exit = open();
        assertNotNull(exit.adView);
        // With native ads off the banner path runs instead. The same object must be both the
        // stored adView and the container's first child, because BannerLoader empties the
        // container before adding the banner.
        assertSame(exit.adView, exit.adContainer.getChildAt(0));
    }
}
