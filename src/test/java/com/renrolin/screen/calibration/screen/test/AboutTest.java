/*
 * Robolectric tests for the about screen's buttons and for the privacy page's loading dialog. Each
 * click is checked through the intent it started or the dialog it opened, read back from
 * Robolectric shadows.
 */
package com.renrolin.screen.calibration.screen.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renrolin.screen.calibration.screen.test.AdsIntegration.AboutUsActivity;
import com.renrolin.screen.calibration.screen.test.AdsIntegration.PrivacyPolicyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    /**
     * Web store link for this package; the share text must match it exactly.
     */
    private static final String LINK = "https://play.google.com/store/apps/details?id=com.renrolin.screen.calibration.screen.test";

    @Test
    public void aboutActions() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();

        about.findViewById(R.id.btnShareApp).performClick();
        // The chooser intent is what was started; the actual send intent travels inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(LINK, send.getStringExtra(Intent.EXTRA_TEXT));

        about.findViewById(R.id.btnRateApp).performClick();
        Intent rate = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The market link is the one recorded, so the web fallback in openStorePage does not run
        // here.
        assertEquals("market://details?id=com.renrolin.screen.calibration.screen.test", rate.getDataString());

        about.findViewById(R.id.btnLicence).performClick();
        AlertDialog licences = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(licences.isShowing());
        // The licence dialog's view is a WebView, and its last loadDataWithBaseURL call holds the
        // rendered HTML.
        WebView page = (WebView) shadowOf(licences).getView();
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        // Reads the whole raw notices resource in one call, because the delimiter matches only at
        // the start of the input.
        String xml = new Scanner(about.getResources().openRawResource(R.raw.notices), "UTF-8").useDelimiter("\\A").next();
        // Every name tag in the notices must appear in the HTML, and there must be exactly 7 of
        // them, so a dropped or added entry fails.
        Matcher names = Pattern.compile("<name>(.*?)</name>").matcher(xml);
        int count = 0;
        while (names.find()) {
            assertTrue(names.group(1), html.contains(names.group(1)));
            count++;
        }
        assertEquals(7, count);

        about.findViewById(R.id.tvPrivacy).performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(),
                shadowOf(about).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void policyPageShowsLoadingUntilFinished() {
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        // setup has already run onCreate, so the WebView has been given its start page.
        String url = shadowOf(policy.webView).getLastLoadedUrl();
        assertEquals("https://policy.example/home", url);

        WebViewClient client = shadowOf(policy.webView).getWebViewClient();
        // Calls the registered client directly to drive the page start and finish events that the
        // test needs.
        client.onPageStarted(policy.webView, url, null);
        // Kept in a local variable because onPageFinished nulls the static field, and the test
        // must still check the same dialog afterwards.
        Dialog loading = PrivacyPolicyActivity.loadingDialog;
        assertTrue(loading.isShowing());
        assertEquals(policy.fetchingMessage, shadowOf((ProgressDialog) loading).getMessage());

        client.onPageFinished(policy.webView, url);
        // Drains the main looper so any posted dismissal has run before isShowing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(loading.isShowing());
    }
}
