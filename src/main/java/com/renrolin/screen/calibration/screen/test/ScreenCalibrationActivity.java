/*
 * Runs a step-by-step touch calibration on a test pad. currentStep selects which gesture counts: 0
 * is a tap seen through onClick, 1 a double tap, 2 a long press and 3 a fling. Each handler checks
 * its step and its own fired flag before starting a PinchCalibrationTask; the last three first
 * store the touch position through recordTouch. onCreate shows the result rows flagged in this
 * activity's private preferences and then deletes those flags, so a saved state is shown on one
 * launch only. A banner is queued when ads are allowed, and AdView lifecycle calls are forwarded
 * whenever one exists.
 */
package com.renrolin.screen.calibration.screen.test;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.BannerLoader;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.CalibrationPadTouchListener;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;

import app.calibration.PinchCalibrationTask;
import app.calibration.PinchGestureListener;

import y3.PremiumUtils;

import s5.AdConfig;

/**
 * Implementing both detector interfaces lets onCreate pass this activity as the GestureDetector's
 * gesture listener and as its double-tap listener.
 */
public class ScreenCalibrationActivity extends AppCompatActivity implements GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener, View.OnClickListener {

    public static final int initialMode = 0;

    public FrameLayout adContainer;
    public AdView adView;

    public TextView instructionName;
    public TextView instructionLabel;
    public LinearLayout singleTapContainer;
    public LinearLayout swipeContainer, longPressContainer, doubleTapContainer, zoomContainer, pinchContainer;
    public LinearLayout testPadContainer;

    public LottieAnimationView singleTapAnimation;
    public LottieAnimationView doubleTapAnimation;
    public LottieAnimationView longPressAnimation;
    public LottieAnimationView swipeAnimation;
    public LottieAnimationView zoomInAnimation;
    public LottieAnimationView zoomOutAnimation;

    public TextView singleTapResult;
    public TextView doubleTapResult;
    public TextView swipeResult;
    public TextView pinchResult;
    public TextView longTapResult;
    public TextView zoomResult;


    public TextView coordinatesText, accuracyText;
    public LinearLayout waitText;

    /**
     * Steps 0 to 3 are checked in this class; each handler does nothing unless its number matches.
     */
    public int currentStep = 0;
    /**
     * Each flag is set before its task starts and is never cleared here, so each gesture triggers
     * at most one task per activity instance.
     */
    public boolean singleTapFired, doubleTapFired, longPressFired, swipeFired, pinchFired, zoomFired;

    public int touchX, touchY;

    public SharedPreferences prefs;

    public GestureDetector gestureDetector;
    public ScaleGestureDetector scaleDetector;

    public boolean pinchDoneFlag = false;

    /**
     * Coordinates are truncated, not rounded, and are relative to the view that received the
     * event. For example, x = 123.7 is stored as 123.
     */
    public final void recordTouch(MotionEvent ev) {
        touchX = (int) ev.getX();
        touchY = (int) ev.getY();
    }

    @Override
    public final void onBackPressed() {
        // finish is called after the default back handling, so the activity closes even if the
        // default handling does not close it.
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_calibration);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        adContainer = findViewById(R.id.ad_view_container);

        if (PremiumUtils.canShowAds(this)) {

            if (AdConfig.bannerEnabled) {

                // post queues the loader on the container's message queue, so it runs after
                // onCreate returns rather than during it.
                adContainer.post(new BannerLoader(this, 16));
            }
        }

        // gesture stuff
        gestureDetector = new GestureDetector(this, this);
        scaleDetector = new ScaleGestureDetector(this, new PinchGestureListener(this));

        gestureDetector.setOnDoubleTapListener(this);
        // Step 2 depends on this, because onLongPress fires only while long-press detection is on.
        gestureDetector.setIsLongpressEnabled(true);

        instructionName = findViewById(R.id.instr_name);
        instructionLabel = findViewById(R.id.instr_label);

        coordinatesText = findViewById(R.id.coOrdinates);
        accuracyText = findViewById(R.id.accuracy);
        waitText = findViewById(R.id.waitText);

        testPadContainer = findViewById(R.id.testPadContainer);
        singleTapContainer = findViewById(R.id.singleTapContainer);
        doubleTapContainer = findViewById(R.id.doubleTapContainer);
        longPressContainer = findViewById(R.id.longPressContainer);
        swipeContainer = findViewById(R.id.swipeContainer);
        pinchContainer = findViewById(R.id.pinchContainer);
        zoomContainer = findViewById(R.id.zoomContainer);

        // getPreferences keeps a file private to this activity class, so these keys are not shared
        // with other screens.
        prefs = getPreferences(MODE_PRIVATE);

        // A missing key reads as false, which leaves the row at its layout-defined visibility.
        if (prefs.getBoolean("single", false))
            singleTapContainer.setVisibility(View.VISIBLE);

