/*
 * Hosts the main menu screen: onCreate sets up the toolbar, logs an analytics event, gets a shared
 * AppUpdateManager and attaches click listeners to five tiles, while launchTest maps a mode number
 * to the activity it starts. The update manager and its listener are set in onCreate and then used
 * by checkForUpdate, onResume and onDestroy, so onCreate must run before any of them. onResume
 * repeats the update query and loads an interstitial ad only when every premium and AdConfig check
 * passes. Both back and up navigation lead to ExitScreen or PurchaseActivity, depending on premium
 * status.
 */
package com.renrolin.screen.calibration.screen.test;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.android.play.core.appupdate.AppUpdateComponent;
import com.google.android.play.core.appupdate.AppUpdateComponentHolder;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.ContextHolder;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.renrolin.screen.calibration.screen.test.AdsIntegration.AboutUsActivity;
import com.renrolin.screen.calibration.screen.test.AdsIntegration.ExitScreen;
import com.renrolin.screen.calibration.screen.test.AdsIntegration.PurchaseActivity;

import app.calibration.ActivityHolderCallback;
import app.calibration.AdShowClickListener;
import app.calibration.UpdateResultListener;

import s4.AdLoadListener;

import y3.PremiumUtils;

import s5.AdConfig;

public class MainActivity extends AppCompatActivity {

    public static final int defaultMode = 0;

    public int mode = defaultMode;

    public FirebaseAnalytics mFirebaseAnalytics;

    public AppUpdateManager appUpdateManager;
    /**
     * Created in onCreate right after appUpdateManager is assigned, so a non-null listener implies
     * a non-null manager.
     */
    public ActivityHolderCallback appUpdateListener;

    /**
     * A non-null value blocks a new load in onResume, and onResume clears it for premium users.
     */
    public InterstitialAd interstitialAd;

    /**
     * The listener is registered while holding the appUpdateManager lock, the same lock onDestroy
     * uses to unregister it, so adding and removing never interleave.
     */
    public final void checkForUpdate() {
        // If the Task has already completed when the success listener is added below, the listener
        // still receives the result, because Play Tasks deliver completed results to late
        // listeners.
        Task request = appUpdateManager.getAppUpdateInfo();

        // Register the listener with the manager
        synchronized (appUpdateManager) {
            appUpdateManager.listeners.register(appUpdateListener);
        }

        request.addOnSuccessListener(new UpdateResultListener(this, 1));
    }

