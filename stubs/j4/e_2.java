// Stand-in for Play Core's AppUpdateManager (shortened name); the store is a host service.
package j4;

import android.content.Context;

import com.google.android.gms.tasks.Task;

import java.util.HashSet;
import java.util.Set;

public final class e_2 {
    /** The store's state, set only by a test's own call: no update (1) unless it says otherwise. */
    public static int availability = 1;
    public static int installStatus;

    public final Listeners b = new Listeners();
    private final Context context;

    public e_2(Context context) {
        this.context = context;
    }

    public Task<a_2> b() {
        return new Task<>(new a_2(context, availability, installStatus));
    }

    /** Installs a downloaded update: it is then installed (4) and none is left. */
    public void a() {
        if (installStatus == 11) {
            installStatus = 4;
            availability = 1;
        }
    }

    /** Install state listeners: a() registers, c() unregisters. */
    public static final class Listeners {
        private final Set<l4.a_2> listeners = new HashSet<>();

        public synchronized void a(l4.a_2 listener) {
            listeners.add(listener);
        }

        public synchronized void c(l4.a_2 listener) {
            listeners.remove(listener);
        }
    }
}
