// Stand-in for Play Core's update manager provider (shortened name): zza() gives its one manager.
package k4;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;

public final class c_2 {
    private final AppUpdateManager manager;

    public c_2(Context context) {
        manager = new AppUpdateManager(context);
    }

    public AppUpdateManager zza() {
        return manager;
    }
}
