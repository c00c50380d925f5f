/*
 * Counts down 31 seconds for the grid touch test, writing the remaining whole seconds into the
 * view's timeText and redrawing it each second. When time runs out it shows a non-cancelable
 * failure dialog whose two buttons are handled by ResultDialogClickListener with actions 2 and 3.
 */
package app.screentest;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.renrolin.screen.calibration.screen.test.R;

public final class CountdownTimer extends CountDownTimer {
    public final GridTestView view;

    @Override
    public final void onFinish() {
        Dialog dialog = new Dialog(view.context);
        dialog.setContentView(R.layout.dialog_failed);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.show();
        TextView message = dialog.findViewById(R.id.successMsg);
        message.setText("Your touch screen test failed.");
        Button tryAgain = dialog.findViewById(R.id.btnTryAgain);
        // Action 2 finishes and restarts the activity, while action 3 only finishes it.
        tryAgain.setOnClickListener(new ResultDialogClickListener(view, dialog, 2));
        Button nextTest = dialog.findViewById(R.id.nextTest);
        nextTest.setOnClickListener(new ResultDialogClickListener(view, dialog, 3));
    }

    @Override
    public final void onTick(final long millisUntilFinished) {
        // Integer division truncates, so 30999 ms left is shown as 30.
        long time = millisUntilFinished / 1000;
        view.timeText = "" + time;
        view.invalidate();
        Log.d("ShowTimer", "" + time);
    }

    public CountdownTimer(GridTestView view) {
        super(31000, 1000);
        this.view = view;
    }
}