        if (prefs.getBoolean("double", false))
            doubleTapContainer.setVisibility(View.VISIBLE);

        if (prefs.getBoolean("long", false))
            longPressContainer.setVisibility(View.VISIBLE);

        if (prefs.getBoolean("swipe", false))
            swipeContainer.setVisibility(View.VISIBLE);

        if (prefs.getBoolean("pinch", false))
            pinchContainer.setVisibility(View.VISIBLE);

        if (prefs.getBoolean("zoom", false))
            zoomContainer.setVisibility(View.VISIBLE);

        singleTapAnimation = findViewById(R.id.singleTapAnimation);
        doubleTapAnimation = findViewById(R.id.doubleTapAnimation);
        longPressAnimation = findViewById(R.id.longTapAnimation);
        swipeAnimation = findViewById(R.id.swipeAnimation);
        zoomInAnimation = findViewById(R.id.zoomInAnimation);
        zoomOutAnimation = findViewById(R.id.zoomOutAnimation);

        singleTapResult = findViewById(R.id.txtSingleTapResult);
        doubleTapResult = findViewById(R.id.txtDoubleTapResult);
        longTapResult = findViewById(R.id.txtLongTapResult);
        swipeResult = findViewById(R.id.txtSwipeResult);
        pinchResult = findViewById(R.id.txtPinchResult);
        zoomResult = findViewById(R.id.txtZoomResult);

        // Only the single-tap animation starts visible, matching the starting step 0.
        singleTapAnimation.setVisibility(View.VISIBLE);
        doubleTapAnimation.setVisibility(View.GONE);
        longPressAnimation.setVisibility(View.GONE);
        swipeAnimation.setVisibility(View.GONE);
        zoomInAnimation.setVisibility(View.GONE);
        zoomOutAnimation.setVisibility(View.GONE);

        // The keys are removed only after all six were read above, so this launch still shows them
        // and the next launch does not.
        SharedPreferences.Editor editor = prefs.edit();

        editor.remove("single");
        editor.remove("double");
        editor.remove("long");
        editor.remove("swipe");
        editor.remove("pinch");
        editor.remove("zoom");
        // apply writes in the background and does not report failures.
        editor.apply();

        testPadContainer.setOnClickListener(this);

        // A click reaches onClick only when this touch listener returns false for the event; if it
        // consumes the touch, step 0 never fires.
        testPadContainer.setOnTouchListener(new CalibrationPadTouchListener(this, 1));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.testPadContainer) {
            // Step 0 does not call recordTouch itself; touchX and touchY keep whatever
            // onSingleTapUp last stored.
            if (currentStep == 0 && !singleTapFired) {
                singleTapFired = true;
                Log.d("mytags", "single tap");
                PinchCalibrationTask task = new PinchCalibrationTask(this);
                task.execute();
            }
        }
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent event) {
        // Returning true consumes the events inside a double tap; the step 1 work is done in
        // onDoubleTap.
        return true;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {
        // Confirmed single taps are ignored here, because step 0 is driven by the view click
        // instead.
        return false;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent event) {
        // Fires only during step 1 and only once, storing where the second tap landed.
        if (currentStep == 1 && !doubleTapFired) {
            doubleTapFired = true;
            Log.d("mytags", "double tap");
            recordTouch(event);
            PinchCalibrationTask task = new PinchCalibrationTask(this);
            task.execute();
        }

        return true;
    }

    @Override
    public final boolean onDown(MotionEvent event) {
        return false;
    }

    @Override
    public final boolean onFling(MotionEvent start, MotionEvent finish, float velocityX, float velocityY) {
        if (currentStep == 3 && !swipeFired) {
            swipeFired = true;
            Log.d("mytags", "swipe");
            // Stores where the swipe began, not where it ended.
            recordTouch(start);
            PinchCalibrationTask task = new PinchCalibrationTask(this);
            task.execute();
        }
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent event) {
        // Has no return value, so the long press cannot be consumed. The step guard makes repeated
        // long presses harmless.
        if (currentStep == 2 && !longPressFired) {
            longPressFired = true;
            Log.d("mytags", "long press");
            recordTouch(event);
            PinchCalibrationTask task = new PinchCalibrationTask(this);
            task.execute();
        }
    }

    @Override
    public final boolean onScroll(MotionEvent start, MotionEvent current, float distanceX,
                            float distanceY) {
        // Scrolls are ignored; only a completed fling counts for step 3.
        return false;
    }

    @Override
    public final void onShowPress(MotionEvent event) {
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent ev) {
        // Stores the position on every tap-up in any step, so the stored point can change even
        // when no step matches.
        recordTouch(ev);
        return false;
    }

    @Override
    public final void onPause() {
        // Each lifecycle call is skipped while adView is null.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public final void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
