// Stand-in for Play Core's context holder: the context the update manager uses.
package com.google.android.play.core.appupdate;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context, int kind) {
        this.context = context;
    }
}
