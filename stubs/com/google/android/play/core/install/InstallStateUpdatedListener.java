// Stand-in for Play Core's InstallStateUpdatedListener, as its callers declare it.
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
}
