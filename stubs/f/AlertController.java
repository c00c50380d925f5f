// Stand-in for AppCompat's AlertController (shortened name): a dialog's message and its view.
package f;

import android.widget.TextView;

public final class AlertController {
    public CharSequence message;
    /** Null until the dialog is built (first show). */
    public TextView messageView;
}
