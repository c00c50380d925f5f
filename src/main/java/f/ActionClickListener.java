/*
 * Click listener dispatching on kind. Any kind other than 4 falls through the switch, so the click
 * does nothing.
 */
package f;

import android.view.View;

import com.renrolin.screen.calibration.screen.test.TouchScreenAnalyzeActivity;

/**
 * kind 4: the how-it-works dialog's button (owner TouchScreenAnalyzeActivity) closes that dialog.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ActionClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (this.kind) {
            // owner is cast only inside this case, so other kinds never touch it.
            case 4: {
                ((TouchScreenAnalyzeActivity) owner).howItWorksDialog.dismiss();
                break;
            }
        }
    }
}
