/*
 * Shows a web page in a WebView with no title bar, and a PolicyWebViewClient that receives this
 * activity handles page events. Back clears keepLoading before finishing. loadingDialog is static,
 * so every instance shares it.
 */
package com.renrolin.screen.calibration.screen.test.AdsIntegration;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

import com.renrolin.screen.calibration.screen.test.R;

import androidx.appcompat.app.AppCompatActivity;

import s4.PolicyWebViewClient;

public class PrivacyPolicyActivity extends AppCompatActivity {

    public WebView webView;
    public static  Dialog loadingDialog;
    public final String fetchingMessage = "Fetching Privacy & Policy";
    public boolean keepLoading = true;

    @Override
    public void onBackPressed() {
        keepLoading = false;
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to be called before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE); /* remove the title bar */
        setContentView(R.layout.activity_privacy_policy);

        webView = findViewById(R.id.webView);
        webView.setWebViewClient(new PolicyWebViewClient(this));

        // A wide viewport with overview mode lays the page out at its own width and zooms out to
        // fit the screen. The next two lines allow pinch zoom with the built-in controls.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);

        webView.loadUrl("https://policy.example/home");


    }
}
