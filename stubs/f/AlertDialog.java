// Stand-in for AppCompat's AlertDialog: a platform AlertDialog showing its AlertParams.
package f;

import android.os.Bundle;

public class AlertDialog extends android.app.AlertDialog {
    public final AlertController controller = new AlertController();

    AlertDialog(AlertParams params) {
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
}
