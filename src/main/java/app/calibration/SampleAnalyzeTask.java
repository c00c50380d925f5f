/*
 * Drives the per-quadrant sampling of touch response. Each run is chosen by the activity's
 * sampleStep (1 to 4). It shows a message in the activity's progress dialog, waits 5 seconds and
 * closes the dialog. When it finishes, it shows the measured touchDuration in the quadrant just
 * sampled, removes that quadrant's touch listener and indicator, and hands both to the next
 * quadrant in the order top-left, top-right, bottom-left, bottom-right. After bottom-right, it
 * either starts another round with a higher sampleCount or, once the count reaches 3, runs
 * ReferenceCalibrationTask.
 */
package app.calibration;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.renrolin.screen.calibration.screen.test.R;
import com.renrolin.screen.calibration.screen.test.TouchScreenAnalyzeActivity;

public final class SampleAnalyzeTask extends AsyncTask<Void, String, Void> {
    public final TouchScreenAnalyzeActivity activity;

    @Override
    public Void doInBackground(Void[] params) {
        // sampleStep names the quadrant just touched, and the message announces the next area, so
        // step 1 announces area 2. Values outside 1 to 4 publish nothing, and onPostExecute then
        // changes nothing.
        if ((activity.sampleStep == 1)) {

            publishProgress(new String[]{activity.getString(R.string.prep_area_2) + " " + activity.sampleCount + " " + activity.getString(R.string.resp_time_collection)});
            try {
                Thread.sleep(5000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            publishProgress(new String[]{null});
        } else if (activity.sampleStep == 2) {

            publishProgress(new String[]{activity.getString(R.string.prep_area_3) + " " + activity.sampleCount + " " + activity.getString(R.string.resp_time_collection)});
            try {
                Thread.sleep(5000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            publishProgress(new String[]{null});
        } else if (activity.sampleStep == 3) {

            publishProgress(new String[]{activity.getString(R.string.prep_area_4) + " " + activity.sampleCount + " " + activity.getString(R.string.resp_time_collection)});
            try {
                Thread.sleep(5000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            publishProgress(new String[]{null});
        } else if (activity.sampleStep == 4) {
            publishProgress(new String[]{activity.getString(R.string.analyzing_sample) + activity.sampleCount + " " + activity.getString(R.string.values)});
            try {
                Thread.sleep(5000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // Only when another round follows does the task announce area 1 with the next count,
            // for example count 2 gives "3", and wait another 5 seconds; at count 3 it goes
            // straight to closing.
            if (activity.sampleCount < 3) {

                publishProgress(new String[]{activity.getString(R.string.prep_area_1) + " " + (activity.sampleCount + 1) + " " + activity.getString(R.string.resp_time_collection)});
                try {
                    Thread.sleep(5000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }

            publishProgress(new String[]{null});
        }
        return null;
    }

    @Override
    public void onProgressUpdate(String[] progress) {
        super.onProgressUpdate(progress);
        // A null or empty message closes the dialog. Any text sets the message and calls show,
        // which reopens the dialog after an earlier cancel.
        if(progress==null || TextUtils.isEmpty(progress[0])){
            activity.progressDialog.cancel();
        }else{
            activity.progressDialog.setMessage(progress[0]);
            activity.progressDialog.show();
        }
    }

    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);

        // The same sampleStep read in doInBackground picks this branch, so the activity must not
        // change it while the task runs.
        if ((activity.sampleStep == 1)) {
            TouchScreenAnalyzeActivity.showQuadrantTime(activity.topLeftQuadrant, activity.sampleCount, activity.touchDuration);
            // Removing the listener stops further touches in the finished quadrant; only the next
            // quadrant listens, with the activity as its handler.
            activity.topLeftQuadrant.setOnTouchListener(null);
            activity.topLeftQuadrant.indicator.setVisibility(View.GONE);

            activity.topRightQuadrant.setOnTouchListener(activity);
            activity.topRightQuadrant.indicator.setVisibility(View.VISIBLE);
            activity.sampleStep = 2;
        } else if (activity.sampleStep == 2) {

            TouchScreenAnalyzeActivity.showQuadrantTime(activity.topRightQuadrant, activity.sampleCount, activity.touchDuration);
            activity.topRightQuadrant.setOnTouchListener(null);
            activity.topRightQuadrant.indicator.setVisibility(View.GONE);

            activity.bottomLeftQuadrant.setOnTouchListener(activity);
            activity.bottomLeftQuadrant.indicator.setVisibility(View.VISIBLE);
            activity.sampleStep = 3;
        }else if (activity.sampleStep == 3) {

            TouchScreenAnalyzeActivity.showQuadrantTime(activity.bottomLeftQuadrant, activity.sampleCount, activity.touchDuration);
            activity.bottomLeftQuadrant.setOnTouchListener(null);
            activity.bottomLeftQuadrant.indicator.setVisibility(View.GONE);

            activity.bottomRightQuadrant.setOnTouchListener(activity);
            activity.bottomRightQuadrant.indicator.setVisibility(View.VISIBLE);
            activity.sampleStep = 4;
        }else if (activity.sampleStep == 4) {

            TouchScreenAnalyzeActivity.showQuadrantTime(activity.bottomRightQuadrant, activity.sampleCount, activity.touchDuration);
            activity.bottomRightQuadrant.setOnTouchListener(null);
            activity.bottomRightQuadrant.indicator.setVisibility(View.GONE);

            // Below 3 a new round starts at top-left with the count raised by one; at 3 or above
            // the reference calibration runs instead and the count is left unchanged.
            if (activity.sampleCount < 3) {
                activity.topLeftQuadrant.setOnTouchListener(activity);
                activity.topLeftQuadrant.indicator.setVisibility(View.VISIBLE);
                activity.sampleCount++;

                activity.statusText.setText("Sample " + activity.sampleCount);
            } else {
                ReferenceCalibrationTask task = new ReferenceCalibrationTask(activity);
                task.execute();
            }
            // Reset in both cases, so the next round, or a later run, starts at top-left.
            activity.sampleStep = 1;
        }
    }

    public SampleAnalyzeTask(TouchScreenAnalyzeActivity activity) {
        super();
        this.activity =activity ;
    }
}
