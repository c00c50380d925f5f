/*
 * Drives the purchase screen against the billing stub, whose static paid answer decides whether
 * buying reports success and grants premium; with premium, MainActivity keeps no interstitial and
 * back still opens the exit screen.
 */
package com.renrolin.screen.calibration.screen.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.renrolin.screen.calibration.screen.test.AdsIntegration.ExitScreen;
import com.renrolin.screen.calibration.screen.test.AdsIntegration.PurchaseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import billing.BillingService;
import y3.PremiumUtils;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    /**
     * The paid answer is static and shared by every test in the JVM, so it is reset after each one
     * to keep a paid answer from leaking into a later test.
     */
    @After
    public void resetStore() {
        BillingService.setAnswerPaid(false);
    }

    /**
     * Reads the status right after the click, so the status must be set within the click itself.
     */
    private static String buy(PurchaseActivity purchase) {
        purchase.findViewById(R.id.btnBuy).performClick();
        return ((TextView) purchase.findViewById(R.id.purchaseStatus)).getText().toString();
    }

    @Test
    public void unpaidPurchaseGivesNoPremiumAndSaysSo() {
        PurchaseActivity purchase = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        assertEquals(purchase.getString(R.string.purchase_failed), buy(purchase));
        assertFalse(PremiumUtils.isPremium(purchase));
        purchase.findViewById(R.id.btnNoThanks).performClick();
        HomeScreenTest.assertStarted(purchase, ExitScreen.class);
    }

    @Test
    public void paidPurchaseStopsAdsAndBackOpensExit() {
        BillingService.setAnswerPaid(true);
        PurchaseActivity purchase = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        assertEquals(purchase.getString(R.string.purchase_done), buy(purchase));
        assertTrue(PremiumUtils.isPremium(purchase));

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs tasks posted to the main looper during startup, so any ad load has run before the
        // null check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(home.interstitialAd);
        home.onBackPressed();
        HomeScreenTest.assertStarted(home, ExitScreen.class);
    }
}
