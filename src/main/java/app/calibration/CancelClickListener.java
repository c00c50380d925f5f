/*
 * Dialog button listener that cancels the dialog it is attached to; both branches of its switch on
 * kind cancel, so the kind value does not change the outcome.
 */
package app.calibration;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    public CancelClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0: {
                dialog.cancel();
                break;
            }
            default: {
                dialog.cancel();
                break;
            }
        }

    }
}
