/*
 * Runs a touch calibration over four quadrant views and shows when it last ran. onCreate builds
 * the dialogs, loads preferences and the quadrants, shows the how-it-works dialog on first run and
 * prints the last calibration time. Pressing start calls startCalibration if no time is stored or
 * the stored time is more than five days old; otherwise it shows a not-required dialog.
 * startCalibration arms only the top-left quadrant. onTouch then rejects presses longer than 100
 * ms and otherwise runs a SampleAnalyzeTask, which receives this activity and its public fields.
 */
package com.renrolin.screen.calibration.screen.test;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.BannerLoader;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.renrolin.screen.calibration.screen.test.Utils.QuadrantLayout;

import f.ActionClickListener;
import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.calibration.CancelClickListener;
import app.calibration.SampleAnalyzeTask;

import s5.AdSettings;
import y3.AdUtils;

import java.text.SimpleDateFormat;

public class TouchScreenAnalyzeActivity extends AppCompatActivity implements View.OnTouchListener, View.OnClickListener {

    public static final int DEFAULT_STATE = 0;
    /**
     * Current sample step; startCalibration resets it to 1.
     */
    public int sampleStep;

    /**
     * Built on the first start press that finds calibration not yet due, then reused on later
     * presses.
     */
    public AlertDialog notRequiredDialog;
    public AlertDialog invalidGestureDialog;
    public AlertDialog helpDialog;
    /**
     * Used to show messages.
     */
    public ProgressDialog progressDialog;
    /**
     * Start calibration button.
     */
    public MaterialButton startButton;
    public Dialog howItWorksDialog;

    /**
     * Preferences holding the last calibration time and the first-run flag.
     */
    public SharedPreferences preferences;
    public AdView adView;
    /**
     * Only use when alert dialog with only cancel click listener is required.
     */
    public final CancelClickListener dialogClickListener = new CancelClickListener(0);
    public TextView statusText;
    /**
     * The four quadrants in which samples are collected.
     */
    public QuadrantLayout topLeftQuadrant;
    public QuadrantLayout topRightQuadrant;
    public QuadrantLayout bottomLeftQuadrant;
    public QuadrantLayout bottomRightQuadrant;

    /**
     * Formats the time of the last calibration.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm");

    /**
     * Sample counter; startCalibration resets it to 1.
     */
    public int sampleCount;
    /**
     * Length in milliseconds of the last released press, measured from down time to up time.
     */
    public long touchDuration;
    public FrameLayout adContainer;

