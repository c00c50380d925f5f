// Stand-in for LicensesDialog's on-dismiss listener: clears the dialog that was on screen.
package v4;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final NoticesDialog noticesDialog;

    public DialogDismissListener(NoticesDialog noticesDialog) {
        this.noticesDialog = noticesDialog;
    }

    @Override
    public void onDismiss(DialogInterface d) {
        noticesDialog.shown = null;
    }
}
