// Stand-in for Play Core's AppUpdateOptions: the update type asked for.
package com.google.android.play.core.appupdate;

public final class AppUpdateOptions {
    public final int type;

    public AppUpdateOptions(int appUpdateType, boolean allowAssetPackDeletion) {
        // allowAssetPackDeletion is dropped, unlike the real options.
        type = appUpdateType;
    }
}
