// Stand-in for Play Core's in-app update component store: the shared component.
package com.google.android.play.core.appupdate;

public final class AppUpdateComponentHolder {
    public static AppUpdateComponent component;
}
