// Stand-in for Play Core's AppUpdateInfo (shortened name): the store's answer about this app.
package j4;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class a_2 {
    private final Context context;
    /** Availability: 1 no update, 2 update available. */
    public final int a;
    /** Install status: 11 downloaded. */
    public final int b;
    /** Set once the update flow has been started with this info. */
    public boolean i;

    a_2(Context context, int a, int b) {
        this.context = context;
        this.a = a;
        this.b = b;
    }

    /** The store's update flow for this type while an update is available (either type), else null. */
    public PendingIntent a(m_2 options) {
        if (a != 2) {
            return null;
        }
        Intent flow = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        return PendingIntent.getActivity(context, options.type, flow, PendingIntent.FLAG_IMMUTABLE);
    }
}
