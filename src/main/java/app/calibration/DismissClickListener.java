/*
 * Dialog button listener whose action depends on kind: kind 0 takes no action of its own in
 * onClick, and any other kind dismisses the dialog.
 */
package app.calibration;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final Object value;
    public final int kind;

    public DismissClickListener(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                break;
            // Every nonzero kind, negative ones included, reaches this dismiss.
            default:
                dialog.dismiss();
                break;
        }

    }
}
