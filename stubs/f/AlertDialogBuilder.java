// Stand-in for AppCompat's AlertDialog.Builder (shortened name): fills AlertParams, builds the dialog.
package f;

import android.content.Context;
import android.content.DialogInterface;

public final class AlertDialogBuilder {
    public final AlertParams params;

    public AlertDialogBuilder(Context context) {
        params = new AlertParams(context);
    }

    public void setTitle(int titleId) {
        params.title = params.context.getText(titleId);
    }

    /** The dialog's one button, "OK", which runs the listener and closes the dialog. */
    public void setCancelListener(DialogInterface.OnClickListener listener) {
        params.positiveButtonText = params.context.getText(android.R.string.ok);
        params.positiveButtonListener = listener;
    }

    public AlertDialog create() {
        return new AlertDialog(params);
    }
}
