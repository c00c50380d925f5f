// Stand-in for LicensesDialog's on-show listener: records the dialog now on screen.
package de.psdev.licensesdialog;

import android.app.AlertDialog;
import android.content.DialogInterface;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final LicensesDialog noticesDialog;
    public final AlertDialog dialog;

    public DialogShowListener(LicensesDialog noticesDialog, AlertDialog dialog) {
        this.noticesDialog = noticesDialog;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface d) {
        noticesDialog.shown = dialog;
    }
}
