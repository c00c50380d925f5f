// Stand-in for AppCompat's AlertController.AlertParams (shortened name): what a built dialog shows.
package f;

import android.content.Context;
import android.content.DialogInterface;

public final class AlertParams {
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
