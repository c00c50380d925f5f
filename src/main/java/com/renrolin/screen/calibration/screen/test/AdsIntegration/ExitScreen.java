/*
 * Shows an exit confirmation screen with leave, stay and rate buttons, and each button gets an
 * ExitClickListener with its own code 0, 1 or 2. When the device is online, onCreate loads a
 * native ad into ad_view_container, or, if native ads are off and banners are on, posts a
 * BannerLoader to that container. A native ad wins when both flags are set. The pause, resume and
 * destroy overrides pass the lifecycle on to the adView and nativeAd fields when they are
 * non-null.
 */
package com.renrolin.screen.calibration.screen.test.AdsIntegration;

import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.renrolin.screen.calibration.screen.test.R;

import androidx.appcompat.app.AppCompatActivity;

import s4.AdListenerAdapter;
import s4.AdLoadedListener;
import s4.ExitClickListener;

import androidx.activity.BannerLoader;

import s5.AdSettings;
import y3.AdUtils;


public class ExitScreen extends AppCompatActivity {

    public static final int DEFAULT_STATE = 0;

    public NativeAd nativeAd;
    public  AdView adView;
    public FrameLayout adContainer;
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();

    }


    @Override
    public void onPause() {
        // The ad is paused before super.onPause and resumed after super.onResume, so it stays
        // inactive for the whole time the activity is out of the foreground.
        if (adView != null)
            adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null)
            adView.resume();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit_screen);

        MaterialButton btnRateApp = findViewById(R.id.btnRateApp);
        Button btnLeave = findViewById(R.id.btnYes);
        Button btnStayHere = findViewById(R.id.btnNo);

        adContainer = findViewById(R.id.ad_view_container);

        if (AdUtils.isOnline(this)) {
            if (AdSettings.showNativeAd) {

                // This local NativeAdView is separate from the adView field. It is inflated with
                // no parent and handed to AdLoadedListener together with adContainer.
                NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.layout_show_medium, null);

                AdLoader adLoader = new AdLoader.Builder(this, "ca-app-pub-0000000000000000/0000000000")
                        .forNativeAd(new AdLoadedListener(this, adView, adContainer))
                        .withAdListener(new AdListenerAdapter())
                        .build();

                // Start loading the ad in the background.
                adLoader.loadAd(new AdRequest.Builder().build());
            } else if (AdSettings.showBannerAd) {
                // post queues the loader on the UI thread, so it runs after onCreate returns
                // instead of during it.
                adContainer.post(new BannerLoader(this, 15));
            }
        }
        btnLeave.setOnClickListener(new ExitClickListener(this, 0));
        btnStayHere.setOnClickListener(new ExitClickListener(this, 1));
        btnRateApp.setOnClickListener(new ExitClickListener(this, 2));
    }



}
