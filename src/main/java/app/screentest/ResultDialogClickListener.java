/*
 * Handles the buttons on the touch test's result dialogs. Each click cancels the view's countdown,
 * dismisses the dialog and finishes the activity held as the view's context. Actions 0 and 2 then
 * start that activity again with its own intent, so the test begins anew. Action 1 and any other
 * value only finish it.
 */
package app.screentest;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

public final class ResultDialogClickListener implements View.OnClickListener {
    public final int action;
    public final GridTestView owner;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        switch(this.action) {
            case 0: {
                owner.stopTimer();
                dialog.dismiss();
                Context context = owner.context;
                // Assumes the view's context is an Activity, since the cast fails otherwise.
                Activity activity = (Activity) context;
                activity.finish();
                // The restart reuses the intent that the finished activity still holds.
                context.startActivity(activity.getIntent());
                break;
            }
            case 1: {
                owner.stopTimer();
                dialog.dismiss();
                ((Activity) owner.context).finish();
                break;
            }
            case 2: {
                owner.stopTimer();
                dialog.dismiss();
                Context context = owner.context;
                Activity activity = (Activity) context;
                activity.finish();
                context.startActivity(activity.getIntent());
                break;
            }
            default: {
                owner.stopTimer();
                dialog.dismiss();
                ((Activity) owner.context).finish();
                break;
            }
        }
    }

    public ResultDialogClickListener(GridTestView owner, Dialog dialog, final int action) {
        this.action = action;
        this.owner = owner;
        this.dialog = dialog;
    }

}
