// Stand-in for Play Core's AppUpdateManager; the store is a host service.
package com.google.android.play.core.appupdate;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import java.util.HashSet;
import java.util.Set;

public final class AppUpdateManager {
    /** The store's state, set only by a test's own call: no update (1) unless it says otherwise. */
    public static int availability = 1;
    public static int installStatus;

    public final Listeners listeners = new Listeners();
    private final Context context;

    public AppUpdateManager(Context context) {
        this.context = context;
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return new Task<>(new AppUpdateInfo(context, availability, installStatus));
    }

    /** Installs a downloaded update: it is then installed (4) and none is left. */
    public void completeUpdate() {
        // Only flips the static state; the real call also restarts the app.
        if (installStatus == 11) {
            installStatus = 4;
            availability = 1;
        }
    }

    /** Install state listeners. */
    public static final class Listeners {
        private final Set<InstallStateUpdatedListener> listeners = new HashSet<>();

        public synchronized void register(InstallStateUpdatedListener listener) {
            // Registered listeners are only stored; nothing here ever reports an install state to
            // them.
            listeners.add(listener);
        }

        public synchronized void unregister(InstallStateUpdatedListener listener) {
            listeners.remove(listener);
        }
    }
}
