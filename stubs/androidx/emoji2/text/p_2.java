// Stand-in for Play Core's context holder (shortened name): the context the update manager uses.
package androidx.emoji2.text;

import android.content.Context;

public final class p_2 {
    public final Context context;

    public p_2(Context context, int kind) {
        this.context = context;
    }
}
