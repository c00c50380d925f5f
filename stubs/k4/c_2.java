// Stand-in for Play Core's update manager provider (shortened name): zza() gives its one manager.
package k4;

import android.content.Context;

import j4.e_2;

public final class c_2 {
    private final e_2 manager;

    public c_2(Context context) {
        manager = new e_2(context);
    }

    public e_2 zza() {
        return manager;
    }
}
