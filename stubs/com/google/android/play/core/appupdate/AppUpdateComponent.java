// Stand-in for Play Core's in-app update component: provides the update manager.
package com.google.android.play.core.appupdate;

public final class AppUpdateComponent {
    public final AppUpdateManagerProvider managerProvider;

    public AppUpdateComponent(ContextHolder holder) {
        managerProvider = new AppUpdateManagerProvider(holder.context);
    }
}
