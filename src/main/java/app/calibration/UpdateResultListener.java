package app.calibration;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.renrolin.screen.calibration.screen.test.MainActivity;

import j4.a_2;
import j4.m_2;

/**
 * kind 0 checks info.b; any other kind checks info.a and may start the intent sender flow.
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
                a_2 info = (a_2) result;

                // Only the value 11 leads to the appUpdateManager call.
                if (info.b == 11) {
                    activity.appUpdateManager.a();
                }
                break;
            }
            default: {
                a_2 info = (a_2) result;

                if (info.a == 2) {
                    // After these two ORs flags is always 3, so the exception branch below is
                    // never reached. The same holds for checkFlags.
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

                    if (info.a(new m_2(1, false)) != null) {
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
                            m_2 options = new m_2(1, false);
                            // info.i is set before the intent sender starts, so one info object
                            // starts it at most once.
                            if (info.a(options) != null && !info.i) {
                                info.i = true;
                                // The result comes back to the activity's onActivityResult with
                                // request code 11.
                                activity.startIntentSenderForResult(info.a(options).getIntentSender(), 11, null, 0, 0, 0, null);
                            }
                        } catch (IntentSender.SendIntentException e) {
                            // Wrapping the checked exception lets it leave onSuccess, which cannot
                            // declare it.
                            throw new RuntimeException(e);
                        }
                    }
                }
                break;
            }
        }
    }

}