    /**
     * A stored 0 is the default for a missing key and means no calibration has been recorded, so
     * the status text is left unchanged. Otherwise the millisecond time is formatted with
     * dateFormat in the device's default time zone.
     */
    public void showLastCalibrated() {
        // Show the last time calibration was run.
        long time = preferences.getLong("last_calibrated", 0);
        if (time != 0) {
            String timeStamp = dateFormat.format(time);
            statusText.setText(getString(R.string.last_calibrated) + " " + timeStamp);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the start button is handled; clicks from any other view fall through and do
        // nothing.
        switch (v.getId()) {
            case R.id.start:
                long time = preferences.getLong("last_calibrated", 0);
                // Five days is 5 × 24 × 60 × 60 × 1000 = 432,000,000 ms, and the final long factor
                // makes the product a long. A time stored six days ago exceeds this and
                // calibration starts again; a time stored two days ago shows the dialog instead.
                if (time == 0)
                    startCalibration();
                else if (System.currentTimeMillis() - time > 5 * 24 * 60 * 60 * 1000L)//5days
                    startCalibration();
                else {
                    if (notRequiredDialog == null) {

                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                        alertDialogBuilder.setTitle(R.string.not_required_title);
                        // The message is set straight on the builder's params, with the text taken
                        // from the resource through the builder's own context.
                        AlertController.AlertParams params = alertDialogBuilder.params;
                        params.message = params.context.getText(R.string.not_required_msg);
                        alertDialogBuilder.setCancelListener(new CancelClickListener(1));

                        notRequiredDialog = alertDialogBuilder.create();
                    }
                    notRequiredDialog.show();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_touch_screen_analyze);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        adContainer = findViewById(R.id.ad_view_container);

        // A banner is requested only when the device is online and banners are enabled, and
        // posting runs the loader after onCreate.
        if (AdUtils.isOnline(this) && AdSettings.showBannerAd) {
            adContainer.post(new BannerLoader(this, 17));

        }

        // Three dialogs share dialogClickListener as their cancel listener. The invalid-gesture
        // dialog gets no message here because onTouch fills it in before each show.
        AlertDialog.Builder invalidAlertDialogBuilder = new AlertDialog.Builder(this);
        invalidAlertDialogBuilder.setCancelListener(dialogClickListener);
        invalidAlertDialogBuilder.setTitle(R.string.invalid_gesture);
        invalidGestureDialog = invalidAlertDialogBuilder.create();

        AlertDialog.Builder howItWorksAlertBuilder = new AlertDialog.Builder(this);
        howItWorksAlertBuilder.setCancelListener(dialogClickListener);
        howItWorksAlertBuilder.setTitle(R.string.how_it_works_title);
        howItWorksDialog = howItWorksAlertBuilder.create();

        AlertDialog.Builder helpAlertBuilder = new AlertDialog.Builder(this);
        helpAlertBuilder.setCancelListener(dialogClickListener);
        helpAlertBuilder.setTitle(R.string.help_title);
        String mes = getString(R.string.help_msg);
        helpAlertBuilder.params.message = mes;
        helpDialog = helpAlertBuilder.create();


        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        // This replaces the builder-made dialog stored above with a custom, non-cancelable layout,
        // so Back and outside taps do not close it and btnTOK is the way out.
        howItWorksDialog = new Dialog(this);
        howItWorksDialog.setContentView(R.layout.dialog_how_it_works_layout);
        howItWorksDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        howItWorksDialog.setCancelable(false);

        Button btnTOK = howItWorksDialog.findViewById(R.id.btnTOK);
        btnTOK.setOnClickListener(new ActionClickListener(this, 4));

        // Preferences have to be loaded before showLastCalibrated below runs and before any start
        // click reads them.
        preferences = getSharedPreferences("my_pref", MODE_PRIVATE);

        startButton = findViewById(R.id.start);
        startButton.setOnClickListener(this);

        topLeftQuadrant = findViewById(R.id.oneone);
        topRightQuadrant = findViewById(R.id.onetwo);
        bottomLeftQuadrant = findViewById(R.id.twoone);
        bottomRightQuadrant = findViewById(R.id.twotwo);

        statusText = findViewById(R.id.status);

        // The flag is written as false before the dialog shows, so the steps appear only once even
        // if the user leaves without pressing OK. apply saves the change asynchronously.
        if (preferences.getBoolean("first_time", true)) {
            // It is the first time, show calibration steps
            preferences.edit().putBoolean("first_time", false).apply();
            howItWorksDialog.show();
        }

        showLastCalibrated();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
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
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        finish();

    }

    /**
     * Rejects anything but a short tap, otherwise starts analyzing the sample.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        QuadrantLayout quadrant = (QuadrantLayout)v;
        // Returning true for every action, including ACTION_DOWN, keeps this view receiving the
        // rest of the gesture, so the ACTION_UP handled below arrives.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
                // A press that goes down at 1000 ms and up at 1150 ms lasts 150 ms, which is above
                // 100, so it is rejected. A press of 80 ms goes on to the analysis.
                touchDuration = event.getEventTime() - event.getDownTime();
                if(touchDuration > 100) {
                    String mes = getString(R.string.invalid_gesture_msg);
                    // Both the controller's message and, if it already exists, the message view
                    // are set, so the text appears on the first show and on later ones.
                    AlertController controller = invalidGestureDialog.controller;
                    controller.message = mes;
                    TextView messageView = controller.messageView;
                    if (messageView != null) {
                        messageView.setText(mes);
                    }
                    invalidGestureDialog.show();
                    return true;
                }
                // A fresh task is made for each accepted tap. After execute the code falls out of
                // the switch and returns true.
                SampleAnalyzeTask sampleAnalyzeTask = new SampleAnalyzeTask(this);
                sampleAnalyzeTask.execute();

        }
        return true;
    }

    public void startCalibration() {
        // All four overlays are shown, but only the top-left quadrant gets the indicator and the
        // touch listener, so sampling begins there.
        topLeftQuadrant.overlay.setVisibility(View.VISIBLE);
        topRightQuadrant.overlay.setVisibility(View.VISIBLE);
        bottomLeftQuadrant.overlay.setVisibility(View.VISIBLE);
        bottomRightQuadrant.overlay.setVisibility(View.VISIBLE);

        progressDialog.setTitle(R.string.please_wait);

        helpDialog.show();

        topLeftQuadrant.indicator.setVisibility(View.VISIBLE);
        statusText.setText("Sample 1");
        topLeftQuadrant.setOnTouchListener(this);
        sampleStep = 1;
        sampleCount = 1;
        // Disabling start means the button cannot be pressed again while sampling is under way.
        startButton.setEnabled(false);
    }

    /**
     * Writes the time with an " ms" suffix into the given sample slot; for example, index 2 and
     * time 42 put "42 ms" in slot 2.
     */
    public static void showQuadrantTime(QuadrantLayout view, int index, long time) {
        view.setSampleTime(index, time + " ms");
    }

}
