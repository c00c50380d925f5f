/*
 * Success callback for Play app-update queries on MainActivity, with one of two behaviours chosen
 * by kind. One path asks the update manager to complete an update. The other, when
 * updateAvailability reports 2, builds AppUpdateOptions(1, false), checks that an update flow
 * intent exists for them, and starts that intent through the activity with request code 11.
 */
package app.calibration;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.renrolin.screen.calibration.screen.test.MainActivity;

/**
 * kind 0 checks the install status; any other kind checks the update availability and may start
 * the intent sender flow.
 */
public final class UpdateResultListener implements OnSuccessListener {
    public final MainActivity activity;
    public final int kind;

    public UpdateResultListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        switch (this.kind) {
            case 0: {
                // The result is cast without a check; a value that is not an AppUpdateInfo throws
                // ClassCastException.
                AppUpdateInfo info = (AppUpdateInfo) result;

                // Only the value 11 leads to the appUpdateManager call.
                if (info.installStatus() == 11) {
                    activity.appUpdateManager.completeUpdate();
                }
                break;
            }
            default: {
                AppUpdateInfo info = (AppUpdateInfo) result;

                if (info.updateAvailability() == 2) {
                    // flags is always 1 | 2 = 3, so the throwing branch below is never entered.
                    byte flags = (byte) (0 | 1);
                    flags = (byte) (flags | 2);
                    if (flags != 3) {
                        StringBuilder missing = new StringBuilder();
                        if ((flags & 1) == 0) {
                            missing.append(" appUpdateType");
                        }
                        if ((flags & 2) == 0) {
                            missing.append(" allowAssetPackDeletion");
                        }
                        throw new IllegalStateException("Missing required properties:" + missing.toString());
                    }

                    // A null intent for these options ends the callback quietly, without starting
                    // anything or throwing.
                    if (info.updateFlowIntent(new AppUpdateOptions(1, false)) != null) {
                        //This is called if update is allowed and options defined in 'options' are supported.
                        try {
                            byte checkFlags = (byte) (0 | 1);
                            checkFlags = (byte) (checkFlags | 2);
                            if (checkFlags != 3) {
                                StringBuilder missing = new StringBuilder();
                                if ((checkFlags & 1) == 0) {
                                    missing.append(" appUpdateType");
                                }
                                if ((checkFlags & 2) == 0) {
                                    missing.append(" allowAssetPackDeletion");
                                }
                                throw new IllegalStateException("Missing required properties:" + missing.toString());
                            }
                            AppUpdateOptions options = new AppUpdateOptions(1, false);
                            // info.flowStarted is set before the intent sender starts, so one info
                            // object starts it at most once.
                            if (info.updateFlowIntent(options) != null && !info.flowStarted) {
                                info.flowStarted = true;
                                // The flow result returns to the activity with request code 11;
                                // the zero masks and null options bundle add no extra flags or
                                // options.
                                activity.startIntentSenderForResult(info.updateFlowIntent(options).getIntentSender(), 11, null, 0, 0, 0, null);
                            }
                        } catch (IntentSender.SendIntentException e) {
                            // A failed send is rethrown unchecked and propagates out of onSuccess.
                            throw new RuntimeException(e);
                        }
                    }
                }
                break;
            }
        }
    }

}
