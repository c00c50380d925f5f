// Stand-in for AppCompat's AlertDialog and its Builder: a platform AlertDialog showing its AlertParams.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Extends the platform dialog, whereas AppCompat's AlertDialog extends AppCompatDialog.
 */
public class AlertDialog extends android.app.AlertDialog {
    public final AlertController controller = new AlertController();

    AlertDialog(AlertController.AlertParams params) {
        super(params.context);
        setTitle(params.title);
        controller.message = params.message;
        // The platform dismisses the dialog after the button's listener has run.
        setButton(BUTTON_POSITIVE, params.positiveButtonText, params.positiveButtonListener);
        setCancelable(params.cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setMessage(controller.message);
        super.onCreate(savedInstanceState);
        controller.messageView = findViewById(android.R.id.message);
    }

    /** Fills AlertParams and builds the dialog. */
    public static final class Builder {
        public final AlertController.AlertParams params;

        public Builder(Context context) {
            params = new AlertController.AlertParams(context);
        }

        /**
         * Returns void, unlike AppCompat's Builder.setTitle, which returns the Builder for
         * chaining.
         */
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
}
