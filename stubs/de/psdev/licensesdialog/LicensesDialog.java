// Stand-in for LicensesDialog's LicensesDialog: holds the page, its title and close label, and the dialog showing it.
package de.psdev.licensesdialog;

import android.app.AlertDialog;
import android.content.Context;

public final class LicensesDialog {
    public final String html;
    public final String title;
    public final String close;
    /** The dialog on screen, set when it shows and cleared when it goes. */
    public AlertDialog shown;

    public LicensesDialog(Context context, String html, String title, String close) {
        this.html = html;
        this.title = title;
        this.close = close;
    }
}
