/*
 * Touch listener that passes every event on the calibration pad to the activity's scale and
 * gesture detectors, reaching the activity directly or through a PinchCalibrationTask.
 */
package androidx.appcompat.widget;

import android.view.MotionEvent;
import android.view.View;

import app.calibration.PinchCalibrationTask;

import com.renrolin.screen.calibration.screen.test.ScreenCalibrationActivity;

/**
 * The calibration pad's touch listener. kind 1 (ScreenCalibrationActivity) feeds both detectors
 * and leaves the event unconsumed, so a plain tap still reaches the pad's click listener; kind 2
 * (PinchCalibrationTask, from the pinch step on) feeds them and consumes the event.
 */
public final class CalibrationPadTouchListener implements View.OnTouchListener {
    public final Object owner;
    public final int kind;

    public CalibrationPadTouchListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ScreenCalibrationActivity activity;
        // Any kind other than 1 is read as a PinchCalibrationTask owner, so a different owner type
        // throws ClassCastException here.
        switch (this.kind) {
            case 1: {
                activity = (ScreenCalibrationActivity) owner;
                break;
            }
            default: {
                activity = ((PinchCalibrationTask) owner).activity;
                break;
            }
        }
        // Both detectors see every event whatever the kind, the scale detector first.
        activity.scaleDetector.onTouchEvent(event);
        activity.gestureDetector.onTouchEvent(event);
        return this.kind != 1;
    }
}
