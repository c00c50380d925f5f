// Stand-in for Play Core's update manager provider: get() gives its one manager.
package com.google.android.play.core.appupdate;

import android.content.Context;

public final class AppUpdateManagerProvider {
    private final AppUpdateManager manager;

    public AppUpdateManagerProvider(Context context) {
        manager = new AppUpdateManager(context);
    }

    public AppUpdateManager get() {
        return manager;
    }
}
