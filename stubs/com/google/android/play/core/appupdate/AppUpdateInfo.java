// Stand-in for Play Core's AppUpdateInfo: the store's answer about this app.
package com.google.android.play.core.appupdate;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class AppUpdateInfo {
    private final Context context;
    private final int updateAvailability;
    private final int installStatus;
    /** Set once the update flow has been started with this info. */
    public boolean flowStarted;

    AppUpdateInfo(Context context, int updateAvailability, int installStatus) {
        this.context = context;
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
    }

    /** 1 no update, 2 update available. */
    public int updateAvailability() {
        return updateAvailability;
    }

    /** 11 downloaded. */
    public int installStatus() {
        return installStatus;
    }

    /** The store's update flow for this type while an update is available (either type), else null. */
    public PendingIntent updateFlowIntent(AppUpdateOptions options) {
        if (updateAvailability != 2) {
            return null;
        }
        Intent flow = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        return PendingIntent.getActivity(context, options.type, flow, PendingIntent.FLAG_IMMUTABLE);
    }
}
