/*
 * Runs one timed stage of the touchscreen calibration wizard. In the background it counts two
 * values taken from the activity's touchX and touchY down in five steps, one second apart, and
 * publishes each pair. The last step also publishes their gap, which the UI shows as an accuracy
 * percentage. When the run ends, onPostExecute reads currentStep (0 to 5) to record the finished
 * stage in preferences, mark it done, and switch the animation and instructions to the next stage.
 * Stage 5 resets the wizard to step 0 and shows a completion dialog. The activity's fields are
 * shared state that this task reads and mutates.
 */
package app.calibration;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.CalibrationPadTouchListener;

import com.renrolin.screen.calibration.screen.test.R;
import com.renrolin.screen.calibration.screen.test.ScreenCalibrationActivity;

public final class PinchCalibrationTask extends AsyncTask<Void, Integer, Void> {
    public final ScreenCalibrationActivity activity;
    /**
     * Countdown value derived from touchX; it is published as the first progress value and shown
     * as the first coordinate.
     */
    public int spanOne;
    /**
     * Absolute gap between the two final spans, set only on the last step; the UI shows 100 minus
     * this value as accuracy.
     */
    public int spanDelta;
    public int spanTwo;

    public PinchCalibrationTask(ScreenCalibrationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public Void doInBackground(Void[] params) {
        // Integer division keeps the remainder out of the jump; for example, touchX 250 gives
        // xjump 62, so steps 0 to 3 yield 250, 188, 126 and 64.
        int xjump = Math.abs(activity.touchX) / 4;
        int yjump = Math.abs(activity.touchY) / 4;
        // Steps 0 to 3 publish a pair and pause one second each; step 4 publishes the final triple
        // and pauses two seconds.
        for (int step = 0; step < 5; step++) {
            if (step == 4) {
                try {
                    // The flag is set before the final publish so that onProgressUpdate, which
                    // checks it, treats this update as the result.
                    activity.pinchDoneFlag = true;
                    // At step 4 the span is |touchX| minus 4 times (|touchX| / 4), which is
                    // |touchX| mod 4: 250 gives 2, 103 gives 3. Both final spans are therefore in
                    // 0 to 3, so spanDelta is in 0 to 3 and the accuracy shown is 97 to 100
                    // percent.
                    spanOne = Math.abs(activity.touchX) - step * xjump;
                    spanTwo = Math.abs(activity.touchY) - step * yjump;

                    spanDelta = Math.abs(spanOne - spanTwo);
                    publishProgress(spanOne, spanTwo, spanDelta);
                    Thread.sleep(2000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // The final values were already published before the pause, so returning early
                    // still lets onPostExecute advance the stage.
                    return null;
                }
            } else {
                spanOne = Math.abs(activity.touchX) - step * xjump;
                spanTwo = Math.abs(activity.touchY) - step * yjump;

                publishProgress(spanOne, spanTwo);
                try {
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {
                    // An interrupt during steps 0 to 3 only shortens that pause; the countdown
                    // continues.
                    e.printStackTrace();
                }
            }

        }
        return null;
    }

    @Override
    public void onPostExecute(Void ret) {
        super.onPostExecute(ret);

        // One editor collects the flag for whichever stage finished; it is applied once after the
        // branch.
        SharedPreferences.Editor editor = activity.prefs.edit();
        // currentStep names the stage that just ran. Each branch records it, shows only the next
        // stage's animation, tints the finished container and advances the step. A value outside 0
        // to 5 matches no branch, so only an empty edit is applied and waitText is hidden.
        if (activity.currentStep == 0) {

            editor.putBoolean("single", true);
            activity.singleTapAnimation.setVisibility(View.GONE);
            activity.doubleTapAnimation.setVisibility(View.VISIBLE);
            activity.longPressAnimation.setVisibility(View.GONE);
            activity.swipeAnimation.setVisibility(View.GONE);
            activity.zoomInAnimation.setVisibility(View.GONE);
            activity.zoomOutAnimation.setVisibility(View.GONE);


            activity.singleTapContainer.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#4CAF50")));
            activity.instructionName.setText(activity.getString(R.string.double_tap));
            activity.instructionLabel.setText(activity.getString(R.string.tap_twice));

            activity.currentStep++;
        } else if (activity.currentStep == 1) {
            editor.putBoolean("double", true);
            activity.singleTapAnimation.setVisibility(View.GONE);
            activity.doubleTapAnimation.setVisibility(View.GONE);
            activity.longPressAnimation.setVisibility(View.VISIBLE);
            activity.swipeAnimation.setVisibility(View.GONE);
            activity.zoomInAnimation.setVisibility(View.GONE);
            activity.zoomOutAnimation.setVisibility(View.GONE);


            activity.doubleTapContainer.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#4CAF50")));
            activity.currentStep++;

            activity.instructionLabel.setText(activity.getString(R.string.press_and_hold));
            activity.instructionName.setText(activity.getString(R.string.longpress));
        } else if (activity.currentStep == 2) {
            editor.putBoolean("long", true);

            activity.currentStep++;
            activity.instructionLabel.setText(activity.getString(R.string.swipe_left));
            activity.instructionName.setText(activity.getString(R.string.swipe));

            activity.singleTapAnimation.setVisibility(View.GONE);
            activity.doubleTapAnimation.setVisibility(View.GONE);
            activity.longPressAnimation.setVisibility(View.GONE);
            activity.swipeAnimation.setVisibility(View.VISIBLE);
            activity.zoomInAnimation.setVisibility(View.GONE);
            activity.zoomOutAnimation.setVisibility(View.GONE);

            activity.longPressContainer.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#4CAF50")));
        } else if (activity.currentStep == 3) {
            activity.currentStep++;
            editor.putBoolean("swipe", true);

            activity.singleTapAnimation.setVisibility(View.GONE);
            activity.doubleTapAnimation.setVisibility(View.GONE);
            activity.longPressAnimation.setVisibility(View.GONE);
            activity.swipeAnimation.setVisibility(View.GONE);
            activity.zoomInAnimation.setVisibility(View.VISIBLE);
            activity.zoomOutAnimation.setVisibility(View.GONE);


            activity.instructionLabel.setText(activity.getString(R.string.bring_two_fingers));
            activity.instructionName.setText(activity.getString(R.string.pinch_text));

            activity.swipeContainer.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#4CAF50")));
            // From the pinch stage onward, pad touches go to a CalibrationPadTouchListener built
            // with this task and kind 2.
            activity.testPadContainer.setOnTouchListener(new CalibrationPadTouchListener(this, 2));
        } else if (activity.currentStep == 4) {
            activity.currentStep++;
            editor.putBoolean("pinch", true);

            activity.singleTapAnimation.setVisibility(View.GONE);
            activity.doubleTapAnimation.setVisibility(View.GONE);
            activity.longPressAnimation.setVisibility(View.GONE);
            activity.swipeAnimation.setVisibility(View.GONE);
            activity.zoomInAnimation.setVisibility(View.GONE);
            activity.zoomOutAnimation.setVisibility(View.VISIBLE);

            activity.instructionLabel.setText(activity.getString(R.string.take_2_fingers));
            activity.instructionName.setText(activity.getString(R.string.zoom));

            activity.pinchContainer.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#4CAF50")));
        } else if (activity.currentStep == 5) {
            editor.putBoolean("zoom", true);


            activity.instructionLabel.setText(activity.getString(R.string.done));
            activity.instructionName.setText(activity.getString(R.string.done));

            // The wizard wraps back to step 0. The single-tap texts set next replace the "done"
            // texts set just above, so the screen is ready for a new run.
            activity.currentStep = 0;
            activity.testPadContainer.setOnClickListener(null);
            activity.instructionName.setText(activity.getString(R.string.single_tap));
            activity.instructionLabel.setText(activity.getString(R.string.tap_once));

            activity.zoomContainer
                    .setBackgroundTintList(ColorStateList
                            .valueOf(Color
                                    .parseColor("#4CAF50")));


            // The completion dialog cannot be cancelled by back or outside touch; its OK button
            // uses a kind 0 DismissClickListener.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            AlertController.AlertParams params = builder.params;
            params.message = "Your device touchscreen has been calibrated. ";
            params.cancelable = false;
            DismissClickListener listener = new DismissClickListener(activity, 0);
            params.positiveButtonText = "OK";
            params.positiveButtonListener = listener;
            builder.create().show();
        }

        // apply updates the in-memory preferences immediately and writes them to disk
        // asynchronously.
        editor.apply();
        activity.waitText.setVisibility(View.GONE);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        activity.waitText.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the accuracy text's layout space while it is hidden.
        activity.accuracyText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onProgressUpdate(Integer[] values) {
        super.onProgressUpdate(values);
        // Until the last step sets the flag, updates only change the coordinates text.
        if (activity.pinchDoneFlag) {
            // Only the final update carries a third value, the span gap; earlier pairs skip the
            // accuracy text.
            if (values.length > 2) {
                activity.accuracyText.setText(activity.getString(R.string.accuracy) + " " + (100 - values[2]) + " %");
                Log.e("66666666666  ", " " + (100 - values[2]) + " %");
                Log.e("66666666666  ", " " + activity.currentStep);

                // currentStep still names the stage under test here, because onPostExecute, which
                // advances it, runs after the progress updates already queued on the main thread.
                if (activity.currentStep == 0) {
                    activity.singleTapResult.setText("Tap Pass - " + (100 - values[2]) + " %");
                } else if (activity.currentStep == 1) {
                    activity.doubleTapResult.setText("Tap Pass - " + (100 - values[2]) + " %");
                } else if (activity.currentStep == 2) {
                    activity.longTapResult.setText("Tap Pass - " + (100 - values[2]) + " %");
                } else if (activity.currentStep == 3) {
                    activity.swipeResult.setText("Tap Pass - " + (100 - values[2]) + " %");
                } else if (activity.currentStep == 4) {
                    activity.pinchResult.setText("Tap Pass - " + (100 - values[2]) + " %");
                } else if (activity.currentStep == 5) {
                    activity.zoomResult.setText("Tap Pass - " + (100 - values[2]) + " %");
                }
            }
            activity.accuracyText.setVisibility(View.VISIBLE);
        }

        // Every update shows the current pair as "first,second", for example "188,98".
        activity.coordinatesText.setText(values[0] + "," + values[1]);
    }
}
