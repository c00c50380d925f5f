// Stand-in for LicensesDialog's on-dismiss listener: clears the dialog that was on screen.
package de.psdev.licensesdialog;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final LicensesDialog noticesDialog;

    public DialogDismissListener(LicensesDialog noticesDialog) {
        this.noticesDialog = noticesDialog;
    }

    @Override
    public void onDismiss(DialogInterface d) {
        noticesDialog.shown = null;
    }
}
