/*
 * Scale-gesture listener that records the finger span when a gesture starts. When the gesture
 * ends, it launches PinchCalibrationTask at most once for the pinch stage (step 4, where the span
 * must shrink) and once for the zoom stage (step 5, where it must grow). The start and end spans
 * are stored as touchX and touchY, which the task counts down and compares.
 */
package app.calibration;

import android.util.Log;
import android.view.ScaleGestureDetector;

import com.renrolin.screen.calibration.screen.test.ScreenCalibrationActivity;

public final class PinchGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final ScreenCalibrationActivity activity;
    public float startSpan;

    public PinchGestureListener(ScreenCalibrationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        startSpan = detector.getCurrentSpan();
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        PinchCalibrationTask task;
        // pinchFired and zoomFired stop a second launch for the same stage. A gesture in the wrong
        // direction returns before setting them, so the user can try again.
        if (activity.currentStep == 4 && !activity.pinchFired) {
            // An end span equal to the start span also returns here; only a strictly smaller span
            // counts as a pinch.
            if (!(detector.getCurrentSpan() < startSpan)) {
                return;
            }
            activity.pinchFired = true;
            Log.d("mytags", "pinch");
            activity.touchX = (int) startSpan;
            activity.touchY = (int) detector.getCurrentSpan();

            task = new PinchCalibrationTask(activity);
            task.execute();
        } else if (activity.currentStep == 5 && !activity.zoomFired) {
            if (!(detector.getCurrentSpan() > startSpan)) {
                return;
            }
            activity.zoomFired = true;
            Log.d("mytags", "zoom");
            activity.touchX = (int) startSpan;
            activity.touchY = (int) detector.getCurrentSpan();

            task = new PinchCalibrationTask(activity);
            task.execute();
        } else {
            return;
        }

    }
}
