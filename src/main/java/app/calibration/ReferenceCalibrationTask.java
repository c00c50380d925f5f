/*
 * Runs the final timed phase of the touch analysis. It shows a non-cancelable progress dialog
 * titled with the device maker, model and Android release, changes its message after 5 seconds and
 * again after 12, and closes it after 18. It then stores the current time as last_calibrated, asks
 * the activity to show it, re-enables the start button, and hides and clears the sample values of
 * all four quadrants.
 */
package app.calibration;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.renrolin.screen.calibration.screen.test.R;
import com.renrolin.screen.calibration.screen.test.TouchScreenAnalyzeActivity;

public final class ReferenceCalibrationTask extends AsyncTask<Void, String, Void> {
    public final TouchScreenAnalyzeActivity activity;
    public ProgressDialog progressDialog;

    public ReferenceCalibrationTask(TouchScreenAnalyzeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public Void doInBackground(Void[] params) {
        try {
            // An interrupt only shortens this pause; the message sequence still continues.
            Thread.sleep(5000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        publishProgress(new String[]{activity.getString(R.string.calc_reduced_rt)});

        try {
            Thread.sleep(7000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        publishProgress(new String[]{activity.getString(R.string.apply_rt)});

        try {
            Thread.sleep(6000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // A null entry tells onProgressUpdate to cancel the dialog instead of setting a message.
        publishProgress(new String[]{null});

        return null;
    }

    @Override
    public void onProgressUpdate(String[] progress) {
        super.onProgressUpdate(progress);
        // A null array or a null or empty first entry closes the dialog; any other text replaces
        // the message.
        if (progress == null || TextUtils.isEmpty(progress[0])) {
            progressDialog.cancel();
        } else {
            progressDialog.setMessage(progress[0]);
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);

        // Title example: maker "Acme" and model "X1" give "Acme X1"; an empty model gives "Acme";
        // an empty maker with model "X1" gives " X1" with a leading space.
        String vendor = "";
        boolean empty = TextUtils.isEmpty(Build.MANUFACTURER);
        if (!empty) {
            vendor = vendor + Build.MANUFACTURER;
        }

        String model = "";
        empty = TextUtils.isEmpty(Build.MODEL);
        if (!empty) {
            model = vendor + " " + Build.MODEL;
        } else {
            model = vendor;
        }

        progressDialog.setTitle(model +
                "\nAndroid version : " + Build.VERSION.RELEASE
        );
        progressDialog.setMessage(activity.getString(R.string.calc_calib_values));
        progressDialog.show();
    }

    @Override
    public void onPostExecute(Void result) {
        // Stored as milliseconds since the epoch. apply updates the in-memory preferences at once,
        // so a read right after this sees the new value.
        activity.preferences
                .edit()
                .putLong("last_calibrated", System.currentTimeMillis())
                .apply();

        activity.showLastCalibrated();

        activity.startButton.setEnabled(true);

        activity.topLeftQuadrant.valuesPanel.setVisibility(View.GONE);
        activity.topRightQuadrant.valuesPanel.setVisibility(View.GONE);
        activity.bottomLeftQuadrant.valuesPanel.setVisibility(View.GONE);
        activity.bottomRightQuadrant.valuesPanel.setVisibility(View.GONE);

        // Slots 1 to 3 of every quadrant are blanked, which clears the three samples so the next
        // run starts from empty values.
        activity.topLeftQuadrant.setSampleValue(1, "");
        activity.topLeftQuadrant.setSampleValue(2, "");
        activity.topLeftQuadrant.setSampleValue(3, "");

        activity.topRightQuadrant.setSampleValue(1, "");
        activity.topRightQuadrant.setSampleValue(2, "");
        activity.topRightQuadrant.setSampleValue(3, "");

        activity.bottomLeftQuadrant.setSampleValue(1, "");
        activity.bottomLeftQuadrant.setSampleValue(2, "");
        activity.bottomLeftQuadrant.setSampleValue(3, "");

        activity.bottomRightQuadrant.setSampleValue(1, "");
        activity.bottomRightQuadrant.setSampleValue(2, "");
        activity.bottomRightQuadrant.setSampleValue(3, "");

        super.onPostExecute(result);
    }
}
