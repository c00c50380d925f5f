/*
 * Reports whether an active network exists and is connected.
 */
package y3;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class AdUtils {
    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo active = manager.getActiveNetworkInfo();
        // With no active network the call returns null, which counts as offline instead of
        // throwing.
        return active != null && active.isConnected();
    }
}
