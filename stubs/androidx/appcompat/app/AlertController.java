// Stand-in for AppCompat's AlertController: a dialog's message and its view, and the AlertParams
// that a Builder fills.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

public final class AlertController {
    public CharSequence message;
    /** Null until the dialog is built (first show). */
    public TextView messageView;

    /** What a built dialog shows. */
    public static final class AlertParams {
        public final Context context;
        public CharSequence title;
        public CharSequence message;
        public boolean cancelable = true;
        public CharSequence positiveButtonText;
        public DialogInterface.OnClickListener positiveButtonListener;

        AlertParams(Context context) {
            this.context = context;
        }
    }
}