    @Override
    public final void onBackPressed() {
        // super is not called, so back never closes this activity directly. The started screen
        // opens on top of this one, and which screen it is depends only on the premium check.
        if (PremiumUtils.isPremium(this)) {
            Intent i = new Intent(MainActivity.this, ExitScreen.class);
            startActivity(i);

        } else {
            Intent i = new Intent(MainActivity.this, PurchaseActivity.class);
            startActivity(i);

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Non-null here because the toolbar was installed as the action bar on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("TouchScreenMainPageId", "onCreate");
        // Runs on every onCreate, so recreating the activity (for example on rotation) logs the
        // event again.
        mFirebaseAnalytics.logEvent("TouchScreenMainLoaded", bundle);

        // The shared component is created once and then reused
        AppUpdateComponent component;
        synchronized (AppUpdateComponentHolder.class) {
            if (AppUpdateComponentHolder.component == null) {
                // The application context is preferred so the process-wide component does not keep
                // this activity alive. The activity itself is used only if that context is null.
                Context applicationContext = getApplicationContext();
                ContextHolder contextHolder = new ContextHolder(applicationContext == null ? this : applicationContext, 0);
                AppUpdateComponentHolder.component = new AppUpdateComponent(contextHolder);
            }
            component = AppUpdateComponentHolder.component;
        }
        // appUpdateManager must be set before checkForUpdate below and before onResume, which both
        // dereference it.
        appUpdateManager = component.managerProvider.get();
        appUpdateListener = new ActivityHolderCallback(this);

        // Must follow both assignments above, because it dereferences appUpdateManager and
        // registers appUpdateListener.
        checkForUpdate();
        MaterialButton btnCalibration = findViewById(R.id.btnCalibration);
        RelativeLayout btnScreenRepair = findViewById(R.id.btnScreenRepair);
        LinearLayout btnScreenTest = findViewById(R.id.btnScreenTest);
        LinearLayout btnMultiTouchTest = findViewById(R.id.btnMultiTouchTest);
        RelativeLayout btnScreenColor = findViewById(R.id.btnScreenColorTest);

        // The tiles get indices 0 to 4 in this order. What each index selects is decided inside
        // AdShowClickListener, not here.
        btnCalibration.setOnClickListener(new AdShowClickListener(this, 0));
        btnScreenTest.setOnClickListener(new AdShowClickListener(this, 1));
        btnMultiTouchTest.setOnClickListener(new AdShowClickListener(this, 2));
        btnScreenRepair.setOnClickListener(new AdShowClickListener(this, 3));
        btnScreenColor.setOnClickListener(new AdShowClickListener(this, 4));
    }


    /**
     * Handles modes 1 to 5 only; any other value, 0 included, starts nothing. The Intent uses the
     * application context only to resolve the target class, and the launch still happens from this
     * activity.
     */
    public final void launchTest(int mode) {
        if (mode == 1) {
            Intent intent = new Intent(getApplicationContext(), ScreenCalibrationActivity.class);
            startActivity(intent);
        } else if (mode == 2) {
            Intent intent = new Intent(getApplicationContext(), TouchTestActivity.class);
            startActivity(intent);
        } else if (mode == 3) {
            Intent intent = new Intent(getApplicationContext(), MultiTouchTestActivity.class);
            startActivity(intent);
        } else if (mode == 4) {
            Intent intent = new Intent(getApplicationContext(), TouchScreenAnalyzeActivity.class);
            startActivity(intent);
        } else if (mode == 5) {
            Intent intent = new Intent(getApplicationContext(), ScreenColorTestActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Routes the toolbar up arrow through the same premium-based branch as the back key.
        onBackPressed();
        return true;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_info) {
            Intent intent = new Intent(getApplicationContext(),AboutUsActivity.class);
            // If AboutUsActivity is already in the task, the activities above it are cleared and
            // that instance is brought forward instead of a second one being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return true;
        }
        // Any unhandled item falls through to the framework's default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onDestroy() {
        // Unregisters under the same lock used for registration. appUpdateListener is only set
        // after appUpdateManager, so appUpdateManager is non-null here whenever the listener is.
        if (appUpdateListener != null) {
            synchronized (appUpdateManager) {
                appUpdateManager.listeners.unregister(appUpdateListener);
            }
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Premium users drop any held ad, so nothing is shown to them after resuming.
        if (PremiumUtils.isPremium(this) && interstitialAd != null) {
            interstitialAd = null;
        }

        // The check runs again on every resume, with listener mode 0 here and mode 1 in
        // checkForUpdate.
        Task request = appUpdateManager.getAppUpdateInfo();

        request.addOnSuccessListener(new UpdateResultListener(this, 0));

        // All four conditions must hold for a load to start: ads allowed, not premium,
        // interstitials enabled and no ad already held.
        if (PremiumUtils.canShowAds(this)) {
            if (!PremiumUtils.isPremium(getApplicationContext())) {
                if (AdConfig.interstitialEnabled && interstitialAd == null) {
                    // A frequency of 0 means no cap. With frequency 3, a load starts while
                    // shownCount is 0, 1 or 2, and stops once it reaches 3.
                    if (AdConfig.frequency == 0 || AdConfig.shownCount < AdConfig.frequency) {
                        AdRequest adRequest = new AdRequest.Builder().build();

                        // Loading is asynchronous, and the outcome is delivered to AdLoadListener
                        // with this activity and mode 1.
                        InterstitialAd.load(
                                this,
                                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                                adRequest,
                                new AdLoadListener(this, 1));
                    }
                }
            }
        }
    }
}
